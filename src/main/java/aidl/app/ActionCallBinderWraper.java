package aidl.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder through which another process runs a named action of the host and registers a callback for one.
 */
public interface ActionCallBinderWraper extends IInterface {
    Bundle runAction(String packageName, String action, Bundle bundle) throws RemoteException;

    void registerCallback(String packageName, String action, IBinder binder) throws RemoteException;

    abstract class Stub extends Binder implements ActionCallBinderWraper {
        private static final String DESCRIPTOR = "aidl.app.ActionCallBinderWraper";
        static final int TRANSACTION_runAction = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ActionCallBinderWraper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ActionCallBinderWraper) {
                return (ActionCallBinderWraper) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_runAction: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = runAction(data.readString(), data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (result != null) { reply.writeInt(1); result.writeToParcel(reply, 0); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    registerCallback(data.readString(), data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ActionCallBinderWraper {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle runAction(String packageName, String action, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(action);
                    if (bundle != null) { data.writeInt(1); bundle.writeToParcel(data, 0); } else { data.writeInt(0); }
                    remote.transact(Stub.TRANSACTION_runAction, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(String packageName, String action, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(action);
                    data.writeStrongBinder(binder);
                    remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
