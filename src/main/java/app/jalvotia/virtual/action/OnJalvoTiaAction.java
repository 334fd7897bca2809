/*
 * Binder interface with a single call, setEnabled, plus the stub and proxy pair that carry it
 * between processes. asInterface turns an IBinder into this interface: it returns the object
 * attached in this process, or else a Proxy. The Proxy writes the descriptor token and the flag
 * into a parcel. The receiving PermissionHolder checks the token and calls its own setEnabled. A
 * process-wide fallback, set at most once, takes calls that the remote side does not accept.
 */
package app.jalvotia.virtual.action;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnJalvoTiaAction extends IInterface {
    void setEnabled(boolean enabled) throws RemoteException;

    abstract class PermissionHolder extends Binder implements OnJalvoTiaAction {
        private static final String DESCRIPTOR = "com.market.jalvotia.virtual.action.OnVS4JalvoTiaAction";
        public static final int TRANSACTION_setEnabled = 1;

        public static class Proxy implements OnJalvoTiaAction {
            /**
             * Static, so a single fallback serves every Proxy; getDefaultImpl and setDefaultImpl
             * read and write it.
             */
            public static OnJalvoTiaAction sDefaultImpl;
            private IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return PermissionHolder.DESCRIPTOR;
            }

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(PermissionHolder.DESCRIPTOR);
                    // The boolean travels as 1 or 0, and onTransact treats any nonzero int as
                    // true.
                    data.writeInt(enabled ? 1 : 0);
                    // The literal 1 must match TRANSACTION_setEnabled and the code onTransact
                    // checks. If transact returns false and a fallback is set, the fallback gets
                    // the call. Otherwise readException rethrows any exception the remote side
                    // wrote into the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || PermissionHolder.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        PermissionHolder.getDefaultImpl().setEnabled(enabled);
                    }
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public PermissionHolder() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly and not a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnJalvoTiaAction asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (localInterface == null || !(localInterface instanceof OnJalvoTiaAction)) ? new PermissionHolder.Proxy(binder) : (OnJalvoTiaAction) localInterface;
        }

        public static OnJalvoTiaAction getDefaultImpl() {
            return PermissionHolder.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is setEnabled. INTERFACE_TRANSACTION is answered with the descriptor, and
            // other codes go to Binder's default handling.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                setEnabled(data.readInt() != 0);
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static boolean setDefaultImpl(OnJalvoTiaAction impl) {
            // The fallback can be set only once. A null argument leaves it unset and returns
            // false, and any call after a successful one throws IllegalStateException.
            if (PermissionHolder.Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    PermissionHolder.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    class EmptyJalvoTiaAction implements OnJalvoTiaAction {
        @Override 
        public IBinder asBinder() {
            return null;
        }

        @Override 
        public void setEnabled(boolean enabled) throws RemoteException {
        }
    }
}
