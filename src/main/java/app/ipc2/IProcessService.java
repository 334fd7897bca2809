/*
 * Defines a Binder IPC contract for package, process, service, activity, broadcast, job and
 * provider operations, together with the two halves that carry each call between processes. A
 * caller gets an IProcessService from Stub.asInterface. In the service's own process that is the
 * Stub itself. Elsewhere it is a Proxy that writes the arguments into a Parcel in a fixed order,
 * sends them under a numeric transaction code, and reads back the exception header and any result.
 * On the receiving side, Stub.onTransact switches on that code, reads the arguments back in the
 * same order, calls the matching abstract method and writes the reply. A process-wide fallback
 * held in Proxy.sDefaultImpl receives the call instead whenever the remote side reports that it
 * did not handle the code.
 */
package app.ipc2;

import android.app.IServiceConnection;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;

import com.bradaro.Data.VFTargetProcessInfo;

import java.util.List;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary. When
 * asInterface returns the local Stub, the same method instead runs directly on the calling thread
 * with no parceling.
 */
public interface IProcessService extends IInterface {


    /**
     * Each void method here maps to a transaction whose reply carries only the exception header.
     * Proxies pass flags 0 rather than a one-way flag, so callers still block until the remote
     * side has finished.
     */
    void stopPackage(String packageName) throws RemoteException;

    boolean isPackageRunning(String packageName) throws RemoteException;

    /**
     * The int result travels as a single readInt from the reply. Its meaning is left to the
     * implementation; the Default class returns 0.
     */
    int bindService(Intent service, ServiceInfo info, IServiceConnection conn, VFTargetProcessInfo processInfo) throws RemoteException;

    void sendBroadcastIntent(Intent intent, String userId) throws RemoteException;

    int installProvider(ProviderInfo info) throws RemoteException;

    /**
     * A null name returned by the implementation survives the round trip, because Parcel's string
     * encoding marks null separately from any text.
     */
    String getProcessName(int pid) throws RemoteException;

    boolean checkPermission(String permission, String packageName) throws RemoteException;

    /**
     * uid and pid are sent as two plain ints ahead of the nullable Notification and process info,
     * and the Stub reads them back in that same order.
     */
    void setServiceForeground(int uid, int pid, Notification notification, VFTargetProcessInfo process) throws RemoteException;

    int unbindService(IServiceConnection conn) throws RemoteException;

    void grantUriPermission(String packageName, String uri) throws RemoteException;

    void setDebugMode(boolean enabled) throws RemoteException;

    boolean isDebugMode() throws RemoteException;

    boolean isInstalled(String packageName) throws RemoteException;

    void killPackage(String packageName) throws RemoteException;

    void killApplication(String packageName, int uid) throws RemoteException;

    int getContentProvider(ProviderInfo info, String name) throws RemoteException;

    void unregisterReceiver(String receiver) throws RemoteException;

    void startService(Intent intent) throws RemoteException;

    void setPackageOwner(String packageName, String owner) throws RemoteException;

    int stopService(Intent name, ServiceInfo service) throws RemoteException;

    void startActivity(Intent intent) throws RemoteException;

    void clearPackageData(String packageName) throws RemoteException;

    void registerProcessObserver(IBinder observer) throws RemoteException;

    void setAutoLaunch(boolean enabled) throws RemoteException;

    void setPackageMode(String packageName, String mode) throws RemoteException;

    void clearAllState() throws RemoteException;

    void registerReceiver(IntentFilter filter, IBinder receiver, String packageName) throws RemoteException;

    /**
     * A null package list stays null across the call: writeStringList marks it with a negative
     * size, and createStringArrayList then returns null on the Stub side.
     */
    void setWhitelist(boolean enable, List<String> packages) throws RemoteException;

    void removeTask(String packageName) throws RemoteException;

    void forceStop(String packageName) throws RemoteException;

    /**
     * Returns null when the implementation returns null. The Stub writes a 0 presence flag, and
     * the Proxy maps that flag back to null.
     */
    ComponentName resolveService(Intent name, ServiceInfo service) throws RemoteException;

    void dumpState() throws RemoteException;

    void setPackageProperty(String packageName, String property) throws RemoteException;

    int countIntentReceivers(Intent intent) throws RemoteException;

    Intent resolveIntent(Intent intent) throws RemoteException;

    int stopServiceToken(Intent name, ServiceInfo service, String id) throws RemoteException;

    /**
     * The callback is sent as a strong Binder reference and rewrapped on the Stub side by
     * RemoteIntentService.Stub.asInterface, so the implementation can call into the caller's
     * process through it.
     */
    boolean registerCallback(RemoteIntentService callback, VFTargetProcessInfo info) throws RemoteException;

    int scheduleJob(JobInfo job) throws RemoteException;

    Intent startActivityForResult(Intent intent, Intent resultIntent, VFTargetProcessInfo info) throws RemoteException;

    Intent resolveActivity(Intent intent1, Intent intent2) throws RemoteException;

    /**
     * packageName sits between the connection Binder and the process info in the parcel. Adding or
     * moving an argument here means changing Proxy.bindServiceWithToken and the matching
     * onTransact case together.
     */
    int bindServiceWithToken(Intent service, ServiceInfo info, IServiceConnection conn, String packageName, VFTargetProcessInfo processInfo) throws RemoteException;

    void killBackground(String value) throws RemoteException;

    ComponentName startServiceAsUser(Intent service, ServiceInfo info, String packageName) throws RemoteException;

    /**
     * Subclass Stub to serve the interface: it is the Binder that receives transactions and
     * dispatches them to the abstract methods the subclass implements. Because the constructor
     * registers the instance with attachInterface, asInterface in the same process hands back this
     * object instead of a Proxy.
     */
    abstract class Stub extends Binder implements IProcessService {


