/*
 * Binder IPC contract for a listener that receives a list of chosen photo paths, in the form AIDL
 * generates. The abstract stub unpacks the list from the incoming Parcel and calls onPhotosChosen.
 * asInterface returns the stub itself within the same process, and otherwise a proxy that writes
 * the list into a Parcel and calls transact. A static default implementation, set once, is used
 * when the remote side does not handle the call.
 */
package app.aidl.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface PhotoChoiceResultListener extends IInterface {
    void onPhotosChosen(List<String> photosPath) throws RemoteException;

    public static abstract class PhotoChoiceResultStub extends Binder implements PhotoChoiceResultListener {
        /**
         * Proxy and stub must share this descriptor for the token check and for the in-process
         * lookup in asInterface.
         */
        private static final String DESCRIPTOR = "com.dalbera.lib.aidl.OnPhotoChoiceResultListener";
        public static final int TRANSACTION_photosChosen = 1;

        public PhotoChoiceResultStub() {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object
            // in-process, so asInterface returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null maps to null; a local binder returns the stub itself, any other binder a new proxy.
         */
        public static PhotoChoiceResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof PhotoChoiceResultListener) {
                return (PhotoChoiceResultListener) iin;
            }
            return new PhotoChoiceResultProxy(obj);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_photosChosen: {
                    // Rejects a transaction whose interface token is not DESCRIPTOR by throwing
                    // SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads back the list written by writeStringList; a null list sent by the
                    // proxy arrives here as null, and an empty list as an empty list.
                    List<String> _arg0 = data.createStringArrayList();
                    onPhotosChosen(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact; its false result lets the proxy use
                    // the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static PhotoChoiceResultListener getDefaultImpl() {
            return PhotoChoiceResultProxy.defaultImpl;
        }

        public static class PhotoChoiceResultProxy implements PhotoChoiceResultListener {
            @Override
            public void onPhotosChosen(List<String> photosPath) throws RemoteException {
                // Pooled parcels, returned in the finally block on every exit path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, matching the read order in onTransact: token first,
                    // then the list.
                    data.writeStringList(photosPath);
                    boolean status = remote.transact(TRANSACTION_photosChosen, data, reply, 0);
                    // When transact reports the code unhandled and a default implementation is
                    // set, that implementation gets the caller's own list object, not a copy
                    // rebuilt from a parcel.
                    if (!status && PhotoChoiceResultStub.getDefaultImpl() != null) {
                        PhotoChoiceResultStub.getDefaultImpl().onPhotosChosen(photosPath);
                        return;
                    }
                    // Rethrows any exception the remote recorded in the reply.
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

            private IBinder remote;

            /**
             * One fallback is shared by all proxies, because the field is static.
             */
            public static PhotoChoiceResultListener defaultImpl;

            public PhotoChoiceResultProxy(IBinder remote) {
                this.remote = remote;
            }

        }

        public static boolean setDefaultImpl(PhotoChoiceResultListener impl) {
                // One-shot setter: null returns false and leaves the field unset, the first
                // non-null value returns true, and every later call throws.
                if (PhotoChoiceResultProxy.defaultImpl != null) {
                    throw new IllegalStateException("setDefaultImpl() called twice");
                }
                if (impl != null) {
                    PhotoChoiceResultProxy.defaultImpl = impl;
                    return true;
                }
                return false;
        }

    }

    /**
     * No-op listener whose asBinder returns null.
     */
    public class PhotoChoiceResultDefault implements PhotoChoiceResultListener {
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void onPhotosChosen(List<String> photosPath) throws RemoteException {
        }
    }

}
