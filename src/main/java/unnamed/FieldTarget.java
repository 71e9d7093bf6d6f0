package unnamed;

// Target type that schema entries bind.
public
interface FieldTarget
{
}
