/*
 * Defines a four-call Binder interface, setEnabled, checkModName, onFinished and cancel, with a
 * receiving stub, a sending proxy and an empty default. asInterface hands same-process callers the
 * stub itself and wraps any other binder in OpenCheckProxy. Each proxy method writes the interface
 * token and its arguments into a Parcel and sends its transaction code. It then reads the reply in
 * the same order the stub wrote it. If the remote leaves a code unhandled, the proxy calls the
 * process-wide default set once through setDefaultImpl instead.
 */
package app.openmod.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenCheckListener extends IInterface {
    void onFinished() throws RemoteException;

    void cancel() throws RemoteException;

    boolean checkModName(String modName) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements OpenCheckListener {
        /**
         * Must match on both sides: the proxy sends it as the interface token and enforceInterface
         * here rejects any other.
         */
        private static final String DESCRIPTOR = "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckModResultListener";
        /**
         * These codes are the wire contract, so proxy and stub must agree on each number; changing
         * one side alone routes calls to the wrong method.
         */
        public static final int TRANSACTION_setEnabled = 1;
        public static final int TRANSACTION_checkModName = 2;
        public static final int TRANSACTION_onFinished = 3;
        public static final int TRANSACTION_cancel = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OpenCheckListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof OpenCheckListener)) {
                return (OpenCheckListener) iInterface;
            }
            return new OpenCheckProxy(iBinder);
        }

        public static OpenCheckListener getDefaultImpl() {
            return OpenCheckProxy.sDefaultImpl;
        }

        /**
         * Only one non-null default may be installed; passing null returns false and leaves the
         * slot empty, so a later non-null call still succeeds.
         */
        public static boolean setDefaultImpl(OpenCheckListener imp) {
            if (OpenCheckProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (imp != null) {
                OpenCheckProxy.sDefaultImpl = imp;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 4 map to setEnabled, checkModName, onFinished and cancel.
            // IBinder.INTERFACE_TRANSACTION answers with the descriptor.
            if (transactionId != 1) {
                if (transactionId != 2) {
                    if (transactionId != 3) {
                        if (transactionId != 4) {
                            if (transactionId != IBinder.INTERFACE_TRANSACTION) {
                                return super.onTransact(transactionId, data, reply, flags);
                            }
                            reply.writeString(DESCRIPTOR);
                            return true;
                        } else {
                            data.enforceInterface(DESCRIPTOR);
                            this.cancel();
                            reply.writeNoException();
                            return true;
                        }
                    } else {
                        data.enforceInterface(DESCRIPTOR);
                        this.onFinished();
                        reply.writeNoException();
                        return true;
                    }
                } else {
                    data.enforceInterface(DESCRIPTOR);
                    // The argument is read only after enforceInterface, matching the proxy, which
                    // writes the token before the string.
                    boolean _result = this.checkModName(data.readString());
                    reply.writeNoException();
                    // The result follows the no-exception marker; the proxy reads them in that
                    // order, so swapping these writes would misread the reply.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            } else {
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int counts as true; the proxy sends 1 or 0, so setEnabled(true)
                // arrives as 1, and 1 != 0 gives true.
                this.setEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class OpenCheckProxy implements OpenCheckListener {
            /**
             * Shared by every proxy instance in the process and written only through
             * Stub.setDefaultImpl.
             */
            public static OpenCheckListener sDefaultImpl;
            private IBinder mRemote;

            public OpenCheckProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onFinished() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getDescriptor());
                    // transact returns false when the receiving side did not handle the code; only
                    // then, and only if a default exists, is the call redirected locally.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onFinished, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFinished();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void cancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getDescriptor());
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_cancel, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancel();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkModName(String modName) throws RemoteException {
                boolean _result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getDescriptor());
                    data.writeString(modName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_checkModName, data, reply, 0);
                    // Inverted form of the fallback test: the reply is read unless the transaction
                    // went unhandled and a default exists. In that case the default's answer is
                    // returned and the reply is never read.
                    if (_status || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt() != 0;
                    } else {
                        _result = Stub.getDefaultImpl().checkModName(modName);
                    }
                    // Returning inside try still runs the finally block, so both parcels are
                    // recycled after the result has been read.
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getDescriptor());
                    // Booleans travel as ints, 1 for true and 0 for false, decoded by the stub's
                    // nonzero test.
                    data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setEnabled, data, reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEnabled(enabled);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * Every method does nothing, checkModName answers false and asBinder gives null, so this
     * object has no binder to pass to another process.
     */
    class OpenCheckDefaultImpl implements OpenCheckListener {
        @Override
        public void setEnabled(boolean enabled) throws RemoteException {
        }

        @Override
        public boolean checkModName(String modName) throws RemoteException {
            return false;
        }

        @Override
        public void onFinished() throws RemoteException {
        }

        @Override
        public void cancel() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
