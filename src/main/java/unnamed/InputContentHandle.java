/*
 * Access to shared input content: its URIs, description, permission request and wrapped object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public
interface InputContentHandle
{
	Uri getContentUri();

	ClipDescription getDescription();

	Uri getLinkUri();

	void requestPermission();

	Object unwrap();
}
