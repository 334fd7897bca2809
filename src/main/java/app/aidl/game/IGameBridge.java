package app.aidl.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract between this app and the Toca game: each side registers its bridge with the
 * other and then queries, notifies and sends events and actions by package name.
 */
public interface IGameBridge extends IInterface {
    boolean queryGame(String packageName) throws RemoteException;

    void notifyGame(String packageName) throws RemoteException;

    void registerGame(String packageName, IGameBridge bridge) throws RemoteException;

    boolean sendEvent(String packageName, String eventName, String[] params) throws RemoteException;

    boolean sendAction(String packageName, String actionName) throws RemoteException;

    abstract class Stub extends Binder implements IGameBridge {
        /**
         * Both sides must use this same descriptor, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.dalbera.archive.tk.game.IGameBridge";
        public static final int TRANSACTION_queryGame = 1;
        public static final int TRANSACTION_notifyGame = 2;
        public static final int TRANSACTION_registerGame = 3;
        public static final int TRANSACTION_sendEvent = 4;
        public static final int TRANSACTION_sendAction = 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGameBridge asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the local object; others go through a Proxy.
            return (localInterface instanceof IGameBridge) ? (IGameBridge) localInterface : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_queryGame: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = queryGame(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_notifyGame:
                    data.enforceInterface(DESCRIPTOR);
                    notifyGame(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerGame: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    registerGame(packageName, asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    String eventName = data.readString();
                    boolean result = sendEvent(packageName, eventName, data.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_sendAction: {
                    data.enforceInterface(DESCRIPTOR);
                    String packageName = data.readString();
                    boolean result = sendAction(packageName, data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IGameBridge {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean queryGame(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_queryGame, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyGame(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    this.mRemote.transact(TRANSACTION_notifyGame, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerGame(String packageName, IGameBridge bridge) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(bridge != null ? bridge.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_registerGame, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendEvent(String packageName, String eventName, String[] params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(eventName);
                    data.writeStringArray(params);
                    this.mRemote.transact(TRANSACTION_sendEvent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean sendAction(String packageName, String actionName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(actionName);
                    this.mRemote.transact(TRANSACTION_sendAction, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
