package unnamed;

import android.graphics.Rect;

/** A view that is not in the view hierarchy, told when its visibility mode changes. */
public
interface VirtualView
{
	String getVirtualViewID();

	Rect getContainerRelativeRect();

	void updateMode(VisibilityMode mode, Rect conditionRect);
}
