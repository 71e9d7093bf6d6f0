/*
 * Copies a set into a new, order-preserving, mutable LinkedHashSet.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final
class CollectionUtils
{
	public static <T>
	Set<T> toMutableSet(Set<T> set)
	{
		return new LinkedHashSet<>(set);
	}
}
