/*
 * Descriptor plus an int32 list from field 3; MessageData parses it as layoutInfo.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A descriptor with a list of int32 items, field 3. */
public final
class LayoutDescriptor extends Descriptor
{
	public static final LayoutDescriptor defaultInstance= new LayoutDescriptor();
	public List items= Collections.EMPTY_LIST;

	@Override
	protected
	boolean readField(CodedInputStream in, int tag) throws IOException
	{
		// Only tag 24, which is field 3 as a varint, lands here; a packed field 3 (tag 26) ends up
		// unknown.
		if( tag != 3<<3 )
			return super.readField(in, tag);
		this.items= add(this.items, in.readInt32());
		return true;
	}
}
