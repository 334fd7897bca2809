/*
 * Uses the same Binder callback pattern as the package listener, here carrying six values by
 * position: a string, an int and four more strings. Proxy writes the interface token and then the
 * arguments into a Parcel and calls transact. Stub.onTransact checks the token, reads the values
 * back in that order and calls onNetAppChosen on the local object. asInterface returns the local
 * Stub when the binder lives in this process and otherwise wraps it in a Proxy. A once-only,
 * process-wide default impl receives calls the remote side reports as unhandled.
 */
package app.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnNetAppChoiceResultListener extends IInterface {
  void onNetAppChosen(String zip, int status, String googleTips, String updateTips, String signName, String signProvider) throws RemoteException;

  abstract class Stub extends Binder implements OnNetAppChoiceResultListener {
    private static final String DESCRIPTOR = "com.dalbera.lib.settings.OnNetAppChoiceResultListener";

    public static final int TRANSACTION_CODE = 1;

    public Stub() {
      // Ties DESCRIPTOR to this object, so asInterface in the same process gets it back directly
      // instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    public static OnNetAppChoiceResultListener asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && ((iin instanceof OnNetAppChoiceResultListener))) {
          return (OnNetAppChoiceResultListener) iin;
        }
        return new OnNetAppChoiceResultListener.Stub.Proxy(obj);
      }
    }

    public static OnNetAppChoiceResultListener getDefaultImpl() {
      return OnNetAppChoiceResultListener.Stub.Proxy.sDefaultImpl;
    }

    public static boolean setDefaultImpl(OnNetAppChoiceResultListener impl) {
      // Once a fallback is set, any further call throws, even with null. Before that, null returns
      // false and sets nothing.
      if (OnNetAppChoiceResultListener.Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        OnNetAppChoiceResultListener.Stub.Proxy.sDefaultImpl = impl;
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
          // The read order here (string, int, then four strings) must match the write order in
          // Proxy. Swapping two string reads would pass values to the wrong parameters without
          // raising any error.
          data.enforceInterface(DESCRIPTOR);
          String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          String _arg2;
          _arg2 = data.readString();
          String _arg3;
          _arg3 = data.readString();
          String _arg4;
          _arg4 = data.readString();
          String _arg5;
          _arg5 = data.readString();
          this.onNetAppChosen(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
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

    public static class Proxy implements OnNetAppChoiceResultListener {
      public static OnNetAppChoiceResultListener sDefaultImpl;

      private IBinder remote;

      public Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      @Override
      public void onNetAppChosen(String appId, int type, String googleTips, String updateTips, String pkgName, String className) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(OnNetAppChoiceResultListener.Stub.DESCRIPTOR);
          _data.writeString(appId);
          _data.writeInt(type);
          _data.writeString(googleTips);
          _data.writeString(updateTips);
          _data.writeString(pkgName);
          _data.writeString(className);
          // This is a two-way call; it blocks until the remote onTransact returns.
          boolean _status = this.remote.transact(OnNetAppChoiceResultListener.Stub.TRANSACTION_CODE, _data, _reply, 0);
          if(!_status && OnNetAppChoiceResultListener.Stub.getDefaultImpl() != null)
          {
            // Runs only when the remote side did not handle the code and a fallback is installed;
            // the reply Parcel is then left unread.
            OnNetAppChoiceResultListener.Stub.getDefaultImpl().onNetAppChosen(appId, type, googleTips, updateTips, pkgName, className);
            return;
          }
          _reply.readException();
        } finally {
          // Recycled in finally, so an exception from transact or readException still returns both
          // pooled Parcels.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      public String getInterfaceDescriptor() {
        return OnNetAppChoiceResultListener.Stub.DESCRIPTOR;
      }
    }
  }

  /**
   * No-op implementation whose asBinder returns null, so it has no binder to hand across
   * processes.
   */
  class DefaultImpl implements OnNetAppChoiceResultListener
  {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onNetAppChosen(String appId, int type, String googleTips, String updateTips, String appName, String appDesc) throws RemoteException {

    }
  }
}
