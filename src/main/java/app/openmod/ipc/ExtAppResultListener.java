/*
 * Binder IPC contract for three calls about an external-app check. Stub.asInterface gives a caller
 * the in-process object when one exists, or else a Proxy2 that wraps the IBinder. Proxy2 writes
 * the descriptor token and any argument into a Parcel and transacts under a numeric code.
 * Stub.onTransact checks the token, runs the method for that code and writes the result. Both
 * sides hard-code codes 1, 2 and 3 and the same descriptor string, so they must change together. A
 * single fallback installed through setDefaultImpl serves calls that the remote Binder reports as
 * unhandled.
 */
package app.openmod.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ExtAppResultListener extends IInterface {
    void onCheckComplete() throws RemoteException;

    void cancel() throws RemoteException;

    /**
     * The receiver answers this query, and over IPC the boolean travels as an int, 1 for true and
     * 0 for false.
     */
    boolean isExtApp(String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements ExtAppResultListener {
        private static final String DESCRIPTOR = "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener";
        /**
         * Each value must equal the literal code that Proxy2 sends and onTransact switches on for
         * that method; changing only one side would route the call to a different method.
         */
        public static final int TRANSACTION_checkComplete = 1;
        public static final int TRANSACTION_isExtApp = 2;
        public static final int TRANSACTION_cancel = 3;

        public static class Proxy2 implements ExtAppResultListener {

            private IBinder mRemote;
            /**
             * Static fallback shared by every proxy of this interface, written by
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static ExtAppResultListener sDefaultImpl;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener";
            }

            public void onCheckComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    // hasInterfaceToken holds the transact result, which is false when the remote
                    // Binder did not handle code 1. Only in that case, and only with a fallback
                    // installed, does the call run locally on the fallback; otherwise
                    // readException rethrows any exception the receiver wrote.
                    boolean hasInterfaceToken = this.mRemote.transact(1, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onCheckComplete();
                    }
                } finally {
                    // Both parcels return to the pool on every path, including when readException
                    // or the fallback throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isExtApp(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean _result;
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    data.writeString(packageName);
                    boolean hasInterfaceToken = this.mRemote.transact(2, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Decodes the int that onTransact wrote: any nonzero value is true, so 1
                        // gives true and 0 gives false.
                        _result = reply.readInt() != 0;
                    } else {
                        _result = Stub.getDefaultImpl().isExtApp(packageName);
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void cancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    boolean hasInterfaceToken = this.mRemote.transact(3, data, reply, 0);
                    if (hasInterfaceToken || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().cancel();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // finds it when caller and receiver share a process.
            this.attachInterface(this, "com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
        }

        public static ExtAppResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the Binder lives in this process, so calls go straight to
            // the object without parceling.
            IInterface iin = obj.queryLocalInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
            if (iin != null && iin instanceof ExtAppResultListener) {
                return (ExtAppResultListener) iin;
            }
            return new Proxy2(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _arg0;
            switch (code) {
                case 1:
                    // enforceInterface reads the token that Proxy2 wrote and throws a
                    // SecurityException if it is not this descriptor, so a mismatched caller never
                    // reaches the method.
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    this.onCheckComplete();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    // Reads the single string argument in the same position Proxy2 wrote it, then
                    // sends back the answer after the exception status.
                    _arg0 = this.isExtApp(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_arg0 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    this.cancel();
                    reply.writeNoException();
                    return true;
                // Answers the standard descriptor query with the interface name only, without a
                // token check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.dalbera.plugin.virtual_space.ui.interfaces.fragment.open.OnCheckExtAppResultListener");
                    return true;
            }
            // Any other code goes to Binder's own handling, which returns false for codes it does
            // not know; that makes the proxy's transact return false.
            return super.onTransact(code, data, reply, flags);
        }

        public static boolean setDefaultImpl(ExtAppResultListener impl) {
            // Once a fallback is installed, every later call throws, even one with null. Before
            // that, null installs nothing and returns false.
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ExtAppResultListener getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }
    }

    /**
     * Empty implementation: both callbacks do nothing, isExtApp answers false and asBinder returns
     * null. It can be installed as the fallback through Stub.setDefaultImpl.
     */
    class DefaultImpl implements ExtAppResultListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isExtApp(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public void cancel() throws RemoteException {

        }

        @Override
        public void onCheckComplete() throws RemoteException {

        }
    }

}
