package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of a remote interface: each call is a transaction on the remote IBinder, led by the descriptor as interface token.
public abstract
class BinderProxyBase implements IInterface
{
	public final IBinder remote;
	public final String descriptor;
	public final int code;

	public
	BinderProxyBase(IBinder remote, String descriptor, int code)
	{
		this.remote= remote;
		this.descriptor= descriptor;
		this.code= code;
	}

	@Override
	public final
	IBinder asBinder()
	{
		return this.remote;
	}

	/**
	 * Sends transaction code with the token and the given arguments; returns the reply after rethrowing any remote exception.
	 */
	public final
	Parcel call(Parcel args) throws RemoteException
	{
		Parcel data= Parcel.obtain();
		Parcel reply= Parcel.obtain();
		try
		{
			data.writeInterfaceToken(this.descriptor);
			data.appendFrom(args, 0, args.dataSize());
			this.remote.transact(this.code, data, reply, 0);
			reply.readException();
			return reply;
		}
		finally
		{
			data.recycle();
		}
	}
}
