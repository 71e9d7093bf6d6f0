/*
 * Binder proxy that talks to a remote ML Kit text recognizer interface.
 */
package unnamed;

import android.os.IBinder;

public final
class TextRecognizerProxy extends BinderProxyBase
{

	public
	TextRecognizerProxy(IBinder remote)
	{
		super(remote, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 2);
	}

}
