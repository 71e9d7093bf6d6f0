package unnamed;

/** Extensions known while parsing: these messages declare none, so extension fields stay unknown fields. */
public final
class ExtensionRegistry
{
}
