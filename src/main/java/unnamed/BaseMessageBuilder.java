/*
 * Contract for message builders: merge from a wire stream or another message, then build a
 * ProtoMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;

public
interface BaseMessageBuilder
{
	ProtoMessage build();

	BaseMessageBuilder mergeFromStream(CodedInputStream in, ExtensionRegistry registry) throws InvalidProtocolException;

	BaseMessageBuilder mergeFromMessage(MessageLiteOrBuilder message);
}
