package unnamed;

import android.os.IBinder;

public final
class TextRecognizerProxy extends BinderProxyBase
{

	public
	TextRecognizerProxy(IBinder IBinder)
	{
		// The descriptor must match the one the remote service checks on each transaction.
		super(IBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizer", 2);
	}

}
