package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base of the built messages: presence bits, unknown fields, the shared reading loop. */
public abstract
class ProtoMessage implements MessageLiteOrBuilder
{
	public int bitField;
	public ByteString unknownFields= ByteString.EMPTY;

	/** Reads one known field from the stream; false leaves it to be kept as unknown. */
	protected abstract
	boolean readField(CodedInputStream in, int tag) throws IOException;

	/** Reads to the end; on failure the fields read so far stay here and the exception carries this. */
	protected final
	void parse(CodedInputStream in) throws InvalidProtocolException
	{
		ByteString.Output kept= ByteString.newOutput();
		CodedOutputStream out= CodedOutputStream.newInstance(kept);
		try
		{
			try
			{
				int tag;
				while( (tag= in.readTag()) != 0 && (this.readField(in, tag) || in.skipField(tag, out)) )
				{
				}
			}
			finally
			{
				out.flush();
				this.unknownFields= kept.toByteString();
			}
		}
		catch( IOException e )
		{
			throw new InvalidProtocolException(e, this);
		}
	}

	/** Reads a length-delimited sub-message into part. */
	protected static
	<T extends ProtoMessage> T nested(CodedInputStream in, T part) throws IOException
	{
		part.parse(in.readBytes().newCodedInput());
		return part;
	}

	/** Appends to a list read from the stream, leaving the shared empty list untouched. */
	protected static
	List add(List list, Object item)
	{
		List to= list == Collections.EMPTY_LIST ? new ArrayList() : list;
		to.add(item);
		return to;
	}

	/** A nested part that is set must itself be initialized. */
	protected final
	boolean partOk(int bit, ProtoMessage part)
	{
		return (this.bitField&bit) == 0 || part.isInitialized();
	}
}