        /**
         * These transaction codes are shared by Proxy and onTransact, and each method has exactly
         * one number. A client built with different numbers would reach a different method or fall
         * through to Binder's default handling. The codes start at 1, the value of
         * IBinder.FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_resolveIntent = 1;
        public static final int TRANSACTION_resolveActivity = 2;
        public static final int TRANSACTION_registerCallback = 3;
        public static final int TRANSACTION_killBackground = 4;
        public static final int TRANSACTION_setPackageProperty = 5;
        public static final int TRANSACTION_installProvider = 6;
        public static final int TRANSACTION_getContentProvider = 7;
        public static final int TRANSACTION_resolveService = 8;
        public static final int TRANSACTION_startServiceAsUser = 9;
        public static final int TRANSACTION_stopService = 10;
        public static final int TRANSACTION_stopServiceToken = 11;
        public static final int TRANSACTION_bindService = 12;
        public static final int TRANSACTION_bindServiceWithToken = 13;
        public static final int TRANSACTION_unbindService = 14;
        public static final int TRANSACTION_forceStop = 15;
        public static final int TRANSACTION_setPackageOwner = 16;
        public static final int TRANSACTION_startService = 17;
        public static final int TRANSACTION_sendBroadcastIntent = 18;
        public static final int TRANSACTION_dumpState = 19;
        public static final int TRANSACTION_setPackageMode = 20;
        public static final int TRANSACTION_grantUriPermission = 21;
        public static final int TRANSACTION_checkPermission = 22;
        public static final int TRANSACTION_isPackageRunning = 23;
        public static final int TRANSACTION_removeTask = 24;
        public static final int TRANSACTION_clearPackageData = 25;
        public static final int TRANSACTION_killPackage = 26;
        public static final int TRANSACTION_startActivityForResult = 27;
        public static final int TRANSACTION_countIntentReceivers = 28;
        public static final int TRANSACTION_registerReceiver = 29;
        public static final int TRANSACTION_registerProcessObserver = 30;
        public static final int TRANSACTION_startActivity = 31;
        public static final int TRANSACTION_getProcessName = 32;
        public static final int TRANSACTION_setAutoLaunch = 33;
        public static final int TRANSACTION_clearAllState = 34;
        public static final int TRANSACTION_killApplication = 35;
        public static final int TRANSACTION_unregisterReceiver = 36;
        public static final int TRANSACTION_stopPackage = 37;
        public static final int TRANSACTION_scheduleJob = 38;
        public static final int TRANSACTION_isInstalled = 39;
        public static final int TRANSACTION_setWhitelist = 40;
        public static final int TRANSACTION_isDebugMode = 41;
        public static final int TRANSACTION_setDebugMode = 42;
        public static final int TRANSACTION_setServiceForeground = 43;
        /**
         * This is the interface token that onTransact checks each incoming parcel against and
         * returns for INTERFACE_TRANSACTION. It is computed once, when the Stub class is
         * initialised.
         */
        public static final String DESCRIPTOR = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * attachInterface binds this Binder to the token, so that queryLocalInterface, called by
         * asInterface in this process, returns this object.
         */
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Installs the process-wide fallback that every Proxy uses when the remote side does not
         * handle a transaction. It can be set only once. For example, a first call with an
         * implementation stores it and returns true, and a second call then throws
         * IllegalStateException. A call with null while nothing is set stores nothing and returns
         * false.
         */
        public static boolean setDefaultImpl(IProcessService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and was attached
         * under DESCRIPTOR, the local object is returned and calls skip parceling. Otherwise a new
         * Proxy wraps the binder on every call, so two calls give two distinct proxies for the
         * same remote.
         */
        public static IProcessService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (IProcessService) (iin != null && iin instanceof IProcessService ? (IProcessService) iin : new Proxy(obj));
            }
        }

