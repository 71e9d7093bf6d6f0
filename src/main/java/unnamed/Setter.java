/*
 * Single-method contract that stores a value, given an extra context object.
 */
package unnamed;

public
interface Setter
{
	void set(Object value, Object context);
}
