package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public
interface SuspendHost
{
	/**
	 * The host's suspending step: answers at once or returns COROUTINE_SUSPENDED and later resumes cont.
	 */
	Object call(Object arg, Continuation<Object> cont);

	/**
	 * The suspending call on a host. Label 0 starts it; a continuation with the high bit set is resuming at label 1.
	 */
	static
	Object runSuspending(SuspendHost host, Object arg, ContinuationBase cont)
	{
		CoroutineContinuation c;
		if( cont instanceof CoroutineContinuation && (((CoroutineContinuation) cont).label & Integer.MIN_VALUE) != 0 )
		{
			c= (CoroutineContinuation) cont;
			c.label-= Integer.MIN_VALUE;
		}
		else
			c= new CoroutineContinuation(host, cont);
		ResultKt.throwOnFailure(c.result);
		if( c.label != 0 )
			return c.result;
		c.callerState= host;
		c.label= 1;
		return host.call(arg, c);
	}
}
