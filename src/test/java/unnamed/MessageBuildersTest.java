/*
 * Tests for generated-style message builders: each test encodes fields with CodedOutputStream,
 * merges them into a builder and checks presence masks, values, repeated lists and unknown bytes.
 * Builds must not share later growth of a builder's lists, and clones must carry everything. A
 * truncated stream must keep the fields already read, and a sub-message that lacks its required
 * field must make build fail.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public
class MessageBuildersTest
{
	/**
	 * An empty registry: no extensions are known.
	 */
	static final ExtensionRegistry REG= new ExtensionRegistry();

	/** Field number / value pairs: Integer as int32, String, byte[] as a sub-message. */
	static byte[] wire(Object... f) throws Exception
	{
		ByteArrayOutputStream bytes= new ByteArrayOutputStream();
		CodedOutputStream out= CodedOutputStream.newInstance(bytes);
		// Integer values go out as varints, String values as length-delimited text, and any other
		// value is taken as a byte[] and written length-delimited, which is how the tests nest
		// sub-messages.
		for( int i= 0; i < f.length; i+= 2 )
			if( f[i+1] instanceof Integer )
				out.writeInt32((Integer) f[i], (Integer) f[i+1]);
			else if( f[i+1] instanceof String )
				out.writeString((Integer) f[i], (String) f[i+1]);
			else
				out.writeByteArray((Integer) f[i], (byte[]) f[i+1]);
		// CodedOutputStream buffers, so without the flush the byte array could be empty or short.
		out.flush();
		return bytes.toByteArray();
	}

	static CodedInputStream in(Object... f) throws Exception
	{
		return CodedInputStream.newInstance(wire(f));
	}

	@Test
	public void listBuilderParsesBuildsMergesClones() throws Exception
	{
		ListOptionsBuilder b= ListOptionsBuilder.create();
		// Field 1 = 5, field 7 = 10 and field 8 = a sub-message whose field 1 = 3.
		b.mergeFromStream(in(1, 5, 7, 10, 8, wire(1, 3)), REG);
		ListMessageData m= (ListMessageData) b.build();
		// The same parse gives different masks in the builder and in the built message, so the two
		// number their presence bits differently.
		assertEquals(1|128, b.bitField);
		assertEquals(1|64, m.bitField);
		assertEquals(3, m.rangeInfo.key);
		// After the second merge the clone's list holds 10 and 11, but m still holds only 10, so a
		// built message must not see items added to the builder later.
		b.mergeFromStream(in(4, 9, 7, 11), REG);
		ListOptionsBuilder c= (ListOptionsBuilder) b.clone();
		assertEquals(Arrays.asList(10, 11), ((ListMessageData) c.build()).itemList);
		assertEquals(Arrays.asList(10), m.itemList);
		assertEquals(1|8|128, c.bitField);
		// An empty field-3 sub-message lacks fields that build requires.
		assertThrows(UninitializedException.class, () -> ListOptionsBuilder.create().mergeFromStream(in(3, new byte[0]), REG).build());
	}

	@Test
	public void truncatedStreamKeepsFieldsReadAndThrows() throws Exception
	{
		// Field 7 is written last as a tag byte and a one-byte value, so cutting the final byte
		// leaves the tag without its value.
		byte[] all= wire(1, 5, 2, 6, 99, 1, 7, 10);
		ListOptionsBuilder b= ListOptionsBuilder.create();
		InvalidProtocolException e= assertThrows(InvalidProtocolException.class,
			() -> b.mergeFromStream(CodedInputStream.newInstance(Arrays.copyOf(all, all.length-1)), REG));
		assertTrue(e.unfinishedMessage instanceof ListMessageData);
		// Fields 1 and 2 and the unknown field 99 were merged before the failure and must stay in
		// the builder.
		assertEquals(3, b.bitField);
		assertEquals(6, b.primaryType);
		assertEquals(ByteString.copyFrom(wire(99, 1)), b.unknownFields);
	}

	@Test
	public void messageBuilderParsesBuildsMergesClones() throws Exception
	{
		MessageOptionsBuilder b= MessageOptionsBuilder.create();
		MessageData d= (MessageData) b.build();
		// A fresh message already reads minWidth as 6 while its mask is 0, so the default carries
		// no presence bit.
		assertEquals(6, d.minWidth);
		assertEquals(0, d.bitField);
		b.mergeFromStream(in(2, 7, 4, wire(1, 1), 6, 1, 7, wire(1, 2), 8, 3, 9, "n", 10, 1, 11, 1, 12, 1,
			13, wire(1, 4), 14, 1, 15, wire(1, 5, 3, 1), 16, 1, 17, 1, 18, 1), REG);
		assertEquals(2|8|64|128|4096|16384, b.bitField);
		d= (MessageData) b.build();
		assertEquals(2|8|32|64|128|256, d.bitField);
		MessageOptionsBuilder c= (MessageOptionsBuilder) b.clone();
		// Merging d into a clone of the builder that made it appends every repeated list to
		// itself, so each list goes from 1 entry to 2.
		c.mergeFromMessage(d);
		MessageData e= (MessageData) c.build();
		for( MessageData x : new MessageData[] { d, e } )
			for( List l : Arrays.asList(x.itemList, x.nameList, x.valueList, x.mapList, x.rangeList, x.attributeList,
				x.pendingTagsA, x.pendingTagsB, x.pendingTagsC) )
				assertEquals(x == d ? 1 : 2, l.size());
		// Field 4's sub-message is merged field by field, so its one-item list is appended as
		// well.
		assertEquals(Arrays.asList(1, 1), e.layoutInfo.items);
		assertEquals(Arrays.asList("n", "n"), e.nameList);
		assertEquals(7, e.maxWidth);
		assertEquals(6, e.minWidth);
		// Field 15 carried fields 1 and 3 above; with field 3 alone it is expected to be
		// incomplete.
		assertThrows(UninitializedException.class, () -> MessageOptionsBuilder.create().mergeFromStream(in(15, wire(3, 1)), REG).build());
	}

	@Test
	public void descriptorsMergeFieldByFieldAndUnknownFieldsConcatenate() throws Exception
	{
		ListOptionsBuilder b= ListOptionsBuilder.create();
		b.mergeFromStream(in(3, wire(1, 1, 2, 2), 99, 1), REG);
		b.mergeFromStream(in(3, wire(2, 5), 98, 2), REG);
		// The second merge sets only field 2 of the sub-message, so key keeps 1 from the first
		// merge and value becomes 5.
		assertEquals(1, b.secondaryType.key);
		assertEquals(5, b.secondaryType.value);
		// Unknown fields from both streams are joined in arrival order, and a clone keeps them in
		// its build.
		assertEquals(ByteString.copyFrom(wire(99, 1, 98, 2)), b.unknownFields);
		assertEquals(b.unknownFields, ((ListOptionsBuilder) b.clone()).build().unknownFields);
	}
}
