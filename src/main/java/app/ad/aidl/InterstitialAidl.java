/*
 * Binder interface carrying an interstitial ad's shown and closed callbacks across processes.
 * asInterface turns an IBinder into the local stub when it is in the same process, or into a
 * proxy; each proxy call sends a numbered transaction that the remote stub's onTransact checks and
 * dispatches. The proxy's static default implementation is used only when the remote side does not
 * handle a code.
 */
package app.ad.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 插页广告
 *
 */
public interface InterstitialAidl extends IInterface {

    void onShown() throws RemoteException;

    void onClosed() throws RemoteException;

    abstract class InterstitialAidlStub extends Binder implements InterstitialAidl {
        /**
         * Each proxy call writes this value as its token and onTransact enforces it, so both ends
         * must carry the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.dalbera.ad.audience.aidl.OnInterstitialAidl";
        /**
         * These codes are the wire contract: 1 reaches onShown and 2 reaches onClosed, and
         * renumbering only one side would swap or drop callbacks.
         */
        public static final int TRANSACTION_show = 1;
        public static final int TRANSACTION_close = 2;

        /**
         * Registering the descriptor lets queryLocalInterface in asInterface find this object, so
         * in-process callers skip the proxy and marshalling.
         */
        public InterstitialAidlStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InterstitialAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof InterstitialAidl) {
                return (InterstitialAidl) iin;
            }
            return new InterstitialAidlProxy(binder);
        }

        public static InterstitialAidl getDefaultImpl() {
            return InterstitialAidlProxy.sDefaultImpl;
        }

        /**
         * The fallback can be set only once: a second call throws even with null, and a first call
         * with null returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(InterstitialAidl impl) {
            if (InterstitialAidlProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                InterstitialAidlProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_show:
                    data.enforceInterface(DESCRIPTOR);
                    this.onShown();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    this.onClosed();
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class InterstitialAidlProxy implements InterstitialAidl {
            public static InterstitialAidl sDefaultImpl;
            private IBinder remote;

            public InterstitialAidlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onShown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    boolean status = this.remote.transact(TRANSACTION_show, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onShown();
                        return;
                    }
                    // Rethrows here any exception the stub recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onClosed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    boolean status = this.remote.transact(TRANSACTION_close, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onClosed();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

    }

    /**
     * This implementation ignores both events and has no binder, since asBinder returns null.
     */
    class InterstitialAidlNoOp implements InterstitialAidl {
        @Override
        public void onShown() throws RemoteException {
        }

        @Override
        public void onClosed() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
