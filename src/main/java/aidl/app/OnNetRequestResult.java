package aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of a request the host runs for a virtual app: the response text, failure, and the end.
 */
public interface OnNetRequestResult extends IInterface {
    void onResponse(String response) throws RemoteException;

    void onFailure() throws RemoteException;

    void onComplete() throws RemoteException;

    abstract class Stub extends Binder implements OnNetRequestResult {
        private static final String DESCRIPTOR = "aidl.app.OnNetRequestResult";
        static final int TRANSACTION_onResponse = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onComplete = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnNetRequestResult asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OnNetRequestResult) {
                return (OnNetRequestResult) local;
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
                case TRANSACTION_onResponse: {
                    data.enforceInterface(DESCRIPTOR);
                    onResponse(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    onFailure();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    onComplete();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnNetRequestResult {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResponse(String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(response);
                    remote.transact(Stub.TRANSACTION_onResponse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onFailure, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onComplete, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
