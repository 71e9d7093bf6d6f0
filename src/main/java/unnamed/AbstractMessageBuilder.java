package unnamed;

import com.google.protobuf.ByteString;

public abstract
class AbstractMessageBuilder implements BaseMessageBuilder
{
	public ByteString unknownFields= ByteString.EMPTY;

	/** These messages declare no extensions (they arrive as unknown fields), so none are merged here. */
	protected final
	void mergeExtensionFields(ProtoMessage message)
	{
	}
}
