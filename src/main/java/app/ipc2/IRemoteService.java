/*
 * Defines a Binder IPC contract of thirteen calls covering package lookups, permission and
 * URI-access checks, service binders, running processes, job scheduling and a simple state switch,
 * along with the marshalling for both ends. On the serving side, Stub.onTransact matches each
 * incoming transaction code, checks the interface token, unpacks the arguments from the Parcel,
 * calls the abstract method a subclass supplies, and writes an exception header followed by the
 * result. On the calling side, asInterface returns the Stub itself when the binder is local and
 * otherwise wraps it in Proxy2. Proxy2 writes the token and arguments in the same order, sends
 * them synchronously, and reads back the header and then the result. When a transaction comes back
 * unhandled, Proxy2 routes the call to one process-wide default implementation registered through
 * setDefaultImpl, and NullImpl is a do-nothing implementation that returns false, zero or null.
 */
package app.ipc2;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

/**
 * Every method declares RemoteException because a caller may be holding a Proxy2, where each call
 * crosses a process boundary and can fail in transit.
 */
public interface IRemoteService extends IInterface {
    IBinder getService(String str) throws RemoteException;

    boolean checkPermission(String str, String str2) throws RemoteException;

    boolean grantUriAccess(Uri uri, String str) throws RemoteException;

    boolean isInstalled(String str) throws RemoteException;

    int getUidForPackage(String str) throws RemoteException;

    java.util.List<android.app.ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException;

    boolean isRestricted(String str) throws RemoteException;

    boolean isEnabled(String str) throws RemoteException;

    boolean isReady() throws RemoteException;

    void setState(int i) throws RemoteException;

    boolean isAllowed(String str) throws RemoteException;

    int scheduleJob(JobInfo jobInfo) throws RemoteException;

    void reset() throws RemoteException;

    /**
     * Server-side base class: a subclass implements the interface methods, and this class turns
     * incoming Binder transactions into calls on them.
     */
    abstract class Stub extends Binder implements IRemoteService {


        /**
         * Transaction codes run consecutively from FIRST_CALL_TRANSACTION, so this one is
         * FIRST_CALL_TRANSACTION + 0. Proxy2 and onTransact both use these constants, so changing
         * a value or the order changes which method a given code reaches on each side.
         */
        public static final int TRANSACTION_GRANT_URI_ACCESS = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_IS_INSTALLED = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_IS_ENABLED = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_IS_ALLOWED = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_GET_SERVICE = IBinder.FIRST_CALL_TRANSACTION + 4;
        public static final int TRANSACTION_IS_READY = IBinder.FIRST_CALL_TRANSACTION + 5;
        public static final int TRANSACTION_GET_UID_FOR_PACKAGE = IBinder.FIRST_CALL_TRANSACTION + 6;
        public static final int TRANSACTION_SET_STATE = IBinder.FIRST_CALL_TRANSACTION + 7;
        public static final int TRANSACTION_RESET = IBinder.FIRST_CALL_TRANSACTION + 8;
        public static final int TRANSACTION_GET_RUNNING_APP_PROCESSES = IBinder.FIRST_CALL_TRANSACTION + 9;
        public static final int TRANSACTION_SCHEDULE_JOB = IBinder.FIRST_CALL_TRANSACTION + 10;
        public static final int TRANSACTION_IS_RESTRICTED = IBinder.FIRST_CALL_TRANSACTION + 11;
        public static final int TRANSACTION_CHECK_PERMISSION = IBinder.FIRST_CALL_TRANSACTION + 12;
        /**
         * Token that onTransact requires on every call, returns for INTERFACE_TRANSACTION, and
         * that asInterface uses to look up a local implementation.
         */
        public static final String DESCRIPTOR = StringDecoder.decode(new byte[]{}, new byte[]{});

