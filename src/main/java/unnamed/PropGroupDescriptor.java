package unnamed;

// A group of props; a converter takes one of them by index.
public final
class PropGroupDescriptor
{
	public final String[] names;

	public
	PropGroupDescriptor(String... names)
	{
		this.names= names;
	}
}