        /**
         * Reads the same static field that setDefaultImpl writes. Each Proxy method calls this to
         * decide whether an unhandled call has somewhere to go.
         */
        public static IProcessService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The Stub is its own Binder. That Binder is what a caller writes with writeStrongBinder
         * to hand this service to another process.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread for each incoming call. Each case checks the interface token,
         * reads the arguments in exactly the order the matching Proxy method wrote them, and calls
         * the implementation. It then writes the no-exception header and any result, and returns
         * true to report the call handled. Any other code goes to Binder.onTransact, and a false
         * from there is what makes a Proxy switch to the default implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // These locals are declared once because all cases of the switch share one scope. Each
            // case assigns a variable before reading it, so no value leaks from one call into the
            // next.
            boolean booleanValue;
            // firstArg is typed Object because it holds an Intent in most cases and an
            // IServiceConnection in the unbindService case, hence the cast at each use.
            Object firstArg;
            String stringArg;
            boolean booleanResult;
            IntentFilter filter;
            IBinder binder;
            String extraString;
            ComponentName component;
            Intent resultIntent;
            int intValue;
            VFTargetProcessInfo processInfo;
            switch (code) {
                case TRANSACTION_resolveIntent:
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException on a mismatch. As a result, a parcel built for another
                    // interface never reaches the argument reads.
                    data.enforceInterface(descriptor);
                    // A nullable Parcelable travels as a presence flag followed by the object: a
                    // flag of 0 gives null, and any other value means the object follows. For
                    // example, a Proxy call with a null intent writes just 0, and this line yields
                    // null without reading further.
                    Intent intent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    Intent resolved = this.resolveIntent(intent);
                    // writeNoException must come before any result, because the Proxy first
                    // consumes the exception header with readException and only then reads the
                    // payload.
                    reply.writeNoException();
                    // The result is framed like an argument: 1 and then the Intent, or 0 alone for
                    // null. Write flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object
                    // as a return value.
                    if (resolved != null) {
                        reply.writeInt(1);
                        resolved.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_resolveActivity:
                    data.enforceInterface(descriptor);
                    // intent was declared in the resolveIntent case and is reused here. The
                    // assignment before use is what satisfies Java's definite-assignment rule
                    // across switch cases.
                    intent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    Intent secondIntent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    resultIntent = this.resolveActivity(intent, secondIntent);
                    reply.writeNoException();
                    if (resultIntent != null) {
                        reply.writeInt(1);
                        resultIntent.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(descriptor);
                    // The callback arrives as a raw strong Binder and is turned back into an
                    // interface object by RemoteIntentService.Stub.asInterface before the
                    // implementation sees it.
                    RemoteIntentService callback = RemoteIntentService.Stub.asInterface(data.readStrongBinder());
                    // The process info is optional. It follows the Binder behind its own presence
                    // flag, matching the write order in Proxy.registerCallback.
                    processInfo = data.readInt() != 0 ? (VFTargetProcessInfo) VFTargetProcessInfo.CREATOR.createFromParcel(data) : null;
                    booleanValue = this.registerCallback(callback, processInfo);
                    reply.writeNoException();
                    // Booleans are sent as ints, 1 for true and 0 for false, and the Proxy treats
                    // any nonzero value as true.
                    reply.writeInt(booleanValue ? 1 : 0);
                    return true;
                case TRANSACTION_killBackground:
                    data.enforceInterface(descriptor);
                    // Strings need no presence flag, because Parcel's string encoding already
                    // represents null.
                    stringArg = data.readString();
                    this.killBackground(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPackageProperty:
                    data.enforceInterface(descriptor);
                    // The two strings are read in the order packageName then property. Both are
                    // plain strings, so a swapped order on either side would go unnoticed and
                    // exchange the values.
                    stringArg = data.readString();
                    String property = data.readString();
                    this.setPackageProperty(stringArg, property);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_installProvider:
                    data.enforceInterface(descriptor);
                    ProviderInfo providerInfo = data.readInt() != 0 ? (ProviderInfo) ProviderInfo.CREATOR.createFromParcel(data) : null;
                    // The int result is written unchanged after the no-exception header, and the
                    // Proxy reads it back with a single readInt.
                    intValue = this.installProvider(providerInfo);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_getContentProvider:
                    data.enforceInterface(descriptor);
                    // The ProviderInfo comes first behind its flag and the name string second, the
                    // order Proxy.getContentProvider writes them in.
                    providerInfo = data.readInt() != 0 ? (ProviderInfo) ProviderInfo.CREATOR.createFromParcel(data) : null;
                    String providerName = data.readString();
                    intValue = this.getContentProvider(providerInfo, providerName);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_resolveService:
                    data.enforceInterface(descriptor);
                    // The Intent flag and object come first, then the ServiceInfo flag and object.
                    // Swapping the writes in Proxy.resolveService without changing these reads
                    // would parse Intent bytes as a ServiceInfo.
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    ServiceInfo serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    component = this.resolveService((Intent) firstArg, serviceInfo);
                    reply.writeNoException();
                    // A null ComponentName is sent as a single 0, so Proxy.resolveService returns
                    // null rather than an empty component.
                    if (component != null) {
                        reply.writeInt(1);
                        component.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_startServiceAsUser:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    // extraString is read after both optional Parcelables, which is the position
                    // where Proxy.startServiceAsUser writes it.
                    extraString = data.readString();
                    component = this.startServiceAsUser((Intent) firstArg, serviceInfo, extraString);
                    reply.writeNoException();
                    if (component != null) {
                        reply.writeInt(1);
                        component.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_stopService:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    // stopService and stopServiceToken share this argument prefix but use
                    // different codes. This one ends after the ServiceInfo and reads no trailing
                    // string.
                    intValue = this.stopService((Intent) firstArg, serviceInfo);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_stopServiceToken:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    extraString = data.readString();
                    // The trailing string comes after both Parcelables. Reading it earlier would
                    // consume part of the Intent's bytes.
                    intValue = this.stopServiceToken((Intent) firstArg, serviceInfo, extraString);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_bindService:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    // The connection Binder sits between the ServiceInfo and the process info.
                    // IServiceConnection.Stub.asInterface turns it back into a callable
                    // connection.
                    IServiceConnection connection = IServiceConnection.Stub.asInterface(data.readStrongBinder());
                    processInfo = data.readInt() != 0 ? (VFTargetProcessInfo) VFTargetProcessInfo.CREATOR.createFromParcel(data) : null;
                    intValue = this.bindService((Intent) firstArg, serviceInfo, connection, processInfo);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_bindServiceWithToken:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    serviceInfo = data.readInt() != 0 ? (ServiceInfo) ServiceInfo.CREATOR.createFromParcel(data) : null;
                    connection = IServiceConnection.Stub.asInterface(data.readStrongBinder());
                    // Unlike the bindService case, this one reads an extra string between the
                    // connection and the process info. The two codes are therefore not
                    // interchangeable even though their other arguments match.
                    extraString = data.readString();
                    processInfo = data.readInt() != 0 ? (VFTargetProcessInfo) VFTargetProcessInfo.CREATOR.createFromParcel(data) : null;
                    intValue = this.bindServiceWithToken((Intent) firstArg, serviceInfo, connection, extraString, processInfo);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_unbindService:
                    data.enforceInterface(descriptor);
                    // Only the connection Binder is sent. asInterface returns null for a null
                    // Binder, so a Proxy call with a null conn reaches the implementation as null.
                    firstArg = IServiceConnection.Stub.asInterface(data.readStrongBinder());
                    intValue = this.unbindService((IServiceConnection) firstArg);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_forceStop:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.forceStop(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPackageOwner:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    String owner = data.readString();
                    this.setPackageOwner(stringArg, owner);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startService:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    // startService returns nothing to the caller, so only the exception header
                    // goes back even if the implementation fails to start anything.
                    this.startService((Intent) firstArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendBroadcastIntent:
                    data.enforceInterface(descriptor);
                    // The broadcast Intent is optional and precedes the string, which is read
                    // without a flag.
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    stringArg = data.readString();
                    this.sendBroadcastIntent((Intent) firstArg, stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_dumpState:
                    data.enforceInterface(descriptor);
                    // There are no arguments and no result: the parcel holds only the token, and
                    // the reply holds only the no-exception header.
                    this.dumpState();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setPackageMode:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    String mode = data.readString();
                    this.setPackageMode(stringArg, mode);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_grantUriPermission:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    String secondString = data.readString();
                    // Both values are plain strings, so the uri travels as text, not as a Uri
                    // Parcelable.
                    this.grantUriPermission(stringArg, secondString);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_checkPermission:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    secondString = data.readString();
                    // The two strings are read as permission then packageName, and the boolean
                    // answer goes back as 1 or 0.
                    booleanResult = this.checkPermission(stringArg, secondString);
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case TRANSACTION_isPackageRunning:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    booleanResult = this.isPackageRunning(stringArg);
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case TRANSACTION_removeTask:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.removeTask(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearPackageData:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.clearPackageData(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_killPackage:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.killPackage(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startActivityForResult:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    secondIntent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    processInfo = data.readInt() != 0 ? (VFTargetProcessInfo) VFTargetProcessInfo.CREATOR.createFromParcel(data) : null;
                    // Three optional Parcelables are read in the order Intent, Intent, process
                    // info, and the resulting Intent is framed with a presence flag like
                    // resolveIntent's result.
                    resultIntent = this.startActivityForResult((Intent) firstArg, secondIntent, processInfo);
                    reply.writeNoException();
                    if (resultIntent != null) {
                        reply.writeInt(1);
                        resultIntent.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_countIntentReceivers:
                    data.enforceInterface(descriptor);
                    intent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    // The count comes back as a raw int with no presence flag.
                    intValue = this.countIntentReceivers(intent);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_registerReceiver:
                    data.enforceInterface(descriptor);
                    // The IntentFilter is optional and comes first. The receiver Binder after it
                    // needs no flag, because writeStrongBinder already encodes null.
                    filter = data.readInt() != 0 ? (IntentFilter) IntentFilter.CREATOR.createFromParcel(data) : null;
                    // The receiver stays a raw IBinder. No asInterface wrapping happens here, so
                    // the implementation decides how to talk to it.
                    binder = data.readStrongBinder();
                    extraString = data.readString();
                    this.registerReceiver(filter, binder, extraString);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerProcessObserver:
                    data.enforceInterface(descriptor);
                    // The observer Binder is the only argument and is passed on unwrapped.
                    binder = data.readStrongBinder();
                    this.registerProcessObserver(binder);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startActivity:
                    data.enforceInterface(descriptor);
                    firstArg = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    this.startActivity((Intent) firstArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getProcessName:
                    data.enforceInterface(descriptor);
                    // The pid is a bare int read without any flag. The String result goes back
                    // with writeString, which preserves null.
                    intValue = data.readInt();
                    stringArg = this.getProcessName(intValue);
                    reply.writeNoException();
                    reply.writeString(stringArg);
                    return true;
                case TRANSACTION_setAutoLaunch:
                    data.enforceInterface(descriptor);
                    // Any nonzero int reads as true, so only the 0 that the Proxy writes for false
                    // gives false.
                    booleanValue = data.readInt() != 0;
                    this.setAutoLaunch(booleanValue);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_clearAllState:
                    data.enforceInterface(descriptor);
                    this.clearAllState();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_killApplication:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    // The string is read before the int, mirroring Proxy.killApplication, which
                    // writes packageName and then uid.
                    intValue = data.readInt();
                    this.killApplication(stringArg, intValue);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterReceiver:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.unregisterReceiver(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopPackage:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    this.stopPackage(stringArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_scheduleJob:
                    data.enforceInterface(descriptor);
                    // A null JobInfo arrives as null, and the int the implementation returns is
                    // sent back as is.
                    JobInfo jobInfo = data.readInt() != 0 ? (JobInfo) JobInfo.CREATOR.createFromParcel(data) : null;
                    intValue = this.scheduleJob(jobInfo);
                    reply.writeNoException();
                    reply.writeInt(intValue);
                    return true;
                case TRANSACTION_isInstalled:
                    data.enforceInterface(descriptor);
                    stringArg = data.readString();
                    booleanResult = this.isInstalled(stringArg);
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case TRANSACTION_setWhitelist:
                    data.enforceInterface(descriptor);
                    booleanValue = data.readInt() != 0;
                    // createStringArrayList rebuilds the list written by writeStringList. A list
                    // sent as null comes back as null, and an empty list comes back as an empty
                    // list.
                    List<String> packages = data.createStringArrayList();
                    this.setWhitelist(booleanValue, packages);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isDebugMode:
                    data.enforceInterface(descriptor);
                    // This case takes no arguments after the token and answers with a single
                    // boolean int.
                    booleanResult = this.isDebugMode();
                    reply.writeNoException();
                    reply.writeInt(booleanResult ? 1 : 0);
                    return true;
                case TRANSACTION_setDebugMode:
                    data.enforceInterface(descriptor);
                    booleanValue = data.readInt() != 0;
                    this.setDebugMode(booleanValue);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setServiceForeground:
                    data.enforceInterface(descriptor);
                    // uid and pid arrive as two plain ints in that order, ahead of the optional
                    // Notification and process info.
                    intValue = data.readInt();
                    int secondInt = data.readInt();
                    Notification notification = data.readInt() != 0 ? (Notification) Notification.CREATOR.createFromParcel(data) : null;
                    processInfo = data.readInt() != 0 ? (VFTargetProcessInfo) VFTargetProcessInfo.CREATOR.createFromParcel(data) : null;
                    this.setServiceForeground(intValue, secondInt, notification, processInfo);
                    reply.writeNoException();
                    return true;
                // INTERFACE_TRANSACTION is the system code for asking a Binder its descriptor. It
                // is answered without enforceInterface, since the request is how a caller learns
                // the token.
                case INTERFACE_TRANSACTION:
                    // Answer with the descriptor.
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Codes this switch does not list go to Binder's own handling. For codes
                    // Binder does not know either, the result is false, which Proxy methods treat
                    // as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }


        /**
         * Client side of the interface, wrapping a Binder from another process. Each method takes
         * two parcels from the pool, writes the token and arguments, calls transact synchronously,
         * reads the exception header and result, and recycles both parcels in finally. When
         * transact returns false and a default implementation is set, the call is instead repeated
         * on that default with the original arguments.
         */
        public static class Proxy implements IProcessService {
            /**
             * This is the remote Binder that every call is sent to. asBinder returns it so that
             * the proxy can itself be written into another parcel.
             */
            public IBinder remote;
            // Used when the remote side does not handle a transaction
            public static IProcessService sDefaultImpl;

            /**
             * Stub.asInterface builds a Proxy only for a non-null binder that has no local
             * interface under DESCRIPTOR.
             */
            public Proxy(IBinder remote) {
                this.remote = remote;
            }


            /**
             * Sends the flag as 1 or 0 under TRANSACTION_setDebugMode. If the remote handled the
             * call, or there is no default, the exception header is checked and the method
             * returns. Only an unhandled call with a default set is forwarded to the default.
             */
            @Override
            public void setDebugMode(boolean visible) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first because the Stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeInt(visible ? 1 : 0);
                    // The condition means handled remotely, or nothing to fall back to. If the
                    // code was not handled and there is no default, the reply is empty, so
                    // readException reads a header of 0 and returns without throwing.
                    if (this.remote.transact(TRANSACTION_setDebugMode, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setDebugMode(visible);
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException or the default implementation throws. Nothing may read reply
                    // after this point.
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The test is written the other way round from the void methods: not handled and a
             * default present goes to the default, and every other case reads the reply. The two
             * forms select the same paths.
             */
            @Override
            public boolean isDebugMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{76, -12, 66, -75, 89, -3, 64, -23, 76, -2, 1, -9, 70, -7, 1, -46, 124, -8, 78, -9, 74, -38, 76, -17, 70, -19, 70, -17, 86, -42, 78, -11, 78, -4, 74, -23}, new byte[]{}));
                    // For example, if the remote returns false and no default is set, control
                    // falls through to the empty reply. The header reads as 0 and the result int
                    // as 0, so the method returns false.
                    if (!this.remote.transact(TRANSACTION_isDebugMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().isDebugMode();
                        return _result;
                    }
                    reply.readException();
                    // Any nonzero int means true; the Stub writes only 1 or 0.
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Follows the same pattern as isDebugMode with one String argument; a null packageName
             * is carried as null.
             */
            @Override
            public boolean isInstalled(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-126, -43, -116, -108, -105, -36, -114, -56, -126, -33, -49, -42, -120, -40, -49, -13, -78, -39, -128, -42, -124, -5, -126, -50, -120, -52, -120, -50, -104, -9, -128, -44, -128, -35, -124, -56}, new byte[]{}));
                    data.writeString(packageName);
                    if (!this.remote.transact(TRANSACTION_isInstalled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback is given the caller's original packageName, not anything
                        // read back from the parcel, and its answer is returned directly.
                        _result = Stub.getDefaultImpl().isInstalled(packageName);
                        return _result;
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends one String argument, and the reply carries only the exception header.
             */
            @Override
            public void killPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_killPackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().killPackage(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The String is written before the int, the order in which the Stub's killApplication
             * case reads them.
             */
            @Override
            public void killApplication(String packageName, int uid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    data.writeInt(uid);
                    if (this.remote.transact(TRANSACTION_killApplication, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().killApplication(packageName, uid);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Writes the optional ProviderInfo behind a presence flag, then the name string, and
             * returns the int the implementation produced.
             */
            @Override
            public int getContentProvider(ProviderInfo info, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null info is sent as 0 alone. Write flag 0 marks the object as an argument
                    // rather than a return value.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeString(name);
                    if (!this.remote.transact(TRANSACTION_getContentProvider, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getContentProvider(info, name);
                        // Returning from inside try still runs finally, so both parcels are
                        // recycled before the value reaches the caller.
                        return _result;
                    }

                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * The receiver is identified here by a String, while registerReceiver takes a filter
             * and an IBinder. Nothing in this interface ties the two calls together.
             */
            @Override
            public void unregisterReceiver(String receiver) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(receiver);
                    if (this.remote.transact(TRANSACTION_unregisterReceiver, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().unregisterReceiver(receiver);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends the Intent behind a presence flag and waits for the exception header; a null
             * intent reaches the implementation as null.
             */
            @Override
            public void startService(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_startService, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startService(intent);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The two strings go as packageName then owner. Swapping them here without changing
             * the Stub would silently exchange the values, since both are plain strings.
             */
            @Override
            public void setPackageOwner(String packageName, String owner) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    data.writeString(owner);
                    if (this.remote.transact(TRANSACTION_setPackageOwner, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPackageOwner(packageName, owner);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Writes the Intent and ServiceInfo, each behind its own flag, and returns the int
             * from the reply. The remote path reads and returns inside the if, and the fallback
             * result is returned after finally has run.
             */
            @Override
            public int stopService(Intent name, ServiceInfo service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (name != null) {
                        data.writeInt(1);
                        name.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_stopService, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The int is read only after readException, because the header precedes
                        // the payload in the reply.
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().stopService(name, service);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends one optional Intent and reads back only the exception header, so a failure
             * shows up only as a rethrown exception.
             */
            @Override
            public void startActivity(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_startActivity, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().startActivity(intent);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends one String argument and waits for the exception header.
             */
            @Override
            public void clearPackageData(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_clearPackageData, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().clearPackageData(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The observer is written with writeStrongBinder, which keeps a live reference to it
             * in the remote process; null is written as a null Binder.
             */
            @Override
            public void registerProcessObserver(IBinder observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeStrongBinder(observer);
                    if (this.remote.transact(TRANSACTION_registerProcessObserver, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().registerProcessObserver(observer);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends the flag as 1 or 0; the Stub reads any nonzero value as true.
             */
            @Override
            public void setAutoLaunch(boolean open) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeInt(open ? 1 : 0);
                    if (this.remote.transact(TRANSACTION_setAutoLaunch, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setAutoLaunch(open);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Returns the wrapped remote Binder, not the proxy, so passing this proxy along sends
             * the original service.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            /**
             * The two strings go as packageName then mode, matching the Stub's setPackageMode
             * case.
             */
            @Override
            public void setPackageMode(String packageName, String mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    data.writeString(mode);
                    if (this.remote.transact(TRANSACTION_setPackageMode, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPackageMode(packageName, mode);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * This method is not part of IProcessService. It computes the token again on each call
             * rather than reading Stub.DESCRIPTOR.
             */
            public String getInterfaceDescriptor() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }


            /**
             * Only the token is sent, and the remote answer is just the exception header.
             */
            @Override
            public void clearAllState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.remote.transact(TRANSACTION_clearAllState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().clearAllState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The parcel holds the token, the IntentFilter flag and object, the receiver Binder
             * and the package string, in that order. The Stub's registerReceiver case reads
             * exactly this sequence.
             */
            @Override
            public void registerReceiver(IntentFilter filter, IBinder receiver, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (filter != null) {
                        data.writeInt(1);
                        filter.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeStrongBinder(receiver);
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_registerReceiver, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().registerReceiver(filter, receiver, packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The boolean goes as 1 or 0 ahead of the list. writeStringList writes the size and
             * then each string, or a negative size for a null list.
             */
            @Override
            public void setWhitelist(boolean enable, List<String> packages) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeInt(enable ? 1 : 0);
                    data.writeStringList(packages);
                    if (this.remote.transact(TRANSACTION_setWhitelist, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setWhitelist(enable, packages);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends one String argument; the reply carries only the exception header.
             */
            @Override
            public void removeTask(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_removeTask, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeTask(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends one String argument and waits for the remote side to finish before returning.
             */
            @Override
            public void forceStop(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_forceStop, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().forceStop(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Sends two optional Parcelables and gets one optional ComponentName back; a 0 flag in
             * the reply yields null.
             */
            @Override
            public ComponentName resolveService(Intent name, ServiceInfo service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ComponentName _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (name != null) {
                        data.writeInt(1);
                        name.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_resolveService, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The reply is read in the order the Stub wrote it: the flag, and then a
                        // ComponentName only when the flag is nonzero.
                        _result = reply.readInt() != 0 ? (ComponentName) ComponentName.CREATOR.createFromParcel(reply) : null;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().resolveService(name, service);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Nothing beyond the exception header is read back, so whatever the implementation
             * produces stays on the remote side.
             */
            @Override
            public void dumpState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.remote.transact(TRANSACTION_dumpState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().dumpState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The two strings go as packageName then property, the order the Stub's case reads
             * them.
             */
            @Override
            public void setPackageProperty(String packageName, String property) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    data.writeString(property);
                    if (this.remote.transact(TRANSACTION_setPackageProperty, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setPackageProperty(packageName, property);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The count comes back as a raw int, while the Default class returns 0.
             */
            @Override
            public int countIntentReceivers(Intent info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_countIntentReceivers, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().countIntentReceivers(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * The Intent goes out behind a flag, and the answer comes back the same way: 0 for
             * null, or 1 and the Intent.
             */
            @Override
            public Intent resolveIntent(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Intent _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_resolveIntent, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(reply) : null;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().resolveIntent(intent);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Uses the same layout as stopService with a trailing id string, sent under its own
             * code.
             */
            @Override
            public int stopServiceToken(Intent name, ServiceInfo service, String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (name != null) {
                        data.writeInt(1);
                        name.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeString(id);
                    if (this.remote.transact(TRANSACTION_stopServiceToken, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().stopServiceToken(name, service, id);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Passes the callback's Binder, or null when callback is null, followed by the
             * optional process info. Returns the implementation's boolean answer.
             */
            @Override
            public boolean registerCallback(RemoteIntentService callback, VFTargetProcessInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-114, -92, -128, -27, -101, -83, -126, -71, -114, -82, -61, -89, -124, -87, -61, -126, -66, -88, -116, -89, -120, -118, -114, -65, -124, -67, -124, -65, -108, -122, -116, -91, -116, -84, -120, -71}, new byte[]{}));
                    // Only the Binder crosses the process boundary; the receiving side rebuilds an
                    // interface object from it.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_registerCallback, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A reply int of 1 means true; any nonzero value would also read as true.
                        _result = reply.readInt() != 0;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().registerCallback(callback, info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends the optional JobInfo behind a flag and returns the int the implementation
             * produced.
             */
            @Override
            public int scheduleJob(JobInfo job) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (job != null) {
                        data.writeInt(1);
                        job.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_scheduleJob, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().scheduleJob(job);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends three optional Parcelables, each behind its own flag, in the order name,
             * service, info; service is an Intent like name. Returns the Intent the implementation
             * produced, or null.
             */
            @Override
            public Intent startActivityForResult(Intent name, Intent service, VFTargetProcessInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Intent _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (name != null) {
                        data.writeInt(1);
                        name.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_startActivityForResult, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(reply) : null;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().startActivityForResult(name, service, info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Both Intents are optional and go in parameter order. The result is framed with a
             * presence flag and may be null.
             */
            @Override
            public Intent resolveActivity(Intent intent1, Intent intent2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Intent _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (intent1 != null) {
                        data.writeInt(1);
                        intent1.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (intent2 != null) {
                        data.writeInt(1);
                        intent2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_resolveActivity, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(reply) : null;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().resolveActivity(intent1, intent2);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * The parcel holds the Intent flag and object, the ServiceInfo flag and object, the
             * connection Binder, and the process info flag and object, in that order. Returns the
             * int from the implementation.
             */
            @Override
            public int bindService(Intent service, ServiceInfo info, IServiceConnection conn, VFTargetProcessInfo pinfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The connection is passed as its Binder so that the remote side receives a
                    // callable reference; a null conn writes a null Binder.
                    data.writeStrongBinder(conn != null ? conn.asBinder() : null);
                    if (pinfo != null) {
                        data.writeInt(1);
                        pinfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_bindService, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().bindService(service, info, conn, pinfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Uses the same layout as bindService with packageName inserted after the connection
             * Binder. Keeping that position is what lets the Stub's bindServiceWithToken case read
             * the process info correctly.
             */
            @Override
            public int bindServiceWithToken(Intent service, ServiceInfo info, IServiceConnection conn, String packageName, VFTargetProcessInfo pinfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeStrongBinder(conn != null ? conn.asBinder() : null);
                    data.writeString(packageName);
                    if (pinfo != null) {
                        data.writeInt(1);
                        pinfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_bindServiceWithToken, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().bindServiceWithToken(service, info, conn, packageName, pinfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends one String argument under TRANSACTION_killBackground and reads back only the
             * exception header.
             */
            @Override
            public void killBackground(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(value);
                    if (this.remote.transact(TRANSACTION_killBackground, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().killBackground(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * packageName follows the two Parcelables, and the result is an optional ComponentName
             * that may be null.
             */
            @Override
            public ComponentName startServiceAsUser(Intent service, ServiceInfo info, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                ComponentName _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (service != null) {
                        data.writeInt(1);
                        service.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_startServiceAsUser, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt() != 0 ? (ComponentName) ComponentName.CREATOR.createFromParcel(reply) : null;
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().startServiceAsUser(service, info, packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends only the connection Binder and returns the int result.
             */
            @Override
            public int unbindService(IServiceConnection conn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeStrongBinder(conn != null ? conn.asBinder() : null);
                    if (this.remote.transact(TRANSACTION_unbindService, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().unbindService(conn);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * The uri is a plain String, so it is sent with writeString rather than as a
             * Parcelable.
             */
            @Override
            public void grantUriPermission(String packageName, String uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    data.writeString(uri);
                    if (this.remote.transact(TRANSACTION_grantUriPermission, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().grantUriPermission(packageName, uri);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * The ints go as uid then pid, followed by the optional Notification and process info;
             * the Stub reads them in this order.
             */
            @Override
            public void setServiceForeground(int uid, int pid, Notification notification, VFTargetProcessInfo process) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeInt(uid);
                    data.writeInt(pid);
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (process != null) {
                        data.writeInt(1);
                        process.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_setServiceForeground, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setServiceForeground(uid, pid, notification, process);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Uses the same not-handled-and-default test as isDebugMode, and returns true only
             * when the reply int is nonzero.
             */
            @Override
            public boolean checkPermission(String permission, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean mResult;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-37, -73, -43, -10, -50, -66, -41, -86, -37, -67, -106, -76, -47, -70, -106, -111, -21, -69, -39, -76, -35, -103, -37, -84, -47, -82, -47, -84, -63, -107, -39, -74, -39, -65, -35, -86}, new byte[]{}));
                    data.writeString(permission);
                    data.writeString(packageName);
                    if (!this.remote.transact(TRANSACTION_checkPermission, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        mResult = Stub.getDefaultImpl().checkPermission(permission, packageName);
                        return mResult;
                    }

                    reply.readException();
                    mResult = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return mResult;
            }


            /**
             * Sends the package name and returns the boolean from the reply, or the fallback's
             * answer when the remote did not handle the code.
             */
            @Override
            public boolean isPackageRunning(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{-52, -78, -62, -13, -39, -69, -64, -81, -52, -72, -127, -79, -58, -65, -127, -108, -4, -66, -50, -79, -54, -100, -52, -87, -58, -85, -58, -87, -42, -112, -50, -77, -50, -70, -54, -81}, new byte[]{}));
                    data.writeString(packageName);
                    if (!this.remote.transact(TRANSACTION_isPackageRunning, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().isPackageRunning(packageName);
                        return _result;
                    }

                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * Sends one String argument; the reply carries only the exception header.
             */
            @Override
            public void stopPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(packageName);
                    if (this.remote.transact(TRANSACTION_stopPackage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().stopPackage(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Written with if/else instead of an early return, but the paths match the other void
             * methods. An unhandled call with a default goes to the default; otherwise the
             * exception header is checked.
             */
            @Override
            public void sendBroadcastIntent(Intent intent, String userId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeString(userId);
                    if (!this.remote.transact(TRANSACTION_sendBroadcastIntent, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendBroadcastIntent(intent, userId);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the optional ProviderInfo and returns the int read after the exception header.
             */
            @Override
            public int installProvider(ProviderInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (this.remote.transact(TRANSACTION_installProvider, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readInt();
                        return _result;
                    }

                    _result = Stub.getDefaultImpl().installProvider(info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }


            /**
             * The pid goes as a plain int, and the result is a String that may be null.
             */
            @Override
            public String getProcessName(int pid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String mRes;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeInt(pid);
                    if (this.remote.transact(TRANSACTION_getProcessName, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The string is read only after readException, mirroring the Stub, which
                        // writes the no-exception header before the name.
                        mRes = reply.readString();
                        return mRes;
                    }

                    mRes = Stub.getDefaultImpl().getProcessName(pid);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return mRes;
            }

        }
    }

    // No-op implementation: every call does nothing and returns a default value.
    class Default implements IProcessService {
        /**
         * Does nothing, so a fallback built from Default silently ignores these requests.
         */
        @Override
        public void stopPackage(String packageName) throws RemoteException {}

        @Override
        public boolean isPackageRunning(String packageName) throws RemoteException {
            // Returns false whatever package is asked about.
            return false;
        }

        @Override
        public int bindService(Intent service, ServiceInfo info, IServiceConnection conn, VFTargetProcessInfo processInfo)
                throws RemoteException {
            // Returns 0 without reading any argument.
            return 0;
        }

        @Override
        public void sendBroadcastIntent(Intent intent, String userId) throws RemoteException {}

        @Override
        public int installProvider(ProviderInfo info) throws RemoteException {
            return 0;
        }

        @Override
        public String getProcessName(int pid) throws RemoteException {
            // Returns null, so callers that end up on this fallback must handle a missing name.
            return null;
        }

        @Override
        public boolean checkPermission(String permission, String packageName) throws RemoteException {
            // Reports every permission as not granted.
            return false;
        }

        @Override
        public void setServiceForeground(int uid, int pid, Notification notification, VFTargetProcessInfo process) throws RemoteException {}

        @Override
        public int unbindService(IServiceConnection conn) throws RemoteException {
            return 0;
        }

        @Override
        public void grantUriPermission(String packageName, String uri) throws RemoteException {}

        @Override
        public void setDebugMode(boolean enabled) throws RemoteException {}

        @Override
        public boolean isDebugMode() throws RemoteException {
            // Reports debug mode as off regardless of any earlier setDebugMode call, since nothing
            // is stored.
            return false;
        }

        @Override
        public boolean isInstalled(String packageName) throws RemoteException {
            // Returns false for every package.
            return false;
        }

        @Override
        public void killPackage(String packageName) throws RemoteException {}

        @Override
        public void killApplication(String packageName, int uid) throws RemoteException {}

        @Override
        public int getContentProvider(ProviderInfo info, String name) throws RemoteException {
            return 0;
        }

        @Override
        public void unregisterReceiver(String receiver) throws RemoteException {}

        @Override
        public void startService(Intent intent) throws RemoteException {}

        @Override
        public void setPackageOwner(String packageName, String owner) throws RemoteException {}

        @Override
        public int stopService(Intent name, ServiceInfo service) throws RemoteException {
            return 0;
        }

        @Override
        public void startActivity(Intent intent) throws RemoteException {}

        @Override
        public void clearPackageData(String packageName) throws RemoteException {}

        @Override
        public void registerProcessObserver(IBinder observer) throws RemoteException {}

        @Override
        public void setAutoLaunch(boolean enabled) throws RemoteException {}

        /**
         * Returns null because a Default is not backed by any Binder, so it cannot be written into
         * a parcel as a live service.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void setPackageMode(String packageName, String mode) throws RemoteException {}

        @Override
        public void clearAllState() throws RemoteException {}

        @Override
        public void registerReceiver(IntentFilter filter, IBinder receiver, String packageName) throws RemoteException {}

        @Override
        public void setWhitelist(boolean enable, List<String> packages) throws RemoteException {}

        @Override
        public void removeTask(String packageName) throws RemoteException {}

        @Override
        public void forceStop(String packageName) throws RemoteException {}

        @Override
        public ComponentName resolveService(Intent name, ServiceInfo service) throws RemoteException {
            // Returns null, the same value a Proxy produces when the remote side sends a 0
            // presence flag.
            return null;
        }

        @Override
        public void dumpState() throws RemoteException {}

        @Override
        public void setPackageProperty(String packageName, String property) throws RemoteException {}

        @Override
        public int countIntentReceivers(Intent intent) throws RemoteException {
            return 0;
        }

        @Override
        public Intent resolveIntent(Intent intent) throws RemoteException {
            // Returns null, matching the Proxy's result for a reply flag of 0.
            return null;
        }

        @Override
        public int stopServiceToken(Intent name, ServiceInfo service, String id) throws RemoteException {
            return 0;
        }

        @Override
        public boolean registerCallback(RemoteIntentService callback, VFTargetProcessInfo info) throws RemoteException {
            // Reports every registration as refused by returning false.
            return false;
        }

        @Override
        public int scheduleJob(JobInfo job) throws RemoteException {
            return 0;
        }

        @Override
        public Intent startActivityForResult(Intent intent, Intent resultIntent, VFTargetProcessInfo info) throws RemoteException {
            // Returns null without starting anything.
            return null;
        }

        @Override
        public Intent resolveActivity(Intent intent1, Intent intent2) throws RemoteException {
            // Returns null for any pair of Intents.
            return null;
        }

        @Override
        public int bindServiceWithToken(Intent service, ServiceInfo info, IServiceConnection conn, String packageName,
                VFTargetProcessInfo processInfo) throws RemoteException {
            return 0;
        }

        @Override
        public void killBackground(String value) throws RemoteException {}

        @Override
        public ComponentName startServiceAsUser(Intent service, ServiceInfo info, String packageName) throws RemoteException {
            // Returns null, which callers cannot tell apart from a remote implementation returning
            // null.
            return null;
        }
    }
}
