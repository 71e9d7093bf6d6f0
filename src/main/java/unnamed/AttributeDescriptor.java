/*
 * Descriptor kind for ListMessageData's rangeInfo; newBuilder seeds a fresh builder by merging an
 * existing instance's set fields.
 */
package unnamed;

public final
class AttributeDescriptor extends Descriptor
{
	public static final AttributeDescriptor defaultInstance= new AttributeDescriptor();

	public static
	AttributeDescriptorBuilder newBuilder(AttributeDescriptor existing)
	{
		AttributeDescriptorBuilder builder= new AttributeDescriptorBuilder();
		builder.mergeFrom(existing);
		return builder;
	}
}
