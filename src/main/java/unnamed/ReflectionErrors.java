/*
 * Creates, without throwing it, the exception for a write to a read-only value.
 */
package unnamed;

public final
class ReflectionErrors
{
	public static
	UnsupportedOperationException unsupported(Object value)
	{
		return new UnsupportedOperationException("read-only, cannot set " + value);
	}
}
