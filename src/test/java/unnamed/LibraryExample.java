/*
 * Manual run under Robolectric that calls each library piece once and prints one labelled line per
 * result through show. It suspends and resumes a coroutine, and exercises the content, prop,
 * binder proxy and setter helpers. It also builds the two messages from builders and stream bytes,
 * and scrolls a container to drive a visibility pass.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import com.google.protobuf.CodedInputStream;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Runs each part of the library once; run: mvn -q -B test -Dtest=LibraryExample
@RunWith(RobolectricTestRunner.class)
public class LibraryExample
{
	static void show(String what, Object v)
	{
		System.out.println(what + ": " + v);
	}

	@Test
	public void run() throws Exception
	{
		Continuation[] k= new Continuation[1];
		// The host stores the continuation it is handed, and k[0].resumeWith then resumes it with
		// a plain value.
		SuspendHost.runSuspending((a, c) -> { k[0]= c; return LibraryTest.SUSPENDED; }, null, LibraryTest.caller());
		k[0].resumeWith("resumed");
		show("coroutine", LibraryTest.got[0]);
		show("content uri", new InputContentInfoWrapper(Uri.parse("content://ex/1"), new ClipDescription("pic", new String[]{"image/png"}), null).getContentUri());
		show("int prop 12.7", new IntPropMethodHandler(new PropDescriptor("width"), null, 0, 1).convert(12.7, null));
		show("proxy call", LibraryTest.proxy().call(LibraryTest.args(5)).readInt());
		try
		{
			ThrowingFieldSetter.INSTANCE.set("v", null);
		}
		catch( UnsupportedOperationException e )
		{
			show("setter", e.getMessage() + "; registered " + SchemaUtil.registered);
		}
		EventHandler h= new EventHandler() {};
		show("delegate returns handler", new WrappedDelegate(h).delegate == h);
		ListOptionsBuilder lb= ListOptionsBuilder.create();
		lb.lineValue= 5;
		// Bit 1 marks lineValue as set, the same bit that ListMessageData uses for field 1.
		lb.bitField|= 1;
		ListOptionsBuilder lc= (ListOptionsBuilder) lb.clone();
		// Field 2 = 7 and one item of field 7, as protocol-buffer bytes
		lc.mergeFromStream(CodedInputStream.newInstance(new byte[]{ 16, 7, 56, 1 }), new ExtensionRegistry());
		ListMessageData lm= (ListMessageData) lc.build();
		show("list message", lm.lineValue + " " + lm.primaryType + " " + lm.itemList + " bits " + lm.bitField);
		MessageOptionsBuilder mb= MessageOptionsBuilder.create();
		mb.mergeFromStream(CodedInputStream.newInstance(new byte[]{ 24, 3, 74, 1, 'a' }), new ExtensionRegistry());
		mb.mergeFromMessage(mb.buildPartial());
		MessageData md= (MessageData) mb.build();
		show("message", md.minWidth + " " + md.flagsInt + " " + md.nameList);
		ContainerLayout box= new ContainerLayout(RuntimeEnvironment.getApplication());
		// Lays out the box as 100 by 100 at the origin, so the viewport has a size before
		// scrolling.
		box.layout(0, 0, 100, 100);
		ViewportVisibilityHelper vh= new ViewportVisibilityHelper(box);
		ViewportVisibilityHelperTest.V v= new ViewportVisibilityHelperTest.V("v", 120);
		vh.addView(v);
		// Scrolling down 100 pixels shifts the visible area to rows 100 through 200.
		box.scrollTo(0, 100);
		// Null asks for every registered view to be updated.
		vh.updateVisibility(null);
		show("viewport", v.mode + " after " + v.calls + " updates, rect " + v.cond);
	}
}
