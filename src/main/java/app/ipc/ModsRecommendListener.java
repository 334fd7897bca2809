/*
 * Defines a one-method Binder interface for a mods recommendation result, along with the plumbing
 * to call it across processes. Stub is the receiving side: it registers itself under DESCRIPTOR
 * and turns incoming transaction 1 into onRecommendResult. Proxy is the sending side: it writes
 * the interface token and sends that transaction to a remote binder. asInterface chooses between
 * the two, and a default implementation can be installed once as a fallback.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ModsRecommendListener extends IInterface {

    void onRecommendResult() throws RemoteException;

    abstract class Stub extends Binder implements ModsRecommendListener {

        private static final String DESCRIPTOR = "com.dalbera.lib.settings.mod.OnChoieModsRecommendResultListener";
        public static final int TRANSACTION_RECOMMEND = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that registered DESCRIPTOR is
         * returned directly, and any other binder is wrapped in a Proxy.
         */
        public static ModsRecommendListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ModsRecommendListener) {
                return (ModsRecommendListener) iin;
            } else {
                return new Proxy(binder);
            }
        }

        public static ModsRecommendListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Accepts one non-null implementation for the life of the process. Once one is set, any
         * later call throws, even with null; a null argument before that just returns false.
         */
        public static boolean setDefaultImpl(ModsRecommendListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_RECOMMEND:
                    // Rejects a parcel whose interface token does not match DESCRIPTOR before the
                    // callback runs.
                    data.enforceInterface(DESCRIPTOR);
                    this.onRecommendResult();
                    reply.writeNoException();
                    return true;
                // Answers descriptor queries.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ModsRecommendListener {

            public static ModsRecommendListener sDefaultImpl;

            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onRecommendResult() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // When the remote binder does not handle the transaction and a default
                    // implementation exists, that implementation runs locally instead; the finally
                    // block still recycles both parcels.
                    if (!this.remote.transact(TRANSACTION_RECOMMEND, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRecommendResult();
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply.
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

    class DefaultImpl implements ModsRecommendListener {

        @Override
        public void onRecommendResult() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }

}
