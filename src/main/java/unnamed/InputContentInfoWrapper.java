/*
 * Adapts Android's InputContentInfo to the InputContentHandle interface. It holds one
 * InputContentInfo and forwards every accessor and the permission request to it. The instance is
 * either passed in as an existing object or built from a content URI, description and link URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final
class InputContentInfoWrapper implements InputContentHandle
{
	public final InputContentInfo inputInfo;

	public
	InputContentInfoWrapper(Object object)
	{
		// The argument is cast without a check, so anything other than an InputContentInfo throws
		// ClassCastException here.
		this.inputInfo= (InputContentInfo) object;
	}

	@Override
	public final
	ClipDescription getDescription()
	{
		return this.inputInfo.getDescription();
	}

	@Override
	public final
	Object unwrap()
	{
		return this.inputInfo;
	}

	public
	InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri)
	{
		this.inputInfo= new InputContentInfo(contentUri, description, linkUri);
	}

	@Override
	public final
	Uri getContentUri()
	{
		return this.inputInfo.getContentUri();
	}

	@Override
	public final
	void requestPermission()
	{
		this.inputInfo.requestPermission();
	}

	@Override
	public final
	Uri getLinkUri()
	{
		return this.inputInfo.getLinkUri();
	}

}
