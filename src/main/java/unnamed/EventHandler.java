package unnamed;

// Event handler a caller hands in to be wrapped.
public
interface EventHandler
{
}
