package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A container of virtual views. */
public
class ContainerLayout extends FrameLayout
{
	public
	ContainerLayout(Context context)
	{
		super(context);
	}
}