        public Stub() {
            // Registers this object as the local interface under the descriptor.
            // queryLocalInterface in asInterface then returns it directly inside the same process,
            // so those calls skip parceling.
            this.attachInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Allows only one registration per process. Once a default exists, any further call
         * throws, even one passing null. With no default set, a null argument leaves the state
         * unchanged and returns false, and a non-null argument is stored and returns true.
         */
        public static boolean setDefaultImpl(IRemoteService irs) {
            if (Stub.Proxy2.defaultImpl != null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (irs != null) {
                Stub.Proxy2.defaultImpl = irs;
                return true;
            } else {
                return false;
            }
        }

        /**
         * A null binder yields null. If the binder holds a local object registered under
         * DESCRIPTOR that also implements this interface, that object is returned as is. Any other
         * binder, including a remote one, gets a new Proxy2 wrapper on each call.
         */
        public static IRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            return (iin==null || !(iin instanceof IRemoteService)) ? new Stub.Proxy2(binder) : (IRemoteService)iin;
        }

        /**
         * Returns the object stored by setDefaultImpl, or null if none was registered. Every
         * Proxy2 method falls back on it.
         */
        public static IRemoteService getDefaultImpl() {
            return Stub.Proxy2.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            switch (code) {
                // interface descriptor query
                case INTERFACE_TRANSACTION:
                    // Answers the standard descriptor query without a token check, so a peer can
                    // learn which interface this binder serves.
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_GRANT_URI_ACCESS:
                    // Rejects the call if the caller's leading interface token does not match
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(descriptor);
                    Uri _arg0_1;
                    // A leading int marks whether a Uri follows: 0 means null was sent, anything
                    // else means the Uri's own parcel data comes next. This mirrors the 1/0
                    // written in Proxy2.grantUriAccess.
                    if (data.readInt() != 0) {
                        _arg0_1 = (Uri) Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_1 = null;
                    }
                    String _arg1_1;
                    _arg1_1 = data.readString();
                    boolean _result_1 = this.grantUriAccess(_arg0_1, _arg1_1);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false. The proxy treats any
                    // non-zero value as true.
                    reply.writeInt(_result_1 ? 1 : 0);
                    return true;
                case TRANSACTION_IS_INSTALLED:
                    data.enforceInterface(descriptor);
                    String _arg0_2;
                    _arg0_2 = data.readString();
                    boolean _result_2 = this.isInstalled(_arg0_2);
                    reply.writeNoException();
                    reply.writeInt(_result_2 ? 1 : 0);
                    return true;
                case TRANSACTION_IS_ENABLED:
                    data.enforceInterface(descriptor);
                    String _arg0_3;
                    _arg0_3 = data.readString();
                    boolean _result_3 = this.isEnabled(_arg0_3);
                    reply.writeNoException();
                    reply.writeInt(_result_3 ? 1 : 0);
                    return true;
                case TRANSACTION_IS_ALLOWED:
                    data.enforceInterface(descriptor);
                    String _arg0_4;
                    _arg0_4 = data.readString();
                    boolean _result_4 = this.isAllowed(_arg0_4);
                    reply.writeNoException();
                    reply.writeInt(_result_4 ? 1 : 0);
                    return true;
                case TRANSACTION_GET_SERVICE:
                    data.enforceInterface(descriptor);
                    String _arg0_5;
                    _arg0_5 = data.readString();
                    IBinder _result_5 = this.getService(_arg0_5);
                    reply.writeNoException();
                    // The result binder may be null. writeStrongBinder and the proxy's
                    // readStrongBinder carry that through as null.
                    reply.writeStrongBinder(_result_5);
                    return true;
                case TRANSACTION_IS_READY:
                    data.enforceInterface(descriptor);
                    boolean _result_6 = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(_result_6 ? 1 : 0);
                    return true;
                case TRANSACTION_GET_UID_FOR_PACKAGE:
                    data.enforceInterface(descriptor);
                    String _arg0_7;
                    _arg0_7 = data.readString();
                    int _result_7 = this.getUidForPackage(_arg0_7);
                    reply.writeNoException();
                    // The uid is passed back as a raw int with no special marking, so whatever the
                    // implementation returns reaches the caller unchanged.
                    reply.writeInt(_result_7);
                    return true;
                // setState has no return value, so the reply holds only the exception header.
                case TRANSACTION_SET_STATE:
                    data.enforceInterface(descriptor);
                    int _arg0_8;
                    _arg0_8 = data.readInt();
                    this.setState(_arg0_8);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_RESET:
                    data.enforceInterface(descriptor);
                    // Like setState, reset replies with nothing but the exception header.
                    this.reset();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_GET_RUNNING_APP_PROCESSES:
                    data.enforceInterface(descriptor);
                    // The list is typed raw here. writeTypedList writes each element through its
                    // own writeToParcel, and Proxy2 rebuilds the list with
                    // RunningAppProcessInfo.CREATOR.
                    java.util.List _result_10 = this.getRunningAppProcesses();
                    reply.writeNoException();
                    reply.writeTypedList(_result_10);
                    return true;
                case TRANSACTION_SCHEDULE_JOB:
                    data.enforceInterface(descriptor);
                    JobInfo _arg0_11;
                    // Uses the same presence marker as the Uri case: 0 means a null JobInfo, and
                    // non-zero means JobInfo.CREATOR reads the object that follows.
                    if (data.readInt() != 0) {
                        _arg0_11 = JobInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_11 = null;
                    }
                    int _result_11 = this.scheduleJob(_arg0_11);
                    reply.writeNoException();
                    reply.writeInt(_result_11);
                    return true;
                case TRANSACTION_IS_RESTRICTED:
                    data.enforceInterface(descriptor);
                    String _arg0_12;
                    _arg0_12 = data.readString();
                    boolean _result_12 = this.isRestricted(_arg0_12);
                    reply.writeNoException();
                    reply.writeInt(_result_12 ? 1 : 0);
                    return true;
                case TRANSACTION_CHECK_PERMISSION:
                    data.enforceInterface(descriptor);
                    String _arg0_13;
                    // The first string read is the permission and the second the package name,
                    // matching the write order in Proxy2.checkPermission. Swapping either side
                    // would swap the two meanings.
                    _arg0_13 = data.readString();
                    String _arg1_13;
                    _arg1_13 = data.readString();
                    boolean _result_13 = this.checkPermission(_arg0_13, _arg1_13);
                    reply.writeNoException();
                    reply.writeInt(_result_13 ? 1 : 0);
                    return true;

            }
            // Codes not listed above fall through to Binder.onTransact, which covers the
            // framework's built-in transactions and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side wrapper around a remote binder. Each method obtains two Parcels, writes a
         * token and the arguments, makes a blocking transact, and decodes the reply.
         */
        public static class Proxy2 implements IRemoteService {
            public IBinder remote;
            /**
             * Static, so one fallback is shared by every Proxy2 instance in the process. It is set
             * only through Stub.setDefaultImpl.
             */
            public static IRemoteService defaultImpl;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this object, so the proxy can be sent on
                // to other processes as the original binder.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public IBinder getService(String serviceName) throws RemoteException {
                // Parcels come from a pool. The finally block recycles both on every exit path,
                // including the early fallback return and any exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    _data.writeString(serviceName);
                    // Flags 0 makes the call synchronous, so transact blocks until the reply
                    // Parcel is filled. It returns false when the target did not handle the code.
                    boolean _status = remote.transact(Stub.TRANSACTION_GET_SERVICE, _data, _reply, 0);
                    // fall back to the registered default implementation when the call is not handled
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback runs only when transact reports the call unhandled and a
                        // default has been registered. Otherwise execution continues to
                        // readException.
                        return getDefaultImpl().getService(serviceName);
                    }
                    // Must come before reading the result. It consumes the header written by
                    // writeNoException and rethrows any exception the serving side recorded in its
                    // place.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean checkPermission(String permission, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token is written first because the serving side's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{17, -60, 31, -123, 4, -51, 29, -39, 17, -50, 92, -57, 27, -55, 92, -30, 55, -45, 6, -29, 23, -57, 2, -50, 0}, new byte[]{}));
                    _data.writeString(permission);
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_CHECK_PERMISSION, _data, _reply, 0);
                    // If the remote side did not handle the code, the same two arguments are
                    // passed unchanged to the registered default implementation.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().checkPermission(permission, packageName);
                    }
                    _reply.readException();
                    // Decodes the int written by onTransact. Any non-zero value means true, so 1
                    // becomes true and 0 becomes false.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean grantUriAccess(Uri uri, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{81, -119, 95, -56, 68, -128, 93, -108, 81, -125, 28, -118, 91, -124, 28, -81, 119, -98, 70, -82, 87, -118, 66, -125, 64}, new byte[]{}));
                    // Writes the presence marker that onTransact reads: 1 followed by the Uri's
                    // own data, or only 0 for null. The package name then follows in both cases.
                    if (uri != null) {
                        _data.writeInt(1);
                        uri.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_GRANT_URI_ACCESS, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback receives the original Uri object, not the parceled copy.
                        return getDefaultImpl().grantUriAccess(uri, packageName);
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isInstalled(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{121, -95, 119, -32, 108, -88, 117, -68, 121, -85, 52, -94, 115, -84, 52, -121, 95, -74, 110, -122, 127, -94, 106, -85, 104}, new byte[]{}));
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_IS_INSTALLED, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isInstalled(packageName);
                    }
                    // readException is the step that surfaces a failure on the serving side,
                    // because it rethrows what was written there instead of the no-exception
                    // header.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getUidForPackage(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_GET_UID_FOR_PACKAGE, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getUidForPackage(packageName);
                    }
                    _reply.readException();
                    // The int is read exactly as onTransact wrote it.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.util.List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.util.List<ActivityManager.RunningAppProcessInfo> _result;
                try {
                    // This call sends only the token; getRunningAppProcesses takes no arguments.
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean _status = remote.transact(Stub.TRANSACTION_GET_RUNNING_APP_PROCESSES, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRunningAppProcesses();
                    }
                    _reply.readException();
                    // createTypedArrayList is the counterpart to writeTypedList. A list written as
                    // null comes back as null, and otherwise each element is built with
                    // RunningAppProcessInfo.CREATOR.
                    _result = _reply.createTypedArrayList(ActivityManager.RunningAppProcessInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRestricted(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{-40, -46, -42, -109, -51, -37, -44, -49, -40, -40, -107, -47, -46, -33, -107, -12, -2, -59, -49, -11, -34, -47, -53, -40, -55}, new byte[]{}));
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_IS_RESTRICTED, _data, _reply, 0);
                    // The same fallback rule applies here: an unhandled transact plus a registered
                    // default sends the call to that default.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isRestricted(packageName);
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEnabled(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{76, 96, 66, 33, 89, 105, 64, 125, 76, 106, 1, 99, 70, 109, 1, 70, 106, 119, 91, 71, 74, 99, 95, 106, 93}, new byte[]{}));
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_IS_ENABLED, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled(packageName);
                    }
                    _reply.readException();
                    // A reply int of 0 becomes false, and any other value becomes true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{98, -126, 108, -61, 119, -117, 110, -97, 98, -120, 47, -127, 104, -113, 47, -92, 68, -107, 117, -91, 100, -127, 113, -120, 115}, new byte[]{}));
                    // Only the token is sent, since isReady has no arguments.
                    boolean _status = remote.transact(Stub.TRANSACTION_IS_READY, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    // The boolean is read after readException, in the order onTransact writes it.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The state int is passed through as is. onTransact reads it with readInt and
                    // hands it straight to setState.
                    _data.writeInt(state);
                    boolean _status = remote.transact(Stub.TRANSACTION_SET_STATE, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Void methods call the default and then return explicitly, skipping
                        // readException, which would otherwise read a reply that was never
                        // written.
                        getDefaultImpl().setState(state);
                        return;
                    }
                    // With no result to read, this call only checks for and rethrows a recorded
                    // remote exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAllowed(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{77, -98, 67, -33, 88, -105, 65, -125, 77, -108, 0, -99, 71, -109, 0, -72, 107, -119, 90, -71, 75, -99, 94, -108, 92}, new byte[]{}));
                    _data.writeString(packageName);
                    boolean _status = remote.transact(Stub.TRANSACTION_IS_ALLOWED, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isAllowed(packageName);
                    }
                    _reply.readException();
                    // The int is decoded the same way as the other boolean replies.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int scheduleJob(JobInfo jobInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Mirrors the JobInfo marker onTransact expects: 1 and the job's parcel data
                    // for a non-null argument, or 0 alone for null.
                    if (jobInfo != null) {
                        _data.writeInt(1);
                        jobInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(Stub.TRANSACTION_SCHEDULE_JOB, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback gets the caller's JobInfo object directly.
                        return getDefaultImpl().scheduleJob(jobInfo);
                    }
                    _reply.readException();
                    // The int produced by the serving side's scheduleJob is returned unchanged.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // reset sends only the token and then checks the reply for an exception, just
                    // as setState does without its argument.
                    boolean _status = remote.transact(Stub.TRANSACTION_RESET, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().reset();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no behaviour: the value-returning methods give false, 0 or null, and the
     * two void methods do nothing. No call reads its arguments or throws.
     */
    class NullImpl implements IRemoteService {
        @Override
        public IBinder getService(String serviceName) throws RemoteException {
            // Returns null regardless of the requested name.
            return null;
        }

        @Override
        public boolean checkPermission(String permission, String packageName) throws RemoteException {
            return false;
        }

        @Override
        public boolean grantUriAccess(Uri uri, String packageName) throws RemoteException {
            return false;
        }

        @Override
        public boolean isInstalled(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public int getUidForPackage(String packageName) throws RemoteException {
            // Returns 0 for every package name, without looking anything up.
            return 0;
        }

        @Override
        public java.util.List<android.app.ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException {
            // Returns null rather than an empty list, so callers must handle null the same way as
            // a null reply decoded by Proxy2.
            return null;
        }

        @Override
        public boolean isRestricted(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public boolean isEnabled(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so this object has nothing that could be passed through Binder as
            // a remote endpoint.
            return null;
        }

        @Override
        public boolean isReady() throws RemoteException {
            return false;
        }

        /**
         * Does nothing with the given state.
         */
        @Override
        public void setState(int i) throws RemoteException {

        }

        @Override
        public boolean isAllowed(String packageName) throws RemoteException {
            return false;
        }

        @Override
        public int scheduleJob(JobInfo ji) throws RemoteException {
            // Returns 0 for every job, including a null one.
            return 0;
        }

        /**
         * Does nothing, like setState.
         */
        @Override
        public void reset() throws RemoteException {

        }
    }
}
