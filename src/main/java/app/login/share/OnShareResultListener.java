/*
 * Carries a single no-argument callback across a Binder connection, with a Stub for the receiving
 * object and a Proxy for callers in another process. Stub.asInterface turns an IBinder into the
 * interface. In the same process it returns the local Stub; otherwise it returns a Proxy that
 * writes the interface token and sends transaction code 1. Stub.onTransact checks that token,
 * calls onShareResult and writes an empty success reply. If the remote side reports the code
 * unhandled, the Proxy falls back to a static default implementation, which can be set at most
 * once.
 */
package app.login.share;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnShareResultListener extends IInterface {
    void onShareResult() throws RemoteException;

    public static abstract class Stub extends Binder implements OnShareResultListener {
        /**
         * Interface token written by Proxy and checked by enforceInterface in onTransact; both
         * processes must use the same string or the call fails.
         */
        private static final String DESCRIPTOR = "com.dalbera.plugin.login.share.OnShareResultListener";

        /**
         * Transaction code shared by Proxy and onTransact; changing it on one side only breaks
         * dispatch.
         */
        public static final int TRANSACTION_onShareResult = 1;

        public static OnShareResultListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Once a default is present, any further call throws, even with null; a null argument
         * while none is set returns false and changes nothing.
         */
        public static boolean setDefaultImpl(OnShareResultListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnShareResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface means caller and Stub share a process, so calls go straight to the
            // object without parceling.
            if (iin != null && iin instanceof OnShareResultListener) {
                return (OnShareResultListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // The reply carries only the no-exception marker, which Proxy consumes with
                // readException.
                case TRANSACTION_onShareResult:
                    data.enforceInterface(DESCRIPTOR);
                    onShareResult();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements OnShareResultListener {
            private IBinder mRemote;

            public static OnShareResultListener sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onShareResult() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_onShareResult, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; then
                    // the static default, if one is set, runs locally and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onShareResult();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels come from the pool and are returned here on every path,
                    // including the early return to the default.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

    }

    class DefaultImpl implements OnShareResultListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onShareResult() throws RemoteException {

        }
    }

}
