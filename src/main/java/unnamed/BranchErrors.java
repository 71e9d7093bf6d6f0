package unnamed;

public final
class BranchErrors
{
	/** Thrown from a branch that no value can reach. */
	public static
	void unexpectedBranch()
	{
		throw new IllegalStateException("unexpected branch");
	}
}
