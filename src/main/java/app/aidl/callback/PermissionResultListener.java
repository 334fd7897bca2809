/*
 * Binder IPC contract for a listener with two callbacks, granted and denied, in the form AIDL
 * generates. The abstract stub receives transactions and sends each code to the matching callback.
 * asInterface hands back the stub itself when the binder lives in the same process, and otherwise
 * a proxy that packs each call into a Parcel for transact. A static default implementation, set
 * once, is used by the proxy when the remote side does not handle the code. A no-op implementation
 * is also provided.
 */
package app.aidl.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PermissionResultListener extends IInterface {
    void onPermissionDenied() throws RemoteException;
    
    void onPermissionGranted() throws RemoteException;

    public static abstract class PermissionResultStub extends Binder implements PermissionResultListener {
        /**
         * Both sides must use the same descriptor: the proxy writes it as the interface token,
         * onTransact checks it, and queryLocalInterface uses it to find a local object.
         */
        private static final String DESCRIPTOR = "com.dalbera.lib.aidl.OnCheckPermissionResultListener";
        /**
         * Codes must match between proxy and stub; granted is sent as 1 and denied as 2.
         */
        public static final int TRANSACTION_permissionGranted = 1;
        public static final int TRANSACTION_permissionDenied = 2;

        public PermissionResultStub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it, letting asInterface skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a binder owned by this process gives back the listener itself, so calls
         * are direct; any other binder is wrapped in a new proxy.
         */
        public static PermissionResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof PermissionResultListener) {
                return (PermissionResultListener) iin;
            }
            return new PermissionResultProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code, 
                Parcel data, 
                Parcel reply, 
                int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query with this listener's descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_permissionGranted: {
                    // enforceInterface throws SecurityException when the caller's token is not
                    // DESCRIPTOR, so the callback runs only for a matching interface.
                    data.enforceInterface(DESCRIPTOR);
                    onPermissionGranted();
                    // Marks the reply as successful so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_permissionDenied: {
                    data.enforceInterface(DESCRIPTOR);
                    onPermissionDenied();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this stub does not know go to Binder.onTransact, whose false result
                    // lets the proxy fall back to the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static PermissionResultListener getDefaultImpl() {
            return PermissionResultProxy.defaultImpl;
        }

        public static class PermissionResultProxy implements PermissionResultListener {
            @Override
            public void onPermissionDenied() throws RemoteException {
                // Both parcels come from a shared pool; the finally block returns them on every
                // path, including the early return and any exception.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a blocking call that waits for the reply. A false result means
                    // the remote did not handle the code, and the static default implementation,
                    // if set, runs in its place.
                    boolean status = remote.transact(TRANSACTION_permissionDenied, data, reply, 0);
                    if (!status && PermissionResultStub.getDefaultImpl() != null) {
                        PermissionResultStub.getDefaultImpl().onPermissionDenied();
                        return;
                    }
                    // Rethrows an exception the remote wrote into the reply; returns quietly after
                    // writeNoException.
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPermissionGranted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = remote.transact(TRANSACTION_permissionGranted, data, reply, 0);
                    if (!status && PermissionResultStub.getDefaultImpl() != null) {
                        PermissionResultStub.getDefaultImpl().onPermissionGranted();
                        return;
                    }
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * The binder that all calls from this proxy are sent through.
             */
            private IBinder remote;

            /**
             * Static, so one fallback is shared by every proxy of this interface.
             */
            public static PermissionResultListener defaultImpl;

            public PermissionResultProxy(IBinder remote) {
                this.remote = remote;
            }

        }

        public static boolean setDefaultImpl(PermissionResultListener impl) {
                // Can be set only once. setDefaultImpl(null) returns false and leaves it unset; a
                // first non-null call returns true; any later call then throws, even one with
                // null.
                if (PermissionResultProxy.defaultImpl != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
                if (impl != null) {
                    PermissionResultProxy.defaultImpl = impl;
                    return true;
                }
                return false;
        }

    }

    /**
     * Does nothing in either callback and has no binder, so asBinder gives null.
     */
    public class PermissionResultDefault implements PermissionResultListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onPermissionDenied() throws RemoteException {
        }

        @Override
        public void onPermissionGranted() throws RemoteException {
        }
    }

}
