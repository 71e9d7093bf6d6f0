package unnamed;

import android.content.Context;

/** A container layout that does not enable the view tree's flag. */
public
class ExcludedContainerLayout extends ContainerLayout
{
	public
	ExcludedContainerLayout(Context context)
	{
		super(context);
	}
}
