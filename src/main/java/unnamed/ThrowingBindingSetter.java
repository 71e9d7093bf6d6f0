/*
 * Singleton Setter whose set always throws the error from ReflectionErrors.unsupported. Loading
 * the class also registers a nested binding schema for BindingTarget.
 */
package unnamed;

public final
class ThrowingBindingSetter implements Setter
{
	public static final ThrowingBindingSetter INSTANCE= new ThrowingBindingSetter();

	@Override
	public final
	void set(Object value, Object context)
	{
		throw ReflectionErrors.unsupported(value);
	}

	static
	{
		SchemaUtil.register(SchemaUtil.bindGroup(BindingTarget.class, SchemaUtil.tagGroup(SchemaUtil.bindGroup(BindingTarget.class, SchemaUtil.tagGroup(SchemaUtil.bindGroup(BindingTarget.class, new BindingKey(1)), 2)), 3)));
	}
}
