/*
 * Binder interface with one call, onUpdate, for notifying across processes. Stub is the receiving
 * side: asInterface returns the local object when caller and Stub share a process and otherwise
 * wraps the IBinder in Proxy2, whose onUpdate marshals transaction code 1 across the binder.
 * Stub.onTransact decodes that code, checks the interface token and runs the local onUpdate. A
 * default implementation can be set once as a fallback for the proxy.
 */
package app.download.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnDownloadListener extends IInterface {
    void onUpdate() throws RemoteException;

    public abstract static class Stub extends Binder implements OnDownloadListener {
        private static final String DESCRIPTOR = "OnDownloadListener";
        /**
         * Must match the code Proxy2 sends and the case in onTransact, which both use the literal
         * 1.
         */
        public static final int TRANSACTION_onUpdate = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnDownloadListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("OnDownloadListener");
                return iInterface != null && iInterface instanceof OnDownloadListener ? (OnDownloadListener) iInterface : new Stub.Proxy2(obj);
            }
        }

        public static OnDownloadListener getDefaultImpl() {
            return Stub.Proxy2.defaultImpl;
        }

        public static boolean setDefaultImpl(OnDownloadListener impl) {
            // Accepts only the first non-null implementation; later calls return false and leave
            // it unchanged.
            if (Stub.Proxy2.defaultImpl == null && impl != null) {
                Stub.Proxy2.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public boolean onTransact(int transactionCode, Parcel parcel, Parcel parcel1, int flag) throws RemoteException {
            switch (transactionCode) {
                case 1:
                    // Throws SecurityException if the caller's interface token is not DESCRIPTOR.
                    parcel.enforceInterface(DESCRIPTOR);
                    this.onUpdate();
                    // Lets readException on the caller's side see that onUpdate completed without
                    // throwing.
                    parcel1.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    parcel1.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(transactionCode, parcel, parcel1, flag);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements OnDownloadListener {
            public static OnDownloadListener defaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onUpdate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("OnDownloadListener");
                    // When transact returns false and a default implementation is set, the call
                    // falls to that local object; otherwise readException rethrows any exception
                    // written by the remote side.
                    if (this.mRemote.transact(1, _data, _reply, 0) || OnDownloadListener.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    OnDownloadListener.Stub.getDefaultImpl().onUpdate();
                } finally {
                    // Both parcels come from the Parcel pool and are returned in finally even when
                    // the call throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public String getInterfaceDescriptor() {
                return "OnDownloadListener";
            }
        }
    }

    class NullListener implements OnDownloadListener {

        public NullListener() {
        }

        public IBinder asBinder() {
            return null;
        }

        public void onUpdate() {
        }
    }
}
