/*
 * Mutable builder for MessageData with the same scheme as the other option builders. Scalar and
 * descriptor fields carry presence bits. Repeated lists are shared until an append copies them.
 * buildPartial translates builder bits into the message's more compact layout. The builder spends
 * one bit per repeated list to mark ownership of a mutable copy, so later presence bits shift.
 * defaultType is builder 64 and message 32, extraValue is builder 128 and message 64, rangeInfo is
 * builder 4096 and message 128, and layoutInfo is builder 16384 and message 256. Merging from a
 * stream, a message or a clone all go through mergeFromBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final
class MessageOptionsBuilder extends AbstractMessageBuilder
{
	/**
	 * Bits 1 to 16 are scalar and typeInfo presence, and 32 is itemList ownership. Bit 64 is
	 * defaultType and 128 is extraValue. Bits 256 to 2048 are ownership of nameList, valueList,
	 * mapList and rangeList. Bit 4096 is rangeInfo, 8192 is attributeList ownership and 16384 is
	 * layoutInfo. Bits 32768 to 131072 are ownership of the three pendingTags lists.
	 */
	public int bitField;
	public int minWidth;
	public int maxWidth;
	public int flagsInt;
	public TypeDescriptor typeInfo;
	public int orderValue;
	public List itemList;
	public TypeDescriptor defaultType;
	public int extraValue;
	public List nameList;
	public List valueList;
	public List mapList;
	public List rangeList;
	public RangeDescriptor rangeInfo;
	public List attributeList;
	public LayoutDescriptor layoutInfo;
	public List pendingTagsA;
	public List pendingTagsB;
	public List pendingTagsC;

	public static
	MessageOptionsBuilder create()
	{
		MessageOptionsBuilder builder= new MessageOptionsBuilder();
		// Both widths start at 6 with their presence bits clear, so buildPartial copies 6 into the
		// message without marking it as set.
		builder.minWidth = 6;
		builder.maxWidth = 6;
		builder.typeInfo = TypeDescriptor.defaultInstance;
		// Every repeated field starts as the shared empty list with its ownership bit clear, so
		// the first append copies it.
		builder.itemList = Collections.EMPTY_LIST;
		builder.defaultType = TypeDescriptor.defaultInstance;
		builder.nameList = Collections.EMPTY_LIST;
		builder.valueList = Collections.EMPTY_LIST;
		builder.mapList = Collections.EMPTY_LIST;
		builder.rangeList = Collections.EMPTY_LIST;
		builder.rangeInfo = RangeDescriptor.defaultInstance;
		builder.attributeList = Collections.EMPTY_LIST;
		builder.layoutInfo = LayoutDescriptor.defaultInstance;
		builder.pendingTagsA = Collections.EMPTY_LIST;
		builder.pendingTagsB = Collections.EMPTY_LIST;
		builder.pendingTagsC = Collections.EMPTY_LIST;
		return builder;
	}

	@Override
	public final
	ProtoMessage build()
	{
		MessageData msg= this.buildPartial();
		// Only build enforces initialization; buildPartial never throws for missing content.
		if( !msg.isInitialized() )
			throw new UninitializedException();
		return msg;
	}

	// Builder presence bits are translated into the message's own bit layout
	public final
	MessageData buildPartial()
	{
		MessageData msg= new MessageData(this);
		int data= this.bitField;
		int messageBits= 0;
		if( (data&1) == 1 )
			messageBits|= 1;
		msg.minWidth= this.minWidth;
		if( (data&2) == 2 )
			messageBits|= 2;
		msg.maxWidth= this.maxWidth;
		if( (data&4) == 4 )
			messageBits|= 4;
		msg.flagsInt= this.flagsInt;
		if( (data&8) == 8 )
			messageBits|= 8;
		msg.typeInfo= this.typeInfo;
		if( (data&16) == 16 )
			messageBits|= 16;
		msg.orderValue= this.orderValue;
		// Each owned list is wrapped unmodifiable and its ownership bit cleared before it is
		// handed to the message, so the builder cannot later mutate what the message holds.
		if( (this.bitField&32) == 32 )
		{
			this.itemList= Collections.unmodifiableList(this.itemList);
			this.bitField= this.bitField&~32;
		}
		msg.itemList= this.itemList;
		// Builder bit 64 (defaultType) becomes message bit 32. For example, builder bits 64|16 =
		// 80 yield message bits 32|16 = 48.
		if( (data&64) == 64 )
			messageBits|= 32;
		msg.defaultType= this.defaultType;
		// Builder bit 128 (extraValue) becomes message bit 64.
		if( (data&128) == 128 )
			messageBits|= 64;
		msg.extraValue= this.extraValue;
		if( (this.bitField&256) == 256 )
		{
			this.nameList= Collections.unmodifiableList(this.nameList);
			this.bitField= this.bitField&~256;
		}
		msg.nameList= this.nameList;
		if( (this.bitField&512) == 512 )
		{
			this.valueList= Collections.unmodifiableList(this.valueList);
			this.bitField= this.bitField&~512;
		}
		msg.valueList= this.valueList;
		if( (this.bitField&1024) == 1024 )
		{
			this.mapList= Collections.unmodifiableList(this.mapList);
			this.bitField= this.bitField&~1024;
		}
		msg.mapList= this.mapList;
		if( (this.bitField&2048) == 2048 )
		{
			this.rangeList= Collections.unmodifiableList(this.rangeList);
			this.bitField= this.bitField&~2048;
		}
		msg.rangeList= this.rangeList;
		// Builder bit 4096 (rangeInfo) becomes message bit 128.
		if( (data&4096) == 4096 )
			messageBits|= 128;
		msg.rangeInfo= this.rangeInfo;
		if( (this.bitField&8192) == 8192 )
		{
			this.attributeList= Collections.unmodifiableList(this.attributeList);
			this.bitField= this.bitField&~8192;
		}
		msg.attributeList= this.attributeList;
		// Builder bit 16384 (layoutInfo) becomes message bit 256.
		if( (data&16384) == 16384 )
			messageBits|= 256;
		msg.layoutInfo= this.layoutInfo;
		if( (this.bitField&32768) == 32768 )
		{
			this.pendingTagsA= Collections.unmodifiableList(this.pendingTagsA);
			this.bitField= this.bitField&~32768;
		}
		msg.pendingTagsA= this.pendingTagsA;
		if( (this.bitField&65536) == 65536 )
		{
			this.pendingTagsB= Collections.unmodifiableList(this.pendingTagsB);
			this.bitField= this.bitField&~65536;
		}
		msg.pendingTagsB= this.pendingTagsB;
		if( (this.bitField&131072) == 131072 )
		{
			this.pendingTagsC= Collections.unmodifiableList(this.pendingTagsC);
			this.bitField= this.bitField&~131072;
		}
		msg.pendingTagsC= this.pendingTagsC;
		// Only presence bits reach the message; list ownership bits stay in the builder.
		msg.bitField= messageBits;
		return msg;
	}

	@Override
	public final
	Object clone()
	{
		MessageOptionsBuilder copy= MessageOptionsBuilder.create();
		// The clone is rebuilt from a snapshot, so it shares frozen lists and descriptors instead
		// of this builder's mutable state.
		copy.mergeFromBuilt(this.buildPartial());
		return copy;
	}

	@Override
	public final
	BaseMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) throws InvalidProtocolException
	{
		MessageData parsedMsg= null;
		try
		{
			parsedMsg= new MessageData(input, registry);
		}
		catch( InvalidProtocolException expt )
		{
			// Fields parsed before the error are still merged in the finally block, and then the
			// exception is rethrown.
			parsedMsg= (MessageData) expt.unfinishedMessage;
			throw expt;
		}
		finally
		{
			if( parsedMsg != null )
				this.mergeFromBuilt(parsedMsg);
		}
		return this;
	}

	@Override
	public final
	BaseMessageBuilder mergeFromMessage(MessageLiteOrBuilder message)
	{
		this.mergeFromBuilt((MessageData) message);
		return this;
	}

	public final
	void mergeFromBuilt(MessageData other)
	{
		// Merging the default instance would add nothing, so it returns early.
		if( other == MessageData.defaultInstance )
			return;
		int otherBits= other.bitField;
		if( (otherBits&1) == 1 )
		{
			this.bitField|= 1;
			this.minWidth= other.minWidth;
		}
		if( (otherBits&2) == 2 )
		{
			this.bitField|= 2;
			this.maxWidth= other.maxWidth;
		}
		if( (otherBits&4) == 4 )
		{
			this.bitField|= 4;
			this.flagsInt= other.flagsInt;
		}
		if( (otherBits&8) == 8 )
		{
			TypeDescriptor descVal= other.typeInfo;
			// A non-default descriptor that is already set is combined field by field with the
			// incoming one. An unset or default descriptor is simply replaced.
			if( (this.bitField&8) == 8 && this.typeInfo != TypeDescriptor.defaultInstance )
			{
				TypeDescriptorBuilder typeBuilder= TypeDescriptor.newBuilder(this.typeInfo);
				typeBuilder.mergeFrom(descVal);
				this.typeInfo= typeBuilder.buildPartial();
			}
			else
				this.typeInfo= descVal;
			this.bitField|= 8;
		}
		if( (other.bitField&16) == 16 )
		{
			this.bitField|= 16;
			this.orderValue= other.orderValue;
		}
		// Repeated fields concatenate. An empty incoming list changes nothing, and an empty local
		// list just adopts the other list without owning it.
		if( !other.itemList.isEmpty() )
		{
			if( this.itemList.isEmpty() )
			{
				this.itemList= other.itemList;
				this.bitField&= ~32;
			}
			else
			{
				// The list is copied before appending unless this builder already owns a mutable
				// copy, so shared lists in other messages are left intact.
				if( (this.bitField&32) != 32 )
				{
					this.itemList= new ArrayList(this.itemList);
					this.bitField|= 32;
				}
				this.itemList.addAll(other.itemList);
			}
		}
		// Message bit 32 is defaultType, which is kept in builder bit 64.
		if( (other.bitField&32) == 32 )
		{
			TypeDescriptor descVal= other.defaultType;
			if( (this.bitField&64) == 64 && this.defaultType != TypeDescriptor.defaultInstance )
			{
				TypeDescriptorBuilder typeBuilder= TypeDescriptor.newBuilder(this.defaultType);
				typeBuilder.mergeFrom(descVal);
				this.defaultType= typeBuilder.buildPartial();
			}
			else
				this.defaultType= descVal;
			this.bitField|= 64;
		}
		// Message bit 64 is extraValue, which is kept in builder bit 128.
		if( (other.bitField&64) == 64 )
		{
			this.bitField|= 128;
			this.extraValue= other.extraValue;
		}
		if( !other.nameList.isEmpty() )
		{
			if( this.nameList.isEmpty() )
			{
				this.nameList= other.nameList;
				this.bitField&= ~256;
			}
			else
			{
				if( (this.bitField&256) != 256 )
				{
					this.nameList= new ArrayList(this.nameList);
					this.bitField|= 256;
				}
				this.nameList.addAll(other.nameList);
			}
		}
		if( !other.valueList.isEmpty() )
		{
			if( this.valueList.isEmpty() )
			{
				this.valueList= other.valueList;
				this.bitField&= ~512;
			}
			else
			{
				if( (this.bitField&512) != 512 )
				{
					this.valueList= new ArrayList(this.valueList);
					this.bitField|= 512;
				}
				this.valueList.addAll(other.valueList);
			}
		}
		if( !other.mapList.isEmpty() )
		{
			if( this.mapList.isEmpty() )
			{
				this.mapList= other.mapList;
				this.bitField&= ~1024;
			}
			else
			{
				if( (this.bitField&1024) != 1024 )
				{
					this.mapList= new ArrayList(this.mapList);
					this.bitField|= 1024;
				}
				this.mapList.addAll(other.mapList);
			}
		}
		if( !other.rangeList.isEmpty() )
		{
			if( this.rangeList.isEmpty() )
			{
				this.rangeList= other.rangeList;
				this.bitField&= ~2048;
			}
			else
			{
				if( (this.bitField&2048) != 2048 )
				{
					this.rangeList= new ArrayList(this.rangeList);
					this.bitField|= 2048;
				}
				this.rangeList.addAll(other.rangeList);
			}
		}
		// Message bit 128 is rangeInfo, which is kept in builder bit 4096.
		if( (other.bitField&128) == 128 )
		{
			RangeDescriptor rangeVal= other.rangeInfo;
			if( (this.bitField&4096) == 4096 && this.rangeInfo != RangeDescriptor.defaultInstance )
			{
				RangeDescriptorBuilder rangeDesc= RangeDescriptor.newBuilder(this.rangeInfo);
				rangeDesc.mergeFrom(rangeVal);
				this.rangeInfo= rangeDesc.buildPartial();
			}
			else
				this.rangeInfo= rangeVal;
			this.bitField|= 4096;
		}
		if( !other.attributeList.isEmpty() )
		{
			if( this.attributeList.isEmpty() )
			{
				this.attributeList= other.attributeList;
				this.bitField&= ~8192;
			}
			else
			{
				if( (this.bitField&8192) != 8192 )
				{
					this.attributeList= new ArrayList(this.attributeList);
					this.bitField|= 8192;
				}
				this.attributeList.addAll(other.attributeList);
			}
		}
		// Message bit 256 is layoutInfo, which is kept in builder bit 16384.
		if( (other.bitField&256) == 256 )
		{
			LayoutDescriptor layoutVal= other.layoutInfo;
			if( (this.bitField&16384) == 16384 && this.layoutInfo != LayoutDescriptor.defaultInstance )
			{
				// Fresh builder seeded with the current value, then the incoming one
				LayoutDescriptorBuilder layoutBuilder= new LayoutDescriptorBuilder(0);
				// items must be non-null before the two merges. The current layout is merged first
				// and the incoming one second, so the incoming values win for scalars.
				layoutBuilder.items= Collections.EMPTY_LIST;
				layoutBuilder.mergeFrom(this.layoutInfo);
				layoutBuilder.mergeFrom(layoutVal);
				this.layoutInfo= layoutBuilder.buildPartial();
			}
			else
				this.layoutInfo= layoutVal;
			this.bitField|= 16384;
		}
		if( !other.pendingTagsA.isEmpty() )
		{
			if( this.pendingTagsA.isEmpty() )
			{
				this.pendingTagsA= other.pendingTagsA;
				this.bitField&= ~32768;
			}
			else
			{
				if( (this.bitField&32768) != 32768 )
				{
					this.pendingTagsA= new ArrayList(this.pendingTagsA);
					this.bitField|= 32768;
				}
				this.pendingTagsA.addAll(other.pendingTagsA);
			}
		}
		if( !other.pendingTagsB.isEmpty() )
		{
			if( this.pendingTagsB.isEmpty() )
			{
				this.pendingTagsB= other.pendingTagsB;
				this.bitField&= ~65536;
			}
			else
			{
				if( (this.bitField&65536) != 65536 )
				{
					this.pendingTagsB= new ArrayList(this.pendingTagsB);
					this.bitField|= 65536;
				}
				this.pendingTagsB.addAll(other.pendingTagsB);
			}
		}
		if( !other.pendingTagsC.isEmpty() )
		{
			if( this.pendingTagsC.isEmpty() )
			{
				this.pendingTagsC= other.pendingTagsC;
				this.bitField&= ~131072;
			}
			else
			{
				if( (this.bitField&131072) != 131072 )
				{
					this.pendingTagsC= new ArrayList(this.pendingTagsC);
					this.bitField|= 131072;
				}
				this.pendingTagsC.addAll(other.pendingTagsC);
			}
		}
		this.mergeExtensionFields(other);
		// Unknown fields accumulate, this builder's first and then the other message's.
		this.unknownFields= this.unknownFields.concat(other.unknownFields);
	}
}
