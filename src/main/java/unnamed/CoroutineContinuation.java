/*
 * Continuation for a suspending call on a SuspendHost. It stores the value it is resumed with,
 * sets the high bit of label, and re-enters runSuspending with itself.
 */
package unnamed;

public final
class CoroutineContinuation extends ContinuationBase
{
	public int label;
	public Object result;
	public SuspendHost callerState;
	public final SuspendHost host;

	public
	CoroutineContinuation(SuspendHost host, ContinuationBase caller)
	{
		super(caller);
		this.host = host;
	}

	@Override
	public final
	Object invokeSuspend(Object result)
	{
		this.result = result;
		// High bit marks the call as a resumption
		this.label |= Integer.MIN_VALUE;
		return SuspendHost.runSuspending(this.host, null, this);
	}

}
