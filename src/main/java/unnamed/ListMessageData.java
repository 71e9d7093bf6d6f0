/*
 * Message filled by the shared ProtoMessage loop: readField maps each known tag to a field and
 * sets that field's presence bit, and unmatched tags stay as unknown bytes. isInitialized requires
 * each nested descriptor that was actually read to have its own key set. The constructor that
 * takes a builder copies only the builder's unknown bytes.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Message of ListOptionsBuilder: fields 1-8 in declaration order, items int32; bits 1-32 fields 1-6, 64 rangeInfo. */
public final
class ListMessageData extends ProtoMessage
{
	public static final ListMessageData defaultInstance= new ListMessageData();

	public int lineValue;
	public int primaryType;
	public TypeDescriptor secondaryType= TypeDescriptor.defaultInstance;
	public int orderValue;
	public TypeDescriptor tertiaryType= TypeDescriptor.defaultInstance;
	public int extraOrder;
	public List itemList= Collections.EMPTY_LIST;
	public AttributeDescriptor rangeInfo= AttributeDescriptor.defaultInstance;

	private
	ListMessageData()
	{
	}

	public
	ListMessageData(ListOptionsBuilder builder)
	{
		this.unknownFields= builder.unknownFields;
	}

	public
	ListMessageData(CodedInputStream in, ExtensionRegistry registry) throws InvalidProtocolException
	{
		// A parse failure arrives as InvalidProtocolException, carrying this partly filled
		// instance.
		this.parse(in);
	}

	@Override
	protected
	boolean readField(CodedInputStream in, int tag) throws IOException
	{
		switch( tag )
		{
		case 1<<3: this.lineValue= in.readInt32(); this.bitField|= 1; break;
		case 2<<3: this.primaryType= in.readInt32(); this.bitField|= 2; break;
		case 3<<3|2: this.secondaryType= nested(in, new TypeDescriptor()); this.bitField|= 4; break;
		case 4<<3: this.orderValue= in.readInt32(); this.bitField|= 8; break;
		case 5<<3|2: this.tertiaryType= nested(in, new TypeDescriptor()); this.bitField|= 16; break;
		case 6<<3: this.extraOrder= in.readInt32(); this.bitField|= 32; break;
		// Field 7 sets no presence bit, so an empty list means absent; each tag appends one item.
		case 7<<3: this.itemList= add(this.itemList, in.readInt32()); break;
		case 8<<3|2: this.rangeInfo= nested(in, new AttributeDescriptor()); this.bitField|= 64; break;
		default: return false;
		}
		return true;
	}

	@Override
	public
	boolean isInitialized()
	{
		// A nested part is checked only when its bit is set, so bitField 4 with a secondaryType
		// that lacks its key fails.
		return this.partOk(4, this.secondaryType) && this.partOk(16, this.tertiaryType) && this.partOk(64, this.rangeInfo);
	}
}
