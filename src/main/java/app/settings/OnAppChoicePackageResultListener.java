/*
 * Defines a one-method Binder callback that carries a chosen package name between processes. Stub
 * is the receiving side: it registers itself under DESCRIPTOR, and onTransact unpacks each
 * incoming call and runs onPackageChosen. Proxy is the sending side: it packs the name into a
 * Parcel and calls transact on the remote binder. asInterface chooses between a local Stub and a
 * new Proxy. A process-wide fallback, set once through setDefaultImpl, receives calls the remote
 * side reports as unhandled.
 */
package app.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnAppChoicePackageResultListener extends IInterface {
  void onPackageChosen(String packageName) throws RemoteException;

  abstract class Stub extends Binder implements OnAppChoicePackageResultListener {
    private static final String DESCRIPTOR = "com.dalbera.lib.settings.OnAppChoicePackageResultListener";

    public static final int TRANSACTION_CODE = 1;

    public Stub() {
      // Registering here lets queryLocalInterface on this binder return the object itself, which
      // asInterface relies on to skip Parcel marshalling within one process.
      this.attachInterface(this, DESCRIPTOR);
    }

    public static OnAppChoicePackageResultListener asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && ((iin instanceof OnAppChoicePackageResultListener))) {
          return (OnAppChoicePackageResultListener) iin;
        }
        // No local object is registered under DESCRIPTOR, so the binder is treated as remote and
        // wrapped; every call here creates a new Proxy.
        return new OnAppChoicePackageResultListener.Stub.Proxy(obj);
      }
    }

    public static OnAppChoicePackageResultListener getDefaultImpl() {
      return OnAppChoicePackageResultListener.Stub.Proxy.sDefaultImpl;
    }

    public static boolean setDefaultImpl(OnAppChoicePackageResultListener impl) {
      // The fallback can be set only once per process, and any later call throws. Before that,
      // passing null returns false and leaves it unset, so a later call can still set it.
      if (OnAppChoicePackageResultListener.Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        OnAppChoicePackageResultListener.Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        } 

        case TRANSACTION_CODE: {
          // Reads and checks the interface token that Proxy writes first; the string must then be
          // read in the same order it was written.
          data.enforceInterface(DESCRIPTOR);
          String _arg0;
          _arg0 = data.readString();
          this.onPackageChosen(_arg0);
          reply.writeNoException();
          return true;
        }


        default: {
          return super.onTransact(code, data, reply, flags);
        }


      }
    }


    @Override
    public IBinder asBinder() {
      return this;
    }

    public static class Proxy implements OnAppChoicePackageResultListener {
      public static OnAppChoicePackageResultListener sDefaultImpl;

      private IBinder remote;

      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public void onPackageChosen(String zip) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(OnAppChoicePackageResultListener.Stub.DESCRIPTOR);
          _data.writeString(zip);
          // Flags 0 makes this a two-way call that waits for the reply. A false result means the
          // remote side did not handle the code, and the default impl, if one is set, then
          // receives the call locally.
          boolean _status = this.remote.transact(OnAppChoicePackageResultListener.Stub.TRANSACTION_CODE, _data, _reply, 0);
          if(!_status && OnAppChoicePackageResultListener.Stub.getDefaultImpl() != null)
          {
            OnAppChoicePackageResultListener.Stub.getDefaultImpl().onPackageChosen(zip);
            return;
          }
          // Rethrows any exception the remote onTransact recorded in the reply; a normal call
          // finds the writeNoException marker here.
          _reply.readException();
        } finally {
          // Both Parcels go back to the pool even when transact or readException throws, and must
          // not be used after this.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      public String getInterfaceDescriptor() {
        return OnAppChoicePackageResultListener.Stub.DESCRIPTOR;
      }
    }
  }

  static class DefaultImpl implements OnAppChoicePackageResultListener
  {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onPackageChosen(String packageName) throws RemoteException {

    }
  }
}
