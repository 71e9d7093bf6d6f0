package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds schema entries (a key bound to a target type, an entry tagged with a number, nested) and keeps the registered ones.
 * The group forms mark entries of a binding group.
 */
public final
class SchemaUtil
{
	public static final List<Object> registered= new ArrayList<>();

	public
	record Bound(Class<?> target, Object key, boolean group)
	{
	}

	public
	record Tagged(Object entry, int tag, boolean group)
	{
	}

	public static
	Object bind(Class<?> target, Object key)
	{
		return new Bound(target, key, false);
	}

	public static
	Object bindGroup(Class<?> target, Object key)
	{
		return new Bound(target, key, true);
	}

	public static
	Object tag(Object entry, int tag)
	{
		return new Tagged(entry, tag, false);
	}

	public static
	Object tagGroup(Object entry, int tag)
	{
		return new Tagged(entry, tag, true);
	}

	public static synchronized
	void register(Object entry)
	{
		registered.add(entry);
	}
}
