/*
 * Defines a Binder interface with one call, onPayFinished, which carries a success flag across
 * processes. Stub is the receiving side: onTransact unpacks the flag and calls the subclass's
 * onPayFinished. Proxy2 is the sending side: it writes the descriptor and the flag into a Parcel
 * and transacts. asInterface chooses between the Stub itself and a Proxy2, so both sides must
 * agree on the descriptor string and on the 1/0 flag encoding.
 */
package app.pay.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PayResultListener extends IInterface {

    public static abstract class Stub extends Binder implements PayResultListener {

        public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

        private static final String DESCRIPTOR = "OnPayResultResultListener";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface hand back this
            // object directly when caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PayResultListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof PayResultListener) {
                return (PayResultListener) iInterface;
            }
            // Any binder without a local implementation is treated as remote and wrapped, so calls
            // go through transact.
            return new PayResultListener.Stub.Proxy2(iBinder);
        }

        public static PayResultListener getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Interface-descriptor queries get the descriptor written back, and every other
            // unknown code falls to Binder's default handling.
            if (code != TRANSACTION_CODE) {
                if (code != Binder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            data.enforceInterface(DESCRIPTOR);
            // The proxy writes 1 for true and 0 for false, so only 1 decodes as success and any
            // other int reads as failure.
            onPayFinished(data.readInt() == 1);
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements PayResultListener {

            public static PayResultListener defaultImpl;

            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPayFinished(boolean isSuccess) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isSuccess ? 1 : 0);
                    // If transact reports the call was not handled and a fallback is set, the call
                    // goes to that fallback locally; otherwise any exception the remote side wrote
                    // is rethrown here.
                    if (!remote.transact(Stub.TRANSACTION_CODE, data, reply, 0) && getDefaultImpl() != null) {
                        getDefaultImpl().onPayFinished(isSuccess);
                        return;
                    } else {
                        reply.readException();
                        return;
                    }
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

    void onPayFinished(boolean isSuccess) throws RemoteException;
}
