/*
 * Binder interface that reports a login outcome across processes, written in the usual AIDL shape.
 * Stub is the receiving side: it registers itself under the descriptor, and onTransact maps each
 * transaction code to onLoginSuccess or onLoginFailed. asInterface returns the local Stub when the
 * binder lives in the same process, or otherwise a Proxy2 that writes the descriptor token and
 * sends the matching code. Stub and Proxy2 must agree on the descriptor and on the order of the
 * codes. EmptyImpl does nothing and has no binder.
 */
package login;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnLoginResult extends IInterface {
    void onLoginSuccess() throws RemoteException;

    void onLoginFailed() throws RemoteException;

    class EmptyImpl implements OnLoginResult {

        @Override
        public void onLoginSuccess() throws RemoteException {

        }

        @Override
        public void onLoginFailed() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements OnLoginResult{
        private static final String DESCRIPTOR = "com.dalbera.plugin.login.OnLoginResult";

        public Stub(){
            // Registering the descriptor lets queryLocalInterface return this object, so callers
            // in the same process skip Parcel traffic.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnLoginResult asInterface(IBinder binder){
            if (binder == null){
                return null;
            }
            // A non-null result means the binder belongs to this process.
            IInterface iin=binder.queryLocalInterface(DESCRIPTOR);
            if (iin!=null && iin instanceof OnLoginResult){
                return (OnLoginResult) iin;
            }
            return new Proxy2(binder);
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION: success is that value plus 0 and failure is plus
         * 1; Proxy2 sends these same constants.
         */
        public static final int TRANSACTION_onLoginSuccess=IBinder.FIRST_CALL_TRANSACTION +0;
        public static final int TRANSACTION_onLoginFailed=IBinder.FIRST_CALL_TRANSACTION +1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                // Answers the binder framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onLoginSuccess:
                    // Rejects a Parcel whose interface token is not this descriptor; Proxy2 writes
                    // that token first.
                    data.enforceInterface(DESCRIPTOR);
                    onLoginSuccess();
                    // Records that no exception occurred; Proxy2 reads this back with
                    // readException.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onLoginFailed:
                    data.enforceInterface(DESCRIPTOR);
                    onLoginFailed();
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        public static class Proxy2 implements OnLoginResult {
            private IBinder remote;
            /**
             * Process-wide fallback used when transact reports a code as unhandled; setDefaultImpl
             * stores it at most once.
             */
            public static OnLoginResult sDefaultImpl;

            public Proxy2(IBinder brmote){
                this.remote = brmote;
            }

            @Override
            public void onLoginSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Falls back to the default implementation when the remote side does not handle the call
                    if (!remote.transact(Stub.TRANSACTION_onLoginSuccess, data, reply, 0)
                            && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onLoginSuccess();
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool on every path, including the early return
                    // and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onLoginFailed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same flow as onLoginSuccess, but with the failure code.
                    if (!remote.transact(Stub.TRANSACTION_onLoginFailed, data, reply, 0)
                            && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onLoginFailed();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same text as DESCRIPTOR.
             */
            public String getInterfaceDescriptor() {
                return "com.dalbera.plugin.login.OnLoginResult";
            }

        }

        public static OnLoginResult getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Three outcomes: if a default is already set, it throws IllegalStateException whatever is
         * passed; otherwise a non-null impl is stored and true returned, and null returns false
         * with nothing stored.
         */
        public static boolean setDefaultImpl(OnLoginResult impl) {
            if (Stub.Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

    }









}
