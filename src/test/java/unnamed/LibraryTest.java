/*
 * Robolectric tests that each exercise one small class through its observable results: a
 * suspending call that must suspend once and later resume at its saved label, a content-info
 * wrapper rebuilt from its own unwrapped form, numeric and colour prop conversion, a binder proxy
 * transaction, setters that reject use while their schema entries stay registered, and a delegate
 * wrapper.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SchemaUtil.Bound;
import unnamed.SchemaUtil.Tagged;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest
{
	/**
	 * Kotlin's suspension marker: a suspending call returns it to say its result will come later
	 * through the continuation it was given.
	 */
	static final Object SUSPENDED= IntrinsicsKt.getCOROUTINE_SUSPENDED();

	// Also for LibraryExample: a caller continuation handing its result to got[0].
	static Object[] got= new Object[1];

	/**
	 * The wrapper's invokeSuspend passes its argument through unchanged, and the completion stores
	 * whatever reaches it in got[0], so a test reads the final result there.
	 */
	static ContinuationBase caller()
	{
		return new ContinuationBase(new Continuation<Object>()
		{
			public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
			public void resumeWith(Object r) { got[0]= r; }
		})
		{
			protected Object invokeSuspend(Object r) { return r; }
		};
	}

	@Test
	public void resumesAtLabel()
	{
		CoroutineContinuation[] held= new CoroutineContinuation[1];
		int[] calls= {0};
		// The host counts its calls, keeps the continuation it was handed and suspends, so
		// runSuspending is expected to return SUSPENDED too.
		SuspendHost host= (arg, k) -> { calls[0]++; held[0]= (CoroutineContinuation) k; return SUSPENDED; };
		assertSame(SUSPENDED, SuspendHost.runSuspending(host, "x", caller()));
		held[0].resumeWith(42);
		// resumption bit: back at label 1, host not called again
		assertEquals(42, got[0]);
		assertEquals(1, held[0].label);
		assertEquals(1, calls[0]);
	}

	@Test
	public void wrapsContentInfo()
	{
		Uri c= Uri.parse("content://a/1"), l= Uri.parse("https://b/1");
		// The info is built, unwrapped and wrapped again, so the asserts check that both URIs and
		// the label survive the round trip.
		InputContentInfoWrapper w= new InputContentInfoWrapper(new InputContentInfoWrapper(c, new ClipDescription("img", new String[]{"image/png"}), l).unwrap());
		assertEquals(c, w.getContentUri());
		assertEquals("img", w.getDescription().getLabel());
		assertEquals(l, w.getLinkUri());
	}

	@Test
	public void intPropsConvert()
	{
		IntPropMethodHandler n= new IntPropMethodHandler(new PropDescriptor("w"), null, 5, 1);
		IntPropMethodHandler c= new IntPropMethodHandler(new PropGroupDescriptor("a", "b"), null, 1, 7, 0);
		// 2.9 is expected to become 2, the fraction dropped, and null gives the default passed as
		// the third argument, 5.
		assertEquals(2, n.convert(2.9, null));
		assertEquals(5, n.convert(null, null));
		assertEquals("number", n.propType);
		// 4294901760.0 does not fit an int; the colour handler must keep its 32 bits as 0xFFFF0000
		// rather than clamp it.
		assertEquals(0xFFFF0000, c.convert(4294901760.0, null));
		assertEquals(7, c.convert(null, null));
		assertEquals("mixed", c.propType);
		assertEquals("b", c.name);
	}

	// Its remote checks the token, answers code * 100 + the int arg.
	static TextRecognizerProxy proxy()
	{
		// The one-slot array lets the anonymous Binder reach the proxy that is still being built,
		// to check its descriptor.
		TextRecognizerProxy[] p= new TextRecognizerProxy[1];
		p[0]= new TextRecognizerProxy(new Binder()
		{
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			{
				// Throws unless the proxy wrote its interface token before the argument.
				data.enforceInterface(p[0].descriptor);
				reply.writeNoException();
				reply.writeInt(code * 100 + data.readInt());
				return true;
			}
		});
		return p[0];
	}

	static Parcel args(int v)
	{
		Parcel a= Parcel.obtain();
		a.writeInt(v);
		return a;
	}

	@Test
	public void proxyTransacts() throws Exception
	{
		// 207 is 2 * 100 + 7, so call must send transaction code 2 with the argument unchanged.
		assertEquals(207, proxy().call(args(7)).readInt());
	}

	@Test
	public void settersRegisterAndReject()
	{
		assertThrows(UnsupportedOperationException.class, () -> ThrowingFieldSetter.INSTANCE.set(1, null));
		assertThrows(UnsupportedOperationException.class, () -> ThrowingBindingSetter.INSTANCE.set(1, null));
		// Each expected entry nests the key in Bound and then in Tagged layers: the field setter's
		// key 1 under tag 2, the binding setter's key 1 under tags 2 and then 3.
		assertTrue(SchemaUtil.registered.contains(new Bound(FieldTarget.class, new Tagged(new Bound(FieldTarget.class, new FieldKey(1), false), 2, false), false)));
		Object b= new Bound(BindingTarget.class, new BindingKey(1), true);
		b= new Bound(BindingTarget.class, new Tagged(b, 2, true), true);
		assertTrue(SchemaUtil.registered.contains(new Bound(BindingTarget.class, new Tagged(b, 3, true), true)));
	}

	@Test
	public void wrapsEventHandler()
	{
		EventHandler h= new EventHandler() {};
		assertSame(h, new WrappedDelegate(h).delegate);
	}
}
