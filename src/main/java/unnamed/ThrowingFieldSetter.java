/*
 * Singleton Setter that rejects every write by throwing ReflectionErrors.unsupported. Its static
 * block registers a FieldTarget schema.
 */
package unnamed;

public final
class ThrowingFieldSetter implements Setter
{
	public static final ThrowingFieldSetter INSTANCE= new ThrowingFieldSetter();

	@Override
	public final
	void set(Object value, Object context)
	{
		throw ReflectionErrors.unsupported(value);
	}

	static
	{
		SchemaUtil.register(SchemaUtil.bind(FieldTarget.class, SchemaUtil.tag(SchemaUtil.bind(FieldTarget.class, new FieldKey(1)), 2)));
	}
}
