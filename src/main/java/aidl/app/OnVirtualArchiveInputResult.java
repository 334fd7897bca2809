package aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of the archive name input: the text typed, its selection, and a cancel.
 */
public interface OnVirtualArchiveInputResult extends IInterface {
    void onInput(String text) throws RemoteException;

    void setSelection(int start, int end) throws RemoteException;

    int[] getSelection() throws RemoteException;

    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements OnVirtualArchiveInputResult {
        private static final String DESCRIPTOR = "aidl.app.OnVirtualArchiveInputResult";
        static final int TRANSACTION_onInput = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setSelection = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSelection = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onCancel = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnVirtualArchiveInputResult asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OnVirtualArchiveInputResult) {
                return (OnVirtualArchiveInputResult) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onInput: {
                    data.enforceInterface(DESCRIPTOR);
                    onInput(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSelection: {
                    data.enforceInterface(DESCRIPTOR);
                    setSelection(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSelection: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] result = getSelection();
                    reply.writeNoException();
                    reply.writeIntArray(result);
                    return true;
                }
                case TRANSACTION_onCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    onCancel();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnVirtualArchiveInputResult {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInput(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(text);
                    remote.transact(Stub.TRANSACTION_onInput, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSelection(int start, int end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(start);
                    data.writeInt(end);
                    remote.transact(Stub.TRANSACTION_setSelection, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getSelection() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getSelection, data, reply, 0);
                    reply.readException();
                    return reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_onCancel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
