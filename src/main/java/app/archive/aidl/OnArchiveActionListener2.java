/*
 * Defines a Binder interface with three no-argument callbacks, a Stub that receives them and a
 * Proxy2 that sends them to another process. A caller turns an IBinder into this interface with
 * Stub.asInterface. Proxy2 writes the interface token and a transaction code, and the remote
 * Stub's onTransact checks the token and runs the matching callback. Codes are 1 for
 * uploadSuccess, 2 for startGame and 3 for onDownloadSuc, and both sides must agree on them. A
 * single default implementation, held in Proxy2.sDefaultImpl, runs a call when the remote side
 * does not handle it.
 */
package app.archive.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnArchiveActionListener2 extends IInterface {
    void onDownloadSuc() throws RemoteException;

    void startGame() throws RemoteException;

    void uploadSuccess() throws RemoteException;

    public static abstract class Stub extends Binder implements OnArchiveActionListener2 {
        /**
         * Token that Proxy2 writes and onTransact checks; the constructor and asInterface repeat
         * the same literal, so every copy must stay identical or local lookups and token checks
         * fail.
         */
        private static final String DESCRIPTOR = "com.dalbera.archive.aidl.OnArchiveActionListener";
        public static final int TRANSACTION_onDownloadSuc = 3;
        public static final int TRANSACTION_startGame = 2;
        public static final int TRANSACTION_uploadSuccess = 1;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // callers in the same process get this object directly instead of a proxy.
            attachInterface(this, "com.dalbera.archive.aidl.OnArchiveActionListener");
        }

        /**
         * Returns null for a null binder and the local object when the binder belongs to this
         * process and implements the interface; in every other case it returns a new Proxy2 that
         * forwards each call through transact.
         */
        public static OnArchiveActionListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = binder.queryLocalInterface("com.dalbera.archive.aidl.OnArchiveActionListener");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof OnArchiveActionListener2)) {
                return new Proxy2(binder);
            }
            return (OnArchiveActionListener2) iInterfaceQueryLocalInterface;
        }

        public static OnArchiveActionListener2 getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Can succeed only once: a call made after a non-null value is stored throws. A null
         * argument stores nothing and returns false, so a later call can still set the value.
         */
        public static boolean setDefaultImpl2(OnArchiveActionListener2 onArchiveActionListener2) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (onArchiveActionListener2 != null) {
                Proxy2.sDefaultImpl = onArchiveActionListener2;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != IBinder.INTERFACE_TRANSACTION) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        parcel2.writeString("com.dalbera.archive.aidl.OnArchiveActionListener");
                        return true;
                    }
                    parcel.enforceInterface("com.dalbera.archive.aidl.OnArchiveActionListener");
                    onDownloadSuc();
                    parcel2.writeNoException();
                    return true;
                }
                parcel.enforceInterface("com.dalbera.archive.aidl.OnArchiveActionListener");
                startGame();
                parcel2.writeNoException();
                return true;
            }
            parcel.enforceInterface("com.dalbera.archive.aidl.OnArchiveActionListener");
            uploadSuccess();
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy2 implements OnArchiveActionListener2 {
            /**
             * Shared by all proxies and consulted only when transact returns false.
             */
            public static OnArchiveActionListener2 sDefaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onDownloadSuc() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block on every
                // exit, including the early return and thrown exceptions.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side does not handle the code; if a
                    // default implementation is set, the call then runs on it locally. Otherwise
                    // readException below processes the reply.
                    if (!this.mRemote.transact(3, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onDownloadSuc();
                        return;
                    }
                    // Rethrows any exception that the remote onTransact recorded in the reply, and
                    // returns normally when none was written.
                    parcelObtain2.readException();
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public void startGame() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(2, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startGame();
                        return;
                    }
                    parcelObtain2.readException();
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public void uploadSuccess() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(1, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().uploadSuccess();
                        return;
                    }
                    parcelObtain2.readException();
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }
    }

    /**
     * Fallback whose callbacks do nothing and whose asBinder returns null; it can be passed to
     * setDefaultImpl2.
     */
    class DefaultImpl implements OnArchiveActionListener2 {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onDownloadSuc() throws RemoteException {
        }

        @Override
        public void startGame() throws RemoteException {
        }

        @Override
        public void uploadSuccess() throws RemoteException {
        }
    }
}
