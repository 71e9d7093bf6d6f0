package unnamed;

public final
class CoroutineContinuation extends ContinuationBase
{
	public int label;
	public Object result;
	public SuspendHost callerState;
	public final SuspendHost context;

	public
	CoroutineContinuation(SuspendHost coroutineContext, ContinuationBase callerBase)
	{
		super(callerBase);
		this.context = coroutineContext;
	}

	/**
	 * Resumes the suspended call. The result is stored on this continuation before it is passed
	 * back to runSuspending.
	 */
	@Override
	public final
	Object invokeSuspend(Object result)
	{
		this.result = result;
		// High bit marks the call as a resumption
		this.label |= Integer.MIN_VALUE;
		return SuspendHost.runSuspending(this.context, null, this);
	}

}
