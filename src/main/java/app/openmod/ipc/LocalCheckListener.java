/*
 * Defines a one-call Binder interface, onOpenLocal, with a receiving stub, a sending proxy and an
 * empty default implementation. asInterface turns an IBinder into a listener. The proxy writes the
 * interface token and sends transaction code 1. The stub's onTransact checks that token and runs
 * the subclass's onOpenLocal. When the remote side leaves the code unhandled, the proxy calls the
 * process-wide default set through setDefaultImpl instead.
 */
package app.openmod.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocalCheckListener extends IInterface {
    void onOpenLocal() throws RemoteException;

    abstract class LocalCheckStub extends Binder implements LocalCheckListener {
        /**
         * Both sides must use the identical string, because the proxy writes it as the interface
         * token and enforceInterface on the stub compares against it.
         */
        private static final String DESCRIPTOR = "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnVSOpenCheckLocalFragmentListener";
        public static final int TRANSACTION_onOpenLocal = 1;

        public LocalCheckStub() {
            // Registering the descriptor lets queryLocalInterface return this object when the
            // binder lives in the caller's own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static LocalCheckListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the stub itself, so their calls run directly without
            // parceling; any other binder is wrapped in a new proxy.
            if (iInterface != null && (iInterface instanceof LocalCheckListener)) {
                return (LocalCheckListener) iInterface;
            }
            return new LocalCheckProxy(iBinder);
        }

        public static LocalCheckListener getDefaultImpl() {
            return LocalCheckStub.LocalCheckProxy.sDefaultImpl;
        }

        /**
         * Only one non-null default may be installed; a null argument returns false and leaves the
         * slot empty, so a later non-null call still succeeds.
         */
        public static boolean setDefaultImpl(LocalCheckListener imp) {
            if (LocalCheckStub.LocalCheckProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (imp != null) {
                LocalCheckStub.LocalCheckProxy.sDefaultImpl = imp;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {

            if (transactionId == TRANSACTION_onOpenLocal) {
                data.enforceInterface(DESCRIPTOR);
                this.onOpenLocal();
                // The no-exception marker is what lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            } else if (transactionId == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Unknown codes go to Binder's base handling, which returns false for them, and
                // the proxy then tries the default implementation.
                return super.onTransact(transactionId, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class LocalCheckProxy implements LocalCheckListener {
            public static LocalCheckListener sDefaultImpl;
            private IBinder mRemote;

            public LocalCheckProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onOpenLocal() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getDescriptor());
                    final boolean _status = this.mRemote.transact(LocalCheckStub.TRANSACTION_onOpenLocal, data, reply, 0);
                    if (!_status && LocalCheckStub.getDefaultImpl() != null) {
                        LocalCheckStub.getDefaultImpl().onOpenLocal();
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both parcels are recycled on every path, including the early return and a
                    // thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    class LocalCheckDefaultImpl implements LocalCheckListener {
        @Override
        public void onOpenLocal() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
