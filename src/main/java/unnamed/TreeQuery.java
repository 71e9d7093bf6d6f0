package unnamed;

import android.graphics.Rect;

/** A search of a VirtualViewTree: its rect, and a key that is only kept. */
public final
class TreeQuery
{
	public final Rect rect;
	public final String key;

	public
	TreeQuery(Rect rect, String key)
	{
		this.rect= rect;
		this.key= key;
	}
}
