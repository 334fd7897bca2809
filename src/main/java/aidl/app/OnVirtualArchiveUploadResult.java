package aidl.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder handle of an archive upload, passed with the archive action config.
 */
public interface OnVirtualArchiveUploadResult extends IInterface {
    abstract class Stub extends Binder implements OnVirtualArchiveUploadResult {
        private static final String DESCRIPTOR = "aidl.app.OnVirtualArchiveUploadResult";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnVirtualArchiveUploadResult asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OnVirtualArchiveUploadResult) {
                return (OnVirtualArchiveUploadResult) local;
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
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnVirtualArchiveUploadResult {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
