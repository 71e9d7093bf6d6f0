package unnamed;

// One prop, by name.
public final
class PropDescriptor
{
	public final String name;

	public
	PropDescriptor(String name)
	{
		this.name= name;
	}
}
