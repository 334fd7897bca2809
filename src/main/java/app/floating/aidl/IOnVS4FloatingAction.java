package app.floating.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder of a virtual app's in-game floating tools, through which the host shows, hides and updates them.
 */
public interface IOnVS4FloatingAction extends IInterface {
    void clearAll() throws RemoteException;

    void hideAll() throws RemoteException;

    void hideFloatingAction(String packageName, String crackBeanString) throws RemoteException;

    void removeFloatingAction(String packageName) throws RemoteException;

    void showFloatingAction(String packageName, String crackBeanString) throws RemoteException;

    boolean isFloatingActionShown(String packageName) throws RemoteException;

    void setFloatingEnabled(String packageName, boolean enabled) throws RemoteException;

    void updateFloatingAction(String packageName, String crackBeanString) throws RemoteException;

    abstract class Stub extends Binder implements IOnVS4FloatingAction {
        private static final String DESCRIPTOR = "app.floating.aidl.IOnVS4FloatingAction";
        static final int TRANSACTION_clearAll = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_hideAll = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_hideFloatingAction = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_removeFloatingAction = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_showFloatingAction = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isFloatingActionShown = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setFloatingEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateFloatingAction = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOnVS4FloatingAction asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOnVS4FloatingAction) {
                return (IOnVS4FloatingAction) local;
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
                case TRANSACTION_clearAll: {
                    data.enforceInterface(DESCRIPTOR);
                    clearAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideAll: {
                    data.enforceInterface(DESCRIPTOR);
                    hideAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideFloatingAction: {
                    data.enforceInterface(DESCRIPTOR);
                    hideFloatingAction(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeFloatingAction: {
                    data.enforceInterface(DESCRIPTOR);
                    removeFloatingAction(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showFloatingAction: {
                    data.enforceInterface(DESCRIPTOR);
                    showFloatingAction(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isFloatingActionShown: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isFloatingActionShown(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setFloatingEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    setFloatingEnabled(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateFloatingAction: {
                    data.enforceInterface(DESCRIPTOR);
                    updateFloatingAction(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IOnVS4FloatingAction {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void clearAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_clearAll, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void hideAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_hideAll, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void hideFloatingAction(String packageName, String crackBeanString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(crackBeanString);
                    remote.transact(Stub.TRANSACTION_hideFloatingAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeFloatingAction(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(Stub.TRANSACTION_removeFloatingAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showFloatingAction(String packageName, String crackBeanString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(crackBeanString);
                    remote.transact(Stub.TRANSACTION_showFloatingAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isFloatingActionShown(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(Stub.TRANSACTION_isFloatingActionShown, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setFloatingEnabled(String packageName, boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(Stub.TRANSACTION_setFloatingEnabled, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateFloatingAction(String packageName, String crackBeanString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(crackBeanString);
                    remote.transact(Stub.TRANSACTION_updateFloatingAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
