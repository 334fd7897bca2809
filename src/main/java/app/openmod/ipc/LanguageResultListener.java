/*
 * Binder IPC contract for six language callbacks that take no arguments, built the same way on
 * both ends. Stub.asInterface returns the in-process object or wraps the IBinder in Proxy2. Proxy2
 * sends only the descriptor token under a numeric code, and Stub.onTransact checks the token and
 * calls the method for that code. Codes are fixed per method, not by declaration order: requested
 * is 1, changed 2, failed 3, listed 4, selected 5 and reset 6. Each reply carries only the
 * exception status. A single fallback installed through setDefaultImpl serves calls that the
 * remote Binder does not handle.
 */
package app.openmod.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LanguageResultListener extends IInterface {

    void onLanguageChanged() throws RemoteException;

    void onLanguageRequested() throws RemoteException;

    void onLanguageFailed() throws RemoteException;

    void onLanguageListed() throws RemoteException;

    void onLanguageReset() throws RemoteException;

    void onLanguageSelected() throws RemoteException;

    public static abstract class Stub extends Binder implements LanguageResultListener {
        private static final String DESCRIPTOR = "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener";
        /**
         * Each constant must equal the literal that Proxy2 sends and onTransact matches for its
         * method. Changing only one side would deliver the call to a different callback.
         */
        public static final int TRANSACTION_requestLanguage = 1;
        public static final int TRANSACTION_changeLanguage = 2;
        public static final int TRANSACTION_failLanguage = 3;
        public static final int TRANSACTION_listLanguage = 4;
        public static final int TRANSACTION_selectLanguage = 5;
        public static final int TRANSACTION_resetLanguage = 6;

        public Stub() {
            // Lets queryLocalInterface in asInterface return this object directly to callers in
            // the same process.
            this.attachInterface(this, "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
        }

        public static LanguageResultListener asInterface(IBinder obj) {
            // A null Binder yields null rather than a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // The object is returned directly only when it was attached in this process under this
            // descriptor and implements LanguageResultListener; otherwise a proxy is built.
            IInterface iin = obj.queryLocalInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
            if (iin != null && iin instanceof LanguageResultListener) {
                return (LanguageResultListener) iin;
            }
            // Each call creates a fresh Proxy2. A proxy holds nothing beyond the IBinder, so
            // several proxies over one Binder behave the same.
            return new LanguageResultListener.Stub.Proxy2(obj);
        }

        public static boolean setDefaultImpl(LanguageResultListener impl) {
            // Once set, the fallback cannot be replaced, and any later call throws, even one with
            // null. Before that, null returns false and leaves the slot empty.
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static LanguageResultListener getDefaultImpl() {
            // Every Proxy2 call reads this when its transact comes back unhandled.
            return Proxy2.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every numbered case checks the token before calling its method, so a caller that
            // wrote another descriptor gets a SecurityException and the callback does not run.
            switch (code) {
                case 1:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Code 1 maps to onLanguageRequested even though onLanguageChanged is declared
                    // first. The mapping in this switch and in Proxy2 is what decides which method
                    // runs.
                    this.onLanguageRequested();
                    // Reached only after the callback returns normally; if the callback throws,
                    // this write is skipped.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    this.onLanguageChanged();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    this.onLanguageFailed();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    this.onLanguageListed();
                    reply.writeNoException();
                    return true;
                // Codes 5 and 6 go to selected and reset, which is the reverse of the order in
                // which Proxy2 lists those two methods.
                case 5:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    this.onLanguageSelected();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    this.onLanguageReset();
                    reply.writeNoException();
                    return true;
                // Answers the standard descriptor query with the name only, without a token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    return true;
                default:
                    // Unknown codes fall to Binder's handling, which reports them as unhandled, so
                    // the proxy may then use the fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements LanguageResultListener {

            /**
             * The Binder that every call goes through; asBinder also returns it.
             */
            private IBinder mRemote;
            /**
             * Static slot shared by every proxy of this interface, reached through Stub's setter
             * and getter.
             */
            public static LanguageResultListener sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener";
            }

            @Override
            public void onLanguageRequested() throws RemoteException {
                // Parcels come from a pool and go back to it in the finally block on every path.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Sends code 1, matching case 1 in onTransact. Flags 0 make the call wait for
                    // the reply.
                    boolean hasInterfaceToken = this.mRemote.transact(1, data, reply, 0);
                    // hasInterfaceToken holds the transact result, which is false when the call
                    // was unhandled. Only then, and only with a fallback installed, does the call
                    // run locally; otherwise readException rethrows any exception from the
                    // receiver.
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageRequested();
                    }
                } finally {
                    // Recycled even when readException or the fallback throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLanguageChanged() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Code 2 matches the onLanguageChanged case on the receiving side.
                    boolean hasInterfaceToken = this.mRemote.transact(2, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageChanged();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLanguageFailed() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Code 3 matches the onLanguageFailed case.
                    boolean hasInterfaceToken = this.mRemote.transact(3, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageFailed();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLanguageListed() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Code 4 matches the onLanguageListed case.
                    boolean hasInterfaceToken = this.mRemote.transact(4, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageListed();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLanguageReset() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Sends code 6, which onTransact maps to onLanguageReset; this method appears
                    // before onLanguageSelected even though its code is higher.
                    boolean hasInterfaceToken = this.mRemote.transact(6, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageReset();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLanguageSelected() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckLanguageResultListener");
                    // Code 5 reaches onLanguageSelected on the receiving side.
                    boolean hasInterfaceToken = this.mRemote.transact(5, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onLanguageSelected();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Empty implementation: every callback does nothing and asBinder returns null. It can be
     * installed as the fallback through Stub.setDefaultImpl.
     */
    class DefaultImpl implements LanguageResultListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onLanguageChanged() throws RemoteException {

        }

        @Override
        public void onLanguageRequested() throws RemoteException {

        }

        @Override
        public void onLanguageFailed() throws RemoteException {

        }

        @Override
        public void onLanguageListed() throws RemoteException {

        }

        @Override
        public void onLanguageReset() throws RemoteException {

        }

        @Override
        public void onLanguageSelected() throws RemoteException {

        }
    }

}
