/*
 * Classifies virtual views against the container's drawing rect and a prerender rect grown from
 * it. It calls updateMode on views whose class changes and keeps the three id sets consistent.
 * addView inserts a view into the tree and classifies only that view. removeView drops the view's
 * id from all three sets. updateVisibility with null recomputes everything from tree queries and
 * diffs the result against the previous sets.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.FrameLayout;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tracks which virtual views are visible, in the prerender band, or out of range. visibleIds holds
 * ids in the visible rect, prerenderOnlyIds holds ids only in the prerender band, and
 * prerenderedIds holds every id in the prerender rect.
 */
public final
class ViewportVisibilityHelper extends ViewHelperBase
{
	/**
	 * Spatial index of the views; it also serves as the collection returned by getViews.
	 */
	public final VirtualViewTree viewTree;
	public Set prerenderedIds;
	public Set prerenderOnlyIds;
	public HashSet visibleIds;

	public
	ViewportVisibilityHelper(FrameLayout view)
	{
		super(view);
		// Only container layouts that are not of the excluded subtype enable the flag
		boolean isPlainContainer= !(view instanceof ExcludedContainerLayout) && view instanceof ContainerLayout;
		this.viewTree= new VirtualViewTree(isPlainContainer);
		this.prerenderedIds= new LinkedHashSet();
		this.prerenderOnlyIds= new LinkedHashSet();
		this.visibleIds= new LinkedHashSet();
	}

	@Override
	public final
	Collection getViews()
	{
		// The live tree is returned, so callers see later inserts and removals.
		return this.viewTree;
	}

	@Override
	public final
	void addView(VirtualView view)
	{
		this.viewTree.insert(view);
		this.updateVisibility(view);
	}

	@Override
	public final
	void removeView(VirtualView view)
	{
		this.viewTree.remove(view);
		// The id is cleared from all three sets, so no stale id stays behind for a later full pass
		// to diff against.
		this.prerenderedIds.remove(view.getVirtualViewID());
		this.prerenderOnlyIds.remove(view.getVirtualViewID());
		this.visibleIds.remove(view.getVirtualViewID());
	}

	@Override
	public final
	void updateVisibility(VirtualView view)
	{
		// Both rects are recomputed on each call, so a single-view or full pass always uses the
		// container's current bounds.
		this.containerView.getDrawingRect(this.visibleRect);
		Rect target;
		// An empty drawing rect is copied as-is and not grown, so the prerender rect is empty as
		// well.
		if( this.visibleRect.isEmpty() )
		{
			target= this.prerenderRect;
			target.set(this.visibleRect);
		}
		else
		{
			// Grow the visible area by the prerender ratio on every side
			target= this.prerenderRect;
			target.set(this.visibleRect);
			// Negative insets expand the rect. With ratio 0.5 and a 200x100 drawing rect, each
			// side moves out by 100 and 50, giving 400x200.
			target.inset((int) (-target.width() * this.prerenderRatio), (int) (-target.height() * this.prerenderRatio));
		}

		VisibilityMode prerenderStatus= VisibilityMode.Prerender;
		VisibilityMode visibleStatus= VisibilityMode.Visible;
		VisibilityMode hiddenStatus= VisibilityMode.Hidden;
		Rect hidden= this.emptyRect;
		// A single view is classified directly and the sets are patched for it alone.
		if( view != null )
		{
			Rect containerRelativeRect= view.getContainerRelativeRect();
			VisibilityMode viewStatus;
			Rect conditionRect;
			// Visible is tested first, so a view that overlaps both rects is classed as Visible.
			if( RectUtils.overlaps(containerRelativeRect, this.visibleRect) )
			{
				viewStatus= visibleStatus;
				conditionRect= this.visibleRect;
			}
			else if( RectUtils.overlaps(containerRelativeRect, this.prerenderRect) )
			{
				viewStatus= prerenderStatus;
				conditionRect= this.prerenderRect;
			}
			else
			{
				viewStatus= hiddenStatus;
				conditionRect= hidden;
			}

			view.updateMode(viewStatus, conditionRect);
			if( viewStatus != visibleStatus )
			{
				if( viewStatus != prerenderStatus )
				{
					if( viewStatus == hiddenStatus )
					{
						this.prerenderedIds.remove(view.getVirtualViewID());
						this.prerenderOnlyIds.remove(view.getVirtualViewID());
						this.visibleIds.remove(view.getVirtualViewID());
						return;
					}
					BranchErrors.unexpectedBranch();
					return;
				}
				// A prerender-only view sits in prerenderedIds and prerenderOnlyIds but not in
				// visibleIds.
				this.prerenderedIds.add(view.getVirtualViewID());
				this.prerenderOnlyIds.add(view.getVirtualViewID());
				this.visibleIds.remove(view.getVirtualViewID());
				return;
			}
			// A visible view sits in prerenderedIds and visibleIds but not in prerenderOnlyIds.
			this.prerenderedIds.add(view.getVirtualViewID());
			this.prerenderOnlyIds.remove(view.getVirtualViewID());
			this.visibleIds.add(view.getVirtualViewID());
			return;
		}

		// Full pass: this collects ids in each rect and sends updateMode only to views whose class
		// changed since the last pass.
		VirtualViewTree tree= this.viewTree;
		TreeQuery visibleQuery= tree.query(this.visibleRect, "");
		HashSet visibleSet= new HashSet();
		VirtualViewTree.collectIds(tree.root, visibleQuery, visibleSet);
		TreeQuery prerenderQuery= tree.query(this.prerenderRect, "");
		HashSet prerenderSet= new HashSet();
		VirtualViewTree.collectIds(tree.root, prerenderQuery, prerenderSet);
		Set prerenderOnly= SetUtils.subtract(prerenderSet, visibleSet);
		// For example, if the visible ids were {a,b} and are now {b,c}, only c is told Visible. a
		// is handled by the prerender or leaving set.
		Set enteredVisible= SetUtils.subtract(visibleSet, this.visibleIds);
		Set enteredPrerender= SetUtils.subtract(prerenderOnly, this.prerenderOnlyIds);
		// Ids that were in the prerender rect before and are now outside it become Hidden. A view
		// moving from visible to prerender-only appears in enteredPrerender instead.
		Set leftArea= SetUtils.subtract(this.prerenderedIds, prerenderSet);
		for( String id : (Set<String>) enteredVisible )
		{
			VirtualView found= tree.findById(id);
			// An id may not resolve to a view in the tree, and such ids are skipped.
			if( found != null )
				found.updateMode(visibleStatus, this.visibleRect);
		}
		for( String id : (Set<String>) enteredPrerender )
		{
			VirtualView found= tree.findById(id);
			if( found != null )
				found.updateMode(prerenderStatus, this.prerenderRect);
		}
		for( String id : (Set<String>) leftArea )
		{
			VirtualView found= tree.findById(id);
			if( found != null )
				found.updateMode(hiddenStatus, hidden);
		}

		// The sets are replaced wholesale, so the next full pass diffs against this result.
		this.visibleIds= visibleSet;
		this.prerenderOnlyIds= CollectionUtils.toMutableSet(prerenderOnly);
		this.prerenderedIds= CollectionUtils.toMutableSet(prerenderSet);
	}

}
