package unnamed;

public
interface MessageLiteOrBuilder
{
	/** True when every required part is present. */
	boolean isInitialized();
}
