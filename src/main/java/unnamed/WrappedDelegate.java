/*
 * Stores the EventHandler passed in at construction in a final field.
 */
package unnamed;

public final
class WrappedDelegate extends DelegateBase
{
	public final EventHandler delegate;

	public
	WrappedDelegate(EventHandler delegate)
	{
		this.delegate= delegate;
	}
}
