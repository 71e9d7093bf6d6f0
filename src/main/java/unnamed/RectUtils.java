package unnamed;

import android.graphics.Rect;

public final
class RectUtils
{
	/** True when the rects share some area; touching edges do not count. */
	public static
	boolean overlaps(Rect a, Rect b)
	{
		return Rect.intersects(a, b);
	}
}
