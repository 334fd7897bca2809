/*
 * Defines a Binder interface with three no-argument callbacks in the layout of an AIDL-generated
 * stub. A holder of an IBinder calls Stub.asInterface to get either the local object or a Proxy.
 * Each Proxy method writes the interface token, sends its transaction code and reads back any
 * remote exception. Stub.onTransact checks the token and dispatches the code to the method of the
 * same name. A process-wide default implementation can be set once and serves calls the remote
 * reports as unhandled.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public interface OnArchiveActionListener extends android.os.IInterface {
    /**
     * Default implementation for OnArchiveActionListener.
     */
    class Default implements OnArchiveActionListener {
        /**
         * 上传存档成功
         */
        @Override
        public void uploadSuccess() throws android.os.RemoteException {
        }

        /**
         * 启动游戏
         */
        @Override
        public void startGame() throws android.os.RemoteException {
        }

        /**
         * 下载存档成功
         */
        @Override
        public void onDownloadSuc() throws android.os.RemoteException {
        }

        /**
         * Returns null because Default is a plain object with no Binder behind it, meant as a
         * local fallback rather than for sending across processes.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements OnArchiveActionListener {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface hands in-process callers this object itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an OnArchiveActionListener interface,
         * generating a proxy if needed.
         */
        public static OnArchiveActionListener asInterface(android.os.IBinder obj) {
            // A null binder gives null. A binder from this process carrying the same descriptor is
            // cast directly. Any other binder is wrapped in a new Proxy that forwards calls over
            // transact.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof OnArchiveActionListener))) {
                return ((OnArchiveActionListener) iin);
            }
            return new OnArchiveActionListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Sets Proxy.sDefaultImpl at most once per process: any call after a non-null value is
         * stored throws IllegalStateException. A null impl is ignored and returns false, so a
         * later call is still allowed.
         */
        public static boolean setDefaultImpl(OnArchiveActionListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static OnArchiveActionListener getDefaultImpl() {
            return OnArchiveActionListener.Stub.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // A descriptor query is answered with DESCRIPTOR before any token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_uploadSuccess: {
                    // enforceInterface throws SecurityException when the parcel's leading token
                    // differs from DESCRIPTOR, which the Proxy writes first in every call.
                    data.enforceInterface(descriptor);
                    this.uploadSuccess();
                    // Writing "no exception" into the reply is what the caller's readException
                    // expects on success.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_startGame: {
                    data.enforceInterface(descriptor);
                    this.startGame();
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onDownloadSuc: {
                    data.enforceInterface(descriptor);
                    this.onDownloadSuc();
                    reply.writeNoException();
                    break;
                }
                default: {
                    // Unknown codes go to Binder's own handler, which returns false for codes it
                    // does not know; the Proxy treats that as unhandled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        public static class Proxy implements OnArchiveActionListener {
            /**
             * Process-wide fallback shared by every Proxy instance, set only through
             * Stub.setDefaultImpl.
             */
            public static OnArchiveActionListener sDefaultImpl;
            private android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 上传存档成功
             */
            @Override
            public void uploadSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a synchronous call that waits for the remote reply;
                    // _status is false when the remote did not handle the code.
                    boolean _status = remote.transact(TRANSACTION_uploadSuccess, _data, _reply, 0);
                    // Only when the remote reports the code as unhandled and a default is set is
                    // the call served locally, skipping the reply; otherwise readException runs.
                    if (!_status && OnArchiveActionListener.Stub.getDefaultImpl() != null) {
                        OnArchiveActionListener.Stub.getDefaultImpl().uploadSuccess();
                        return;
                    }
                    // Rethrows locally any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool through obtain, so they are returned in
                    // finally even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 启动游戏
             */
            @Override
            public void startGame() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(TRANSACTION_startGame, _data, _reply, 0);
                    if (!_status && OnArchiveActionListener.Stub.getDefaultImpl() != null) {
                        OnArchiveActionListener.Stub.getDefaultImpl().startGame();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 下载存档成功
             */
            @Override
            public void onDownloadSuc() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(OnArchiveActionListener.Stub.TRANSACTION_onDownloadSuc, _data, _reply, 0);
                    if (!_status && OnArchiveActionListener.Stub.getDefaultImpl() != null) {
                        OnArchiveActionListener.Stub.getDefaultImpl().onDownloadSuc();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION and must match in both processes;
         * reordering them would dispatch calls to the wrong method.
         */
        public static final int TRANSACTION_uploadSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_startGame = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onDownloadSuc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        /**
         * The token every Proxy call writes and onTransact checks; both sides must use the same
         * string.
         */
        private static final java.lang.String DESCRIPTOR = "com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener";
    }

    /**
     * 上传存档成功
     */
    void uploadSuccess() throws android.os.RemoteException;

    /**
     * 启动游戏
     */
    void startGame() throws android.os.RemoteException;

    /**
     * 下载存档成功
     */
    void onDownloadSuc() throws android.os.RemoteException;
}
