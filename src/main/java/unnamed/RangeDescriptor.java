/*
 * Descriptor kind for MessageData's rangeInfo; newBuilder seeds a fresh builder by merging an
 * existing instance.
 */
package unnamed;

public final
class RangeDescriptor extends Descriptor
{
	public static final RangeDescriptor defaultInstance= new RangeDescriptor();

	public static
	RangeDescriptorBuilder newBuilder(RangeDescriptor existing)
	{
		RangeDescriptorBuilder builder= new RangeDescriptorBuilder();
		builder.mergeFrom(existing);
		return builder;
	}
}
