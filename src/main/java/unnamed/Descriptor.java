package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** Shared body of the nested descriptors: int32 key (field 1, bit 1, required) and value (field 2, bit 2). */
public abstract
class Descriptor extends ProtoMessage
{
	public int key;
	public int value;

	@Override
	protected
	boolean readField(CodedInputStream in, int tag) throws IOException
	{
		switch( tag )
		{
		case 1<<3: this.key= in.readInt32(); this.bitField|= 1; return true;
		case 2<<3: this.value= in.readInt32(); this.bitField|= 2; return true;
		default: return false;
		}
	}

	@Override
	public
	boolean isInitialized()
	{
		return (this.bitField&1) == 1;
	}
}
