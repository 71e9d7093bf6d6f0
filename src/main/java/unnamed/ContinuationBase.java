package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin's own continuation base: resumeWith runs invokeSuspend and hands a finished result to the caller's continuation.
public abstract
class ContinuationBase extends ContinuationImpl
{
	public
	ContinuationBase(Continuation<Object> caller)
	{
		super(caller);
	}
}
