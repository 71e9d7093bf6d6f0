/*
 * Mutable builder for ListMessageData. It holds field values and a presence bitmask, and produces
 * messages through buildPartial. It merges in other messages, or messages parsed from a stream,
 * field by field. The builder's bit layout differs from the message's. Builder bit 64 marks
 * itemList as a private mutable copy, so rangeInfo presence is bit 128 in the builder but bit 64
 * in the message. itemList is shared with built or merged messages until an append forces a copy.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final
class ListOptionsBuilder extends AbstractMessageBuilder
{
	/**
	 * Bits 1 to 32 are scalar and descriptor presence, 64 means this builder owns a mutable
	 * itemList, and 128 is rangeInfo presence.
	 */
	public int bitField;
	public int lineValue;
	public int primaryType;
	public TypeDescriptor secondaryType;
	public int orderValue;
	public TypeDescriptor tertiaryType;
	public int extraOrder;
	public List itemList;
	public AttributeDescriptor rangeInfo;

	public static
	ListOptionsBuilder create()
	{
		ListOptionsBuilder builder= new ListOptionsBuilder();
		builder.secondaryType = TypeDescriptor.defaultInstance;
		builder.tertiaryType = TypeDescriptor.defaultInstance;
		// A shared empty list with bit 64 clear, so any append first copies it into an ArrayList.
		builder.itemList = Collections.EMPTY_LIST;
		builder.rangeInfo = AttributeDescriptor.defaultInstance;
		return builder;
	}

	@Override
	public final
	ProtoMessage build()
	{
		ListMessageData msg= this.buildPartial();
		// Only build checks initialization and throws UninitializedException; buildPartial returns
		// the message unchecked.
		if( !msg.isInitialized() )
			throw new UninitializedException();
		return msg;
	}

	// Builder presence bits are translated into the message's own bit layout
	public final
	ListMessageData buildPartial()
	{
		ListMessageData msg= new ListMessageData(this);
		int data= this.bitField;
		int messageBits= 0;
		if( (data&1) == 1 )
			messageBits|= 1;
		msg.lineValue= this.lineValue;
		if( (data&2) == 2 )
			messageBits|= 2;
		msg.primaryType= this.primaryType;
		if( (data&4) == 4 )
			messageBits|= 4;
		msg.secondaryType= this.secondaryType;
		if( (data&8) == 8 )
			messageBits|= 8;
		msg.orderValue= this.orderValue;
		if( (data&16) == 16 )
			messageBits|= 16;
		msg.tertiaryType= this.tertiaryType;
		if( (data&32) == 32 )
			messageBits|= 32;
		msg.extraOrder= this.extraOrder;
		// The list is frozen and bit 64 is cleared, so the message and builder share one
		// unmodifiable list. A later append copies it instead of changing the built message.
		if( (this.bitField&64) == 64 )
		{
			this.itemList= Collections.unmodifiableList(this.itemList);
			this.bitField= this.bitField&~64;
		}
		msg.itemList= this.itemList;
		// Builder bit 128 maps to message bit 64. For example, builder bits 129 (lineValue and
		// rangeInfo) become message bits 65.
		if( (data&128) == 128 )
			messageBits|= 64;
		msg.rangeInfo= this.rangeInfo;
		msg.bitField= messageBits;
		return msg;
	}

	@Override
	public final
	Object clone()
	{
		ListOptionsBuilder copy= ListOptionsBuilder.create();
		// Cloning goes through a built snapshot, so the copy shares immutable lists and
		// descriptors rather than mutable state.
		copy.mergeFromBuilt(this.buildPartial());
		return copy;
	}

	@Override
	public final
	BaseMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry registry) throws InvalidProtocolException
	{
		ListMessageData parsedMsg= null;
		try
		{
			parsedMsg= new ListMessageData(input, registry);
		}
		catch( InvalidProtocolException expt )
		{
			// Fields read before the failure are still merged by the finally block, and then the
			// exception propagates.
			parsedMsg= (ListMessageData) expt.unfinishedMessage;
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
		this.mergeFromBuilt((ListMessageData) message);
		return this;
	}

	public final
	void mergeFromBuilt(ListMessageData other)
	{
		// The default instance carries no set fields, so merging it is skipped.
		if( other == ListMessageData.defaultInstance )
			return;
		int otherBits= other.bitField;
		if( (otherBits&1) == 1 )
		{
			this.bitField|= 1;
			this.lineValue= other.lineValue;
		}
		if( (otherBits&2) == 2 )
		{
			this.bitField|= 2;
			this.primaryType= other.primaryType;
		}
		if( (otherBits&4) == 4 )
		{
			TypeDescriptor descVal= other.secondaryType;
			// A descriptor that is already set to a non-default value is merged field by field
			// with the incoming one. Otherwise the incoming descriptor simply replaces it.
			if( (this.bitField&4) == 4 && this.secondaryType != TypeDescriptor.defaultInstance )
			{
				TypeDescriptorBuilder typeBuilder= TypeDescriptor.newBuilder(this.secondaryType);
				typeBuilder.mergeFrom(descVal);
				this.secondaryType= typeBuilder.buildPartial();
			}
			else
				this.secondaryType= descVal;
			this.bitField|= 4;
		}
		if( (other.bitField&8) == 8 )
		{
			this.bitField|= 8;
			this.orderValue= other.orderValue;
		}
		if( (other.bitField&16) == 16 )
		{
			TypeDescriptor descVal= other.tertiaryType;
			if( (this.bitField&16) == 16 && this.tertiaryType != TypeDescriptor.defaultInstance )
			{
				TypeDescriptorBuilder typeBuilder= TypeDescriptor.newBuilder(this.tertiaryType);
				typeBuilder.mergeFrom(descVal);
				this.tertiaryType= typeBuilder.buildPartial();
			}
			else
				this.tertiaryType= descVal;
			this.bitField|= 16;
		}
		if( (other.bitField&32) == 32 )
		{
			this.bitField|= 32;
			this.extraOrder= other.extraOrder;
		}
		// Repeated items are appended, not replaced. An empty incoming list leaves this one
		// untouched.
		if( !other.itemList.isEmpty() )
		{
			if( this.itemList.isEmpty() )
			{
				// The other list is adopted without a copy, and bit 64 is cleared because this
				// builder does not own it.
				this.itemList= other.itemList;
				this.bitField&= ~64;
			}
			else
			{
				// A shared or unmodifiable list is copied into an ArrayList before addAll, so the
				// source message is never changed.
				if( (this.bitField&64) != 64 )
				{
					this.itemList= new ArrayList(this.itemList);
					this.bitField|= 64;
				}
				this.itemList.addAll(other.itemList);
			}
		}
		// Message bit 64 is rangeInfo, which this builder tracks in bit 128.
		if( (other.bitField&64) == 64 )
		{
			AttributeDescriptor attributeVal= other.rangeInfo;
			if( (this.bitField&128) == 128 && this.rangeInfo != AttributeDescriptor.defaultInstance )
			{
				AttributeDescriptorBuilder attributeDesc= AttributeDescriptor.newBuilder(this.rangeInfo);
				attributeDesc.mergeFrom(attributeVal);
				this.rangeInfo= attributeDesc.buildPartial();
			}
			else
				this.rangeInfo= attributeVal;
			this.bitField|= 128;
		}
		this.mergeExtensionFields(other);
		// Unknown fields from both sides are kept, this builder's first.
		this.unknownFields= this.unknownFields.concat(other.unknownFields);
	}
}
