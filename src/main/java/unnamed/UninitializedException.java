package unnamed;

/** Thrown by build() when a required part is missing. */
public final
class UninitializedException extends RuntimeException
{
}
