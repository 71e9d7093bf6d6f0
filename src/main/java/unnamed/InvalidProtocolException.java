package unnamed;

import java.io.IOException;

/** Parse failure; carries the message with the fields read before it. */
public final
class InvalidProtocolException extends IOException
{
	public final ProtoMessage unfinishedMessage;

	public
	InvalidProtocolException(IOException cause, ProtoMessage unfinishedMessage)
	{
		super(cause.getMessage(), cause);
		this.unfinishedMessage= unfinishedMessage;
	}
}
