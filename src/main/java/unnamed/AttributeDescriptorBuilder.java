/*
 * Builder producing AttributeDescriptor instances, with its no-arg constructor as the factory.
 */
package unnamed;

public final
class AttributeDescriptorBuilder extends DescriptorBuilder<AttributeDescriptor>
{
	public
	AttributeDescriptorBuilder()
	{
		super(AttributeDescriptor::new);
	}
}
