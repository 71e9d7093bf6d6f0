/*
 * Builder producing RangeDescriptor instances, with its no-arg constructor as the factory.
 */
package unnamed;

public final
class RangeDescriptorBuilder extends DescriptorBuilder<RangeDescriptor>
{
	public
	RangeDescriptorBuilder()
	{
		super(RangeDescriptor::new);
	}
}
