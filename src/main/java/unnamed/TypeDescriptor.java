/*
 * Descriptor kind for both messages' type fields; newBuilder merges an existing instance into a
 * new builder.
 */
package unnamed;

public final
class TypeDescriptor extends Descriptor
{
	public static final TypeDescriptor defaultInstance= new TypeDescriptor();

	public static
	TypeDescriptorBuilder newBuilder(TypeDescriptor existing)
	{
		TypeDescriptorBuilder builder= new TypeDescriptorBuilder();
		builder.mergeFrom(existing);
		return builder;
	}
}
