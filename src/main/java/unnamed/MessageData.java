/*
 * Larger message filled by ProtoMessage's loop, where readField maps tags 1-18 onto fields, marks
 * the optional ones in bitField and appends each repeated item to its list. Four nested
 * descriptors are read through nested(), and isInitialized fails only when one of them was read
 * without its own key. The constructor that takes a builder copies just that builder's unknown
 * bytes.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Message of MessageOptionsBuilder: fields 1-18 in declaration order, lists int32 but nameList strings;
 * bits 1-16 fields 1-5, then 32 defaultType, 64 extraValue, 128 rangeInfo, 256 layoutInfo.
 */
public final
class MessageData extends ProtoMessage
{
	public static final MessageData defaultInstance= new MessageData();

	/**
	 * When not read, minWidth and maxWidth stay at 6; bits 1 and 2 tell whether the stream set
	 * them.
	 */
	public int minWidth= 6;
	public int maxWidth= 6;
	public int flagsInt;
	public TypeDescriptor typeInfo= TypeDescriptor.defaultInstance;
	public int orderValue;
	public List itemList= Collections.EMPTY_LIST;
	public TypeDescriptor defaultType= TypeDescriptor.defaultInstance;
	public int extraValue;
	public List nameList= Collections.EMPTY_LIST;
	public List valueList= Collections.EMPTY_LIST;
	public List mapList= Collections.EMPTY_LIST;
	public List rangeList= Collections.EMPTY_LIST;
	public RangeDescriptor rangeInfo= RangeDescriptor.defaultInstance;
	public List attributeList= Collections.EMPTY_LIST;
	public LayoutDescriptor layoutInfo= LayoutDescriptor.defaultInstance;
	public List pendingTagsA= Collections.EMPTY_LIST;
	public List pendingTagsB= Collections.EMPTY_LIST;
	public List pendingTagsC= Collections.EMPTY_LIST;

	private
	MessageData()
	{
	}

	public
	MessageData(MessageOptionsBuilder builder)
	{
		this.unknownFields= builder.unknownFields;
	}

	public
	MessageData(CodedInputStream in, ExtensionRegistry registry) throws InvalidProtocolException
	{
		this.parse(in);
	}

	@Override
	protected
	boolean readField(CodedInputStream in, int tag) throws IOException
	{
		switch( tag )
		{
		case 1<<3: this.minWidth= in.readInt32(); this.bitField|= 1; break;
		case 2<<3: this.maxWidth= in.readInt32(); this.bitField|= 2; break;
		case 3<<3: this.flagsInt= in.readInt32(); this.bitField|= 4; break;
		// Nested fields must come with wire type 2; a varint under field 4 (tag 32) matches no
		// case and is kept as unknown.
		case 4<<3|2: this.typeInfo= nested(in, new TypeDescriptor()); this.bitField|= 8; break;
		case 5<<3: this.orderValue= in.readInt32(); this.bitField|= 16; break;
		case 6<<3: this.itemList= add(this.itemList, in.readInt32()); break;
		case 7<<3|2: this.defaultType= nested(in, new TypeDescriptor()); this.bitField|= 32; break;
		case 8<<3: this.extraValue= in.readInt32(); this.bitField|= 64; break;
		// nameList is the only list of strings; readString decodes UTF-8.
		case 9<<3|2: this.nameList= add(this.nameList, in.readString()); break;
		case 10<<3: this.valueList= add(this.valueList, in.readInt32()); break;
		case 11<<3: this.mapList= add(this.mapList, in.readInt32()); break;
		case 12<<3: this.rangeList= add(this.rangeList, in.readInt32()); break;
		case 13<<3|2: this.rangeInfo= nested(in, new RangeDescriptor()); this.bitField|= 128; break;
		case 14<<3: this.attributeList= add(this.attributeList, in.readInt32()); break;
		// A repeated field 15 replaces layoutInfo instead of merging into it, so the last
		// occurrence wins.
		case 15<<3|2: this.layoutInfo= nested(in, new LayoutDescriptor()); this.bitField|= 256; break;
		// Fields 16-18 fill lists with no presence bit, like fields 6, 9-12 and 14.
		case 16<<3: this.pendingTagsA= add(this.pendingTagsA, in.readInt32()); break;
		case 17<<3: this.pendingTagsB= add(this.pendingTagsB, in.readInt32()); break;
		case 18<<3: this.pendingTagsC= add(this.pendingTagsC, in.readInt32()); break;
		default: return false;
		}
		return true;
	}

	@Override
	public
	boolean isInitialized()
	{
		// Bits 8, 32, 128 and 256 gate the typeInfo, defaultType, rangeInfo and layoutInfo checks
		// in that order, stopping at the first failure.
		return this.partOk(8, this.typeInfo) && this.partOk(32, this.defaultType) && this.partOk(128, this.rangeInfo)
			&& this.partOk(256, this.layoutInfo);
	}
}
