/*
 * Holds virtual views in one insertion-ordered list and exposes it as a Collection, so iteration,
 * size and remove all go to that list. Lookups scan the list in order: findById returns the first
 * view whose id matches, and collectIds adds the id of every view whose rect overlaps the query's
 * rect.
 */
package unnamed;

import android.graphics.Rect;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** The virtual views of a container, searched by rect or id. */
public final
class VirtualViewTree extends AbstractCollection<VirtualView> implements Countable
{
	public final List<VirtualView> root= new ArrayList<>();
	// Set for plain container layouts; kept only, nothing reads it yet
	public final boolean isPlainContainer;

	public
	VirtualViewTree(boolean isPlainContainer)
	{
		this.isPlainContainer= isPlainContainer;
	}

	public final
	void insert(VirtualView view)
	{
		this.root.add(view);
	}

	@Override
	public final
	boolean remove(Object view)
	{
		// Removes only the first equal element; a view inserted twice stays in the list once.
		return this.root.remove(view);
	}

	public final
	VirtualView findById(String id)
	{
		for( VirtualView view : this.root )
			if( view.getVirtualViewID().equals(id) )
				return view;
		return null;
	}

	public final
	TreeQuery query(Rect rect, String key)
	{
		return new TreeQuery(rect, key);
	}

	public static
	void collectIds(List<VirtualView> root, TreeQuery query, Set<String> ids)
	{
		// Rects that only touch at an edge don't overlap, so a view spanning 0..100 misses a query
		// that starts at 100.
		for( VirtualView view : root )
			if( RectUtils.overlaps(view.getContainerRelativeRect(), query.rect) )
				ids.add(view.getVirtualViewID());
	}

	@Override
	public final
	Iterator<VirtualView> iterator()
	{
		return this.root.iterator();
	}

	@Override
	public final
	int size()
	{
		return this.root.size();
	}
}
