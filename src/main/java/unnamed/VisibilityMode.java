/*
 * The three values a VirtualView's updateMode receives.
 */
package unnamed;

public
enum VisibilityMode
{
	Visible,
	Prerender,
	Hidden
}
