package unnamed;

import android.graphics.Rect;
import android.widget.FrameLayout;

import java.util.Collection;

/** Base of visibility helpers: the container and the rects a pass works on. */
public abstract
class ViewHelperBase
{
	protected final FrameLayout containerView;
	protected final Rect visibleRect= new Rect();
	protected final Rect prerenderRect= new Rect();
	protected final Rect emptyRect= new Rect();
	// Share of the visible size added on each side to form the prerender rect
	protected final float prerenderRatio= 0.5f;

	public
	ViewHelperBase(FrameLayout containerView)
	{
		this.containerView= containerView;
	}

	public abstract
	Collection getViews();

	public abstract
	void addView(VirtualView view);

	public abstract
	void removeView(VirtualView view);

	/** Updates one view, or every view when view is null. */
	public abstract
	void updateVisibility(VirtualView view);
}
