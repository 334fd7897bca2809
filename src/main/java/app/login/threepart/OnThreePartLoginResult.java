/*
 * Carries the outcome of a third-party login across a Binder connection as three callbacks:
 * success with login data, cancel, and failure. Stub.asInterface returns the local object
 * in-process and a Proxy otherwise. For success, the Proxy turns the LoginInfo into a JSON string
 * with the shared JsonParser. Stub.onTransact parses that string back into a LoginInfo before
 * calling onSuccess, so both sides depend on the same JSON mapping of the model. Cancel and
 * failure carry nothing beyond the interface token. When transact reports a code unhandled, each
 * Proxy method calls the static default implementation instead.
 */
package app.login.threepart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.network.JsonParser;
import model.LoginInfo;

public interface OnThreePartLoginResult extends IInterface {
    void onSuccess(LoginInfo info) throws RemoteException;

    void onCancel() throws RemoteException;

    void onLoginFailed() throws RemoteException;

    public static abstract class Stub extends Binder implements OnThreePartLoginResult {
        private static final String DESCRIPTOR = "com.dalbera.plugin.login.threepart.OnThreePartLoginResult";

        public static final int TRANSACTION_onSuccess = 1;
        public static final int TRANSACTION_onCancel = 2;
        /**
         * Code 3 is sent by Proxy.onLoginFailed and dispatched back to onLoginFailed in
         * onTransact.
         */
        public static final int TRANSACTION_onError = 3;

        public static OnThreePartLoginResult getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call is ignored rather than rejected: it returns false and keeps the first
         * default, and a null argument also returns false.
         */
        public static boolean setDefaultImpl(OnThreePartLoginResult impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnThreePartLoginResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the Stub itself, so a LoginInfo passed to onSuccess reaches
            // the target by reference with no JSON conversion.
            if (iin != null && iin instanceof OnThreePartLoginResult) {
                return (OnThreePartLoginResult) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the JSON string that Proxy.onSuccess wrote right after the token and
                    // rebuilds a LoginInfo from it. Reads must follow the same order as the
                    // writes.
                    LoginInfo loginInfo = JsonParser.getInstance().fromJson(data.readString(), LoginInfo.class);
                    onSuccess(loginInfo);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:
                    data.enforceInterface(DESCRIPTOR);
                    onCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onLoginFailed();
                    reply.writeNoException();
                    return true;
            }
            // Codes other than 1 to 3 and the descriptor query go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements OnThreePartLoginResult {
            private IBinder mRemote;

            public static OnThreePartLoginResult sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onSuccess(LoginInfo info) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The payload is the JSON text of info rather than a parceled object, so this
                    // path needs only a mapping JsonParser can handle, not Parcelable support.
                    _data.writeString(JsonParser.getInstance().toJson(info));
                    boolean _status = mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    // On an unhandled transaction the default receives the original info object,
                    // not a copy rebuilt from JSON.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSuccess(info);
                        return;
                    }
                    // Rethrows any exception the remote onTransact recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_onCancel, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCancel();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onLoginFailed() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses code 3 (TRANSACTION_onError), which onTransact maps to onLoginFailed.
                    boolean _status = mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onLoginFailed();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * Every callback does nothing and asBinder returns null, so this object has no Binder of its
     * own.
     */
    class DefaultImpl implements OnThreePartLoginResult {

        @Override
        public void onCancel() throws RemoteException {
        }

        @Override
        public void onSuccess(LoginInfo info) throws RemoteException {
        }

        @Override
        public void onLoginFailed() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
