/*
 * Binder interface for a rewarded video's shown and closed callbacks, built the same way as the
 * interstitial one but with its own descriptor. Callers convert an IBinder with asInterface, which
 * returns the local stub or a proxy. Proxy methods marshal a token and a transaction code, and the
 * stub's onTransact verifies the token before invoking onVideoShown or onVideoClosed. The static
 * default in the proxy takes the call only when the remote side leaves a code unhandled.
 */
package app.ad.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 激励广告
 *
 */
public interface RewardedVideoAidl extends IInterface {

    void onVideoShown() throws RemoteException;

    void onVideoClosed() throws RemoteException;

    abstract class RewardedVideoAidlStub extends Binder implements RewardedVideoAidl {
        /**
         * The token written by the proxy and enforced by onTransact come from this single value,
         * so the two ends must agree on it.
         */
        private static final String DESCRIPTOR = "com.dalbera.ad.audience.aidl.OnRewardedVideoAidl";
        /**
         * Code 1 maps to onVideoShown and code 2 to onVideoClosed, on both the sending and the
         * receiving side.
         */
        public static final int TRANSACTION_show = 1;
        public static final int TRANSACTION_close = 2;

        public RewardedVideoAidlStub() {
            // This makes queryLocalInterface return this stub, so asInterface hands same-process
            // callers the object itself rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static RewardedVideoAidl asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof RewardedVideoAidl) {
                return (RewardedVideoAidl) iin;
            }
            return new RewardedVideoAidlProxy(binder);
        }

        public static RewardedVideoAidl getDefaultImpl() {
            return RewardedVideoAidlProxy.sDefaultImpl;
        }

        /**
         * A first call with a non-null value stores it and returns true, and a first call with
         * null returns false; any call after a value is stored throws IllegalStateException.
         */
        public static boolean setDefaultImpl(RewardedVideoAidl impl) {
            if (RewardedVideoAidlProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else {
                if (impl != null) {
                    RewardedVideoAidlProxy.sDefaultImpl = impl;
                    return true;
                }
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_show:
                    data.enforceInterface(DESCRIPTOR);
                    this.onVideoShown();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    this.onVideoClosed();
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class RewardedVideoAidlProxy implements RewardedVideoAidl {
            public static RewardedVideoAidl sDefaultImpl;
            private IBinder remote;

            public RewardedVideoAidlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onVideoShown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    boolean status = this.remote.transact(TRANSACTION_show, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onVideoShown();
                        return;
                    }
                    // Throws locally whatever exception the remote stub wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoClosed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    boolean status = this.remote.transact(TRANSACTION_close, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onVideoClosed();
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
     * This implementation drops both video events, and its asBinder returns null.
     */
    class RewardedVideoAidlNoOp implements RewardedVideoAidl {
        @Override
        public void onVideoShown() throws RemoteException {
        }

        @Override
        public void onVideoClosed() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
