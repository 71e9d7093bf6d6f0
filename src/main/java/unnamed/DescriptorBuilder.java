/*
 * Gathers key, value, presence bits and unknown bytes for a Descriptor subclass, then copies them
 * onto a fresh instance from the supplied factory. mergeFrom copies a field only when its bit is
 * set in the source.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.util.function.Supplier;

/** Shared builder of the nested descriptors. */
public abstract
class DescriptorBuilder<D extends Descriptor>
{
	private final Supplier<D> make;
	public int bitField;
	public int key;
	public int value;
	public ByteString unknownFields= ByteString.EMPTY;

	protected
	DescriptorBuilder(Supplier<D> make)
	{
		this.make= make;
	}

	/** Fields set in other overwrite these; its unknown fields are appended. */
	public
	void mergeFrom(D other)
	{
		if( (other.bitField&1) == 1 )
			this.key= other.key;
		if( (other.bitField&2) == 2 )
			this.value= other.value;
		// OR keeps bits already set here; for example, 1 here and 2 in other gives 3.
		this.bitField|= other.bitField;
		this.unknownFields= this.unknownFields.concat(other.unknownFields);
	}

	public
	D buildPartial()
	{
		D built= this.make.get();
		built.bitField= this.bitField;
		built.key= this.key;
		built.value= this.value;
		built.unknownFields= this.unknownFields;
		return built;
	}
}
