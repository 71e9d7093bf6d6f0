package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final
class SetUtils
{
	/** A new set of the elements of a that are not in b. */
	public static <T>
	Set<T> subtract(Set<T> a, Set<T> b)
	{
		Set<T> result= new LinkedHashSet<>(a);
		result.removeAll(b);
		return result;
	}
}
