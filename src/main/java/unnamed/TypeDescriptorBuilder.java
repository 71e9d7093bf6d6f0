/*
 * Builder producing TypeDescriptor instances, with its no-arg constructor as the factory.
 */
package unnamed;

public final
class TypeDescriptorBuilder extends DescriptorBuilder<TypeDescriptor>
{
	public
	TypeDescriptorBuilder()
	{
		super(TypeDescriptor::new);
	}
}
