/*
 * Runs an account manager inside a bound service. onBind hands clients one Binder whose state is a
 * per-user cache of HEAccount records, saved to a parcel-encoded file, plus a per-type map of
 * authenticator services found by scanning installed packages. Simple calls such as passwords,
 * user data, tokens and visibility are answered from the cache under cacheLock and then persisted.
 * Calls that need the authenticator create a Session, which registers itself, binds the
 * authenticator, runs its request once connected and relays the authenticator's callbacks to the
 * caller's response. initialize must run before the cache is used; onCreate runs it at once or
 * queues it until AppManager is ready.
 */
package he.service;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.IAccountManagerResponse;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.IServiceConnection;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import androidx.annotation.Keep;

import app.provider2.ServiceBridge;

import strings.StringDecoder;

import events.PackageListener;
import events.PackageMonitor;
import events.Task;
import events.TaskQueue;

import he.client.account.HEAccount;
import he.client.account.HEToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ipc.IHEAccountManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.loader.AppContextHolder;

import app.device.LogFacade;

import app.broadcast.AppManager;

import app.interrupt.ReflectionUtils;

/**
 * 账户管理服务
 */
public final class HEAccountManagerService extends Service {

    /**
     * Holder object; its only role in this file is to nest the Binder implementation type.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * A single Binder per service instance. onBind returns this same object to every client, so
     * all bound clients share one account cache and one session table.
     */
    public final Companion.HEAccountManagerServiceImpl accountManagerImpl = new Companion.HEAccountManagerServiceImpl();

    /**
     * Static accessor that lets the anonymous Task and PackageListener created in onCreate reach
     * the implementation of the enclosing service.
     */
    public static final Companion.HEAccountManagerServiceImpl access$getAccountManagerImpl(HEAccountManagerService service) {
        return service.accountManagerImpl;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The intent is not inspected: every bind gets the same stub. The catch only logs and
        // turns a failure into a null binder.
        try {
            return this.accountManagerImpl;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initialize calls refreshAuthenticators, which queries AppManager, so loading waits for
        // AppManager. If it is not yet initialized, the work is posted to TaskQueue and the cache
        // stays empty until that task runs.
        if (AppManager.Companion.getInstance().isInitialized()) {
            this.accountManagerImpl.initialize();
        } else {
            TaskQueue.INSTANCE.post(new Task() {
                @Override
                public void run() {
                    HEAccountManagerService.access$getAccountManagerImpl(HEAccountManagerService.this).initialize();
                }
            });
        }
        // Rescans authenticators when the changed package's name equals one decoded package name.
        // A null PackageInfo is compared as a null name. Passing null to refreshAuthenticators
        // means the query is not limited to one package.
        PackageMonitor.Companion.getInstance().addListener(new PackageListener() {
            @Override
            public void onPackageChanged(PackageInfo packageInfo) {
                if (Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        packageInfo == null ? null : packageInfo.packageName)) {
                    HEAccountManagerService.access$getAccountManagerImpl(HEAccountManagerService.this).refreshAuthenticators(null);
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is Service.START_STICKY: if the process is killed, the system may recreate the service
        // without redelivering the last intent.
        return 1;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Binder side of the account manager. Stored accounts live in accountsByUser and are
         * written to disk by persistAccounts after each change. Authenticator-backed requests go
         * through Session subclasses that are tracked in sessions until they close.
         */
        public static final class HEAccountManagerServiceImpl extends IHEAccountManager.Stub {

            /**
             * Set only after the user-0 authenticator map exists and loadAccountsFromFile returned
             * without throwing, so a failed start leaves it false and a later initialize call
             * tries again.
             */
            public boolean initialized;
            /**
             * Wall-clock time in milliseconds of the last throttled change broadcast. It is
             * written as the last field of the account file and compared against checkInInterval
             * in maybeNotifyAccountsChanged.
             */
            public long lastAccountChangeTime;
            /**
             * Lazily resolved by getAccountFile; once set, later calls reuse it without touching
             * the context again.
             */
            public File accountConfFile;
            /**
             * Only reached through its getter and setter in this file; no read or write path here
             * uses it.
             */
            public File accountVisibilityConfFile;

            /**
             * Open sessions keyed by Session.toString(). An entry is added in the Session
             * constructor and removed in close, and that removal is the guard that lets close run
             * its cleanup at most once per session.
             */
            public final LinkedHashMap<String, Session> sessions = new LinkedHashMap<>();

            /**
             * Accounts grouped by user id. A user's list is created on first add or first load of
             * one of its accounts, so an absent entry means the user has no stored accounts.
             */
            public final SparseArray<List<HEAccount>> accountsByUser = new SparseArray<>();

            /**
             * Authenticator map per user, keyed by account type. Only user 0 is ever filled, in
             * initialize and refreshAuthenticators, so lookups for any other user id return null.
             */
            public final SparseArray<Map<String, AuthenticatorInfo>> authenticatorsByUser = new SparseArray<>();

            /**
             * Guards accountsByUser and the HEAccount objects in it. findAccountByNameAndType also
             * takes it, and re-entry from a method that already holds it is allowed because Java
             * monitors are reentrant.
             */
            public final Object cacheLock = new Object();

            /**
             * Captured when the implementation is constructed and used to load authenticator XML
             * and resources during parsing.
             */
            public final Context context = AppContextHolder.Companion.getInstance().getContext();

            /**
             * Minimum gap in milliseconds between the extra broadcasts sent by
             * maybeNotifyAccountsChanged; the constructor sets it to 43,200,000, which is 12
             * hours.
             */
            public final long checkInInterval;

            /**
             * Pairs a parsed AuthenticatorDescription with the ServiceInfo to bind for that
             * account type; built in parseAuthenticatorServices and handed to each Session.
             */
            public final class AuthenticatorInfo {

                public final AuthenticatorDescription description;

                public final ServiceInfo serviceInfo;

                public AuthenticatorInfo(AuthenticatorDescription authenticatorDescription, ServiceInfo serviceInfo2) {
                    this.description = authenticatorDescription;
                    this.serviceInfo = serviceInfo2;
                }

                public final AuthenticatorDescription getDescription() {
                    return this.description;
                }

                public final ServiceInfo getServiceInfo() {
                    return this.serviceInfo;
                }
            }

            /**
             * One asynchronous request to an authenticator. The constructor registers the session
             * and watches the caller's binder; bindAuthenticator starts the bind;
             * onServiceConnected stores the authenticator and calls performRequest. The
             * authenticator then answers through onResult, onError or onRequestContinued on this
             * object, which forwards to the caller's response. close unregisters, unlinks and
             * unbinds.
             */
            public abstract class Session extends IAccountAuthenticatorResponse.Stub implements IBinder.DeathRecipient, ServiceConnection {
                /**
                 * resultCount, numRequestContinued and numErrors are counters whose values are
                 * only read back through describe and the resultCount accessors.
                 */
                public int resultCount;

                /**
                 * Set when the service connects and cleared on disconnect or unbind; a null value
                 * means no authenticator is currently usable.
                 */
                public IAccountAuthenticator authenticator;
                public int numRequestContinued;
                public int numErrors;

                public final IServiceConnection.Stub connection = new IServiceConnection.Stub() {
                    @Override
                    public void connected(ComponentName componentName, IBinder iBinder, boolean dead) {
                        Session session = Session.this;
                        Intrinsics.checkNotNull(componentName);
                        Intrinsics.checkNotNull(iBinder);
                        session.onServiceConnected(componentName, iBinder);
                    }

                    @Keep
                    public final void connected(ComponentName componentName, IBinder iBinder) {
                        Session session = Session.this;
                        Intrinsics.checkNotNull(componentName);
                        Intrinsics.checkNotNull(iBinder);
                        session.onServiceConnected(componentName, iBinder);
                    }
                };

                /**
                 * When true, onResult removes one decoded key from the result before forwarding
                 * it.
                 */
                public final boolean stripAuthTokenFromResult;

                /**
                 * The caller's callback. It is cleared by close and binderDied, so a null value
                 * means no reply will be sent.
                 */
                public IAccountManagerResponse response;
                public final int userId;

                public final AuthenticatorInfo authenticatorInfo;
                public final boolean expectActivityLaunch;
                /**
                 * Taken from elapsedRealtime so that describe can compute the session's age
                 * independent of wall-clock changes.
                 */
                public final long creationTime;

                /**
                 * Name used with the authenticator's account type to find the stored account when
                 * onResult has to update or report the last authentication time.
                 */
                public final String accountName;
                public final boolean authDetailsRequired;
                public final boolean updateLastAuthenticatedTime;

                public Session(IAccountManagerResponse response, int userId, AuthenticatorInfo authenticatorInfo, boolean expectActivityLaunch, boolean stripAuthTokenFromResult, String accountName, boolean authDetailsRequired, boolean updateLastAuthenticatedTime) {
                    super();
                    // Checked before anything else, so an invalid session is never registered in
                    // the sessions map.
                    if (authenticatorInfo == null) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    this.stripAuthTokenFromResult = stripAuthTokenFromResult;
                    this.response = response;
                    this.userId = userId;
                    this.authenticatorInfo = authenticatorInfo;
                    this.expectActivityLaunch = expectActivityLaunch;
                    this.creationTime = SystemClock.elapsedRealtime();
                    this.accountName = accountName;
                    this.authDetailsRequired = authDetailsRequired;
                    this.updateLastAuthenticatedTime = updateLastAuthenticatedTime;

                    // Registered under toString(), the same key that close removes, so a session
                    // stays visible in the table from construction until close.
                    synchronized (HEAccountManagerServiceImpl.access$getSessions$p(HEAccountManagerServiceImpl.this)) {
                        HEAccountManagerServiceImpl.access$getSessions$p(HEAccountManagerServiceImpl.this).put(toString(), this);
                    }

                    // If the caller's process dies, binderDied closes the session. If linking
                    // fails because that binder is already dead, the response is cleared and the
                    // session closes at once, before the caller gets to call bindAuthenticator.
                    if (response != null) {
                        try {
                            response.asBinder().linkToDeath(this, 0);
                        } catch (RemoteException e) {
                            this.response = null;
                            binderDied();
                        }
                    }
                }

                // Default-argument bridge: bit 0 of the mask means "use the current elapsed time".
                public static String describe$default(Session session, long now, int mask, Object marker) {
                    // Any non-null marker is rejected. A mask with bit 0 set replaces now with the
                    // current elapsed time, so mask 1 describes the session as of this moment and
                    // mask 0 uses the time given.
                    if (marker != null) {
                        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return session.describe((mask & 1) != 0 ? SystemClock.elapsedRealtime() : now);
                }

                public final int getUserId() {
                    return this.userId;
                }

                public abstract void performRequest() throws RemoteException;

                /**
                 * Acts only when an authenticator is connected. The reference is cleared first,
                 * then the connection is passed to ServiceBridge.registerConnection, so a second
                 * call finds null and does nothing.
                 */
                public final void unbindAuthenticator() {
                    if (this.authenticator != null) {
                        this.authenticator = null;
                        ServiceBridge.Companion.getInstance().registerConnection(this.connection);
                    }
                }

                /**
                 * Diagnostic text: the activity-launch flag, whether an authenticator is bound,
                 * the counters as results/continued/errors, and the age in seconds. For example,
                 * creationTime 10,000 ms and now 12,500 ms give an age of 2.5.
                 */
                public String describe(long now) {
                    return new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.expectActivityLaunch)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.authenticator != null)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(this.resultCount).append('/').append(this.numRequestContinued).append('/').append(this.numErrors)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((now - this.creationTime) / 1000.0)
                            .toString();
                }

                /**
                 * Returns the response and closes the session in one step. close clears the field,
                 * so a later call returns null and a final reply is not sent twice through this
                 * path.
                 */
                public final IAccountManagerResponse responseAndClose() {
                    IAccountManagerResponse it = this.response;
                    if (it == null) {
                        return null;
                    }
                    close();
                    return it;
                }

                /**
                 * The response is cleared before close, so close does not try to unlink the dead
                 * binder or send it anything.
                 */
                @Override
                public void binderDied() {
                    this.response = null;
                    close();
                }

                /**
                 * Removal from sessions decides who cleans up: if the entry is already gone, this
                 * returns before touching the response or the authenticator. The lock is held only
                 * for the map update, not for the remote unlink and unbind that follow.
                 */
                public final void close() {
                    synchronized (HEAccountManagerServiceImpl.access$getSessions$p(HEAccountManagerServiceImpl.this)) {
                        if (HEAccountManagerServiceImpl.access$getSessions$p(HEAccountManagerServiceImpl.this).remove(toString()) == null) {
                            return;
                        }
                    }
                    IAccountManagerResponse iAccountManagerResponse = this.response;
                    if (iAccountManagerResponse != null) {
                        Intrinsics.checkNotNull(iAccountManagerResponse);
                        iAccountManagerResponse.asBinder().unlinkToDeath(this, 0);
                        this.response = null;
                    }
                    unbindAuthenticator();
                }

                /**
                 * Builds an explicit intent, with a decoded action and the authenticator's package
                 * and class, and resolves it through AppManager before binding through
                 * ServiceBridge with this session's connection.
                 */
                public final void bindAuthenticator() {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClassName(this.authenticatorInfo.getServiceInfo().packageName, this.authenticatorInfo.getServiceInfo().name);
                    ServiceInfo serviceInfo = AppManager.Companion.getInstance().resolveServiceInfo(intent);
                    if (serviceInfo == null) {
                        onError(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A non-negative return from bindRemoteService counts as a started bind, and
                    // the request continues in onServiceConnected. A negative value is reported to
                    // the caller as error code 1, which also closes the session.
                    if (ServiceBridge.Companion.getInstance().bindRemoteService(intent, serviceInfo, this.connection) >= 0) {
                        return;
                    }
                    onError(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                /**
                 * Default-argument form: bit 64 of the mask sets authDetailsRequired to false and
                 * bit 128 sets updateLastAuthenticatedTime to false, whatever values were passed.
                 * Mask 192, which is 64 + 128, resets both.
                 */
                public Session(IAccountManagerResponse response, int userId, AuthenticatorInfo info, boolean expectActivityLaunch, boolean stripAuthTokenFromResult, String accountName, boolean authDetailsRequired, boolean updateLastAuthenticatedTime, int mask, DefaultConstructorMarker marker) {
                    this(response, userId, info, expectActivityLaunch, stripAuthTokenFromResult, accountName, (mask & 64) != 0 ? false : authDetailsRequired, (mask & 128) != 0 ? false : updateLastAuthenticatedTime);
                }

                public Session(IAccountManagerResponse response, int userId, AuthenticatorInfo info, boolean expectActivityLaunch, boolean stripAuthTokenFromResult, String accountName, boolean authDetailsRequired) {
                    // Mask 128 resets only updateLastAuthenticatedTime, so authDetailsRequired
                    // keeps the value given.
                    this(response, userId, info, expectActivityLaunch, stripAuthTokenFromResult, accountName, authDetailsRequired, false, 128, null);
                }

                public Session(IAccountManagerResponse response, int userId, AuthenticatorInfo info, boolean expectActivityLaunch, boolean stripAuthTokenFromResult, String accountName) {
                    // Mask 192 resets both flags to false.
                    this(response, userId, info, expectActivityLaunch, stripAuthTokenFromResult, accountName, false, false, 192, null);
                }

                /**
                 * Counts the error, then takes the response and closes. If the session was already
                 * closed there is no response and nothing is forwarded; a remote failure while
                 * replying is only logged.
                 */
                @Override
                public void onError(int errorCode, String errorMessage) {
                    this.numErrors++;
                    IAccountManagerResponse response2 = responseAndClose();
                    if (response2 != null) {
                        try {
                            response2.onError(errorCode, errorMessage);
                        } catch (RemoteException e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }

                @Override
                public void onRequestContinued() {
                    this.numRequestContinued++;
                }

                /**
                 * Before forwarding, the result may be changed. When updateLastAuthenticatedTime
                 * is set and the result carries the decoded session flag or both decoded account
                 * keys, the stored account gets the current time and is persisted. When
                 * authDetailsRequired is set, the stored time, or -1 for an unknown account, is
                 * put into the result.
                 */
                @Override
                public void onResult(Bundle result) throws RemoteException {
                    this.resultCount++;
                    IAccountManagerResponse response2 = null;
                    if (result != null) {
                        boolean sessionBundle = result.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        boolean hasAccountKeys = result.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && result.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Example: updateLastAuthenticatedTime true, no session flag, but both
                        // account keys present gives needUpdate true. With the flag false, neither
                        // key matters.
                        boolean needUpdate = this.updateLastAuthenticatedTime && (sessionBundle || hasAccountKeys);
                        if (needUpdate || this.authDetailsRequired) {
                            // The lookup and the timestamp write run under cacheLock so they do
                            // not interleave with other cache changes.
                            synchronized (HEAccountManagerServiceImpl.access$getCacheLock$p(HEAccountManagerServiceImpl.this)) {
                                HEAccount account2 = HEAccountManagerServiceImpl.access$findAccountByNameAndTypeStatic(HEAccountManagerServiceImpl.this, getUserId(), this.accountName, getAuthenticatorInfo().getDescription().type);
                                if (needUpdate && account2 != null) {
                                    account2.setLastAuthenticatedTime(System.currentTimeMillis());
                                    HEAccountManagerServiceImpl.access$persistAccountsOf(HEAccountManagerServiceImpl.this);
                                }
                                if (this.authDetailsRequired) {
                                    // -1 marks an account that could not be found under this
                                    // session's name and authenticator type.
                                    long lastAuthenticatedTime = account2 != null ? account2.getLastAuthenticatedTime() : -1L;
                                    result.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastAuthenticatedTime);
                                }
                            }
                        }
                    }

                    Intent intent = null;
                    if (result != null) {
                        // An intent in the result means the authenticator wants an activity
                        // started; below it makes the result be forwarded even when an error code
                        // is present.
                        intent = (Intent) result.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // When an activity launch is expected and the result has the decoded key, the
                    // reply goes through the current response without closing, so the session
                    // stays registered for a later result. Otherwise the response is taken and the
                    // session closes.
                    if (this.expectActivityLaunch) {
                        if (result != null && result.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            response2 = this.response;
                        }
                    }

                    if (response2 == null) {
                        response2 = responseAndClose();
                    }

                    if (response2 != null) {
                        try {
                            if (result != null) {
                                // Removing the key only for sessions built with
                                // stripAuthTokenFromResult keeps that value out of what the caller
                                // receives.
                                if (this.stripAuthTokenFromResult) {
                                    result.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // An error code missing or not positive forwards the result as is,
                                // and so does any result with an intent. Example: code 3 with no
                                // intent is turned into onError(3, message read from the result).
                                if (result.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) <= 0 || intent != null) {
                                    response2.onResult(result);
                                    return;
                                }

                                response2.onError(result.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                        result.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                return;
                            }

                            // A null result is reported as error code 5.
                            response2.onError(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        } catch (RemoteException e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }

                /**
                 * Converts the raw binder into the authenticator interface and starts the
                 * subclass's request. A RemoteException becomes error code 1 and closes the
                 * session.
                 */
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    this.authenticator = IAccountAuthenticator.Stub.asInterface(service);
                    try {
                        performRequest();
                    } catch (RemoteException e) {
                        onError(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Clearing the authenticator first means the close inside responseAndClose
                    // skips the unbind step. The caller then gets error code 1 if it is still
                    // attached.
                    this.authenticator = null;
                    IAccountManagerResponse response2 = responseAndClose();
                    if (response2 != null) {
                        try {
                            response2.onError(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (RemoteException e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }

                public final AuthenticatorInfo getAuthenticatorInfo() {
                    return this.authenticatorInfo;
                }

                public final int getResultCount() {
                    return this.resultCount;
                }

                public final void setResultCount(int count) {
                    this.resultCount = count;
                }

                public final IAccountAuthenticator getAuthenticator() {
                    return this.authenticator;
                }

                public final void setAuthenticator(IAccountAuthenticator iAccountAuthenticator) {
                    this.authenticator = iAccountAuthenticator;
                }
            }

            /**
             * Filters accounts by feature, one account at a time. performRequest snapshots the
             * accounts of the authenticator's type. checkNextAccount asks the authenticator
             * hasFeatures for the current index with this session as callback; each onResult
             * records the answer and advances. Once the index reaches the array length,
             * returnResults replies and closes.
             */
            public final class GetAccountsWithFeaturesSession extends Session {

                public final String[] features;
                /**
                 * Volatile because the index, list and array are written in performRequest and
                 * read and advanced in onResult, which run from binder callbacks.
                 */
                public volatile int currentAccountIndex;
                public volatile ArrayList<Account> accountsWithFeatures;
                public volatile Account[] accounts;

                public GetAccountsWithFeaturesSession(IAccountManagerResponse response, int userId, AuthenticatorInfo info, String[] features) {
                    // Strips the decoded token key from results, has no account name, and mask 192
                    // resets both time-related flags to false.
                    super(response, userId, info, false, true, null, false, false, 192, null);
                    this.features = features;
                }

                @Override
                public void performRequest() throws RemoteException {
                    // Takes a snapshot: accounts added or removed after this point are not seen by
                    // the rest of the request.
                    this.accounts = HEAccountManagerServiceImpl.this.getAccounts(this.getUserId(), this.getAuthenticatorInfo().getDescription().type);
                    Account[] accountArray = this.accounts;
                    Intrinsics.checkNotNull(accountArray);
                    this.accountsWithFeatures = new ArrayList<>(accountArray.length);
                    // Starting at index 0. With zero accounts, checkNextAccount calls
                    // returnResults at once and the caller receives an empty array.
                    this.currentAccountIndex = 0;
                    checkNextAccount();
                }

                public final void checkNextAccount() {
                    int index = this.currentAccountIndex;
                    Account[] accountArray = this.accounts;
                    Intrinsics.checkNotNull(accountArray);
                    if (index >= accountArray.length) {
                        returnResults();
                        return;
                    }
                    IAccountAuthenticator iAccountAuthenticator = this.getAuthenticator();
                    // No authenticator means it was disconnected or the session was closed. The
                    // disconnect path has already replied, so this returns without sending
                    // anything.
                    if (iAccountAuthenticator == null) {
                        return;
                    }
                    try {
                        Account[] accountArray2 = this.accounts;
                        Intrinsics.checkNotNull(accountArray2);
                        iAccountAuthenticator.hasFeatures(this, accountArray2[this.currentAccountIndex], this.features);
                    } catch (RemoteException e) {
                        // A failed remote call ends the whole request with error code 1; accounts
                        // already matched are not returned.
                        onError(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public final void returnResults() {
                    // Taking the response also closes the session, so returnResults replies at
                    // most once.
                    IAccountManagerResponse response2 = this.responseAndClose();
                    if (response2 != null) {
                        try {
                            ArrayList<Account> arrayList = this.accountsWithFeatures;
                            Intrinsics.checkNotNull(arrayList);
                            int size = arrayList.size();
                            Account[] accounts2 = new Account[size];
                            // Copies the matched accounts into an array in the order they were
                            // checked.
                            for (int index = 0; index < size; index++) {
                                ArrayList<Account> arrayList2 = this.accountsWithFeatures;
                                Intrinsics.checkNotNull(arrayList2);
                                accounts2[index] = arrayList2.get(index);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putParcelableArray(StringDecoder.decode(new byte[]{}, new byte[]{}), accounts2);
                            response2.onResult(bundle);
                        } catch (RemoteException e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }

                @Override
                public String describe(long now) {
                    // Adds the feature list, joined with a decoded separator, to the base
                    // description; a null feature array appears as null.
                    return super.describe(now) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (this.features != null ? TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), this.features) : null);
                }

                /**
                 * Does not call the base onResult, so none of its timestamp, stripping or
                 * error-code handling applies here. Each result answers hasFeatures for the
                 * current account only.
                 */
                @Override
                public void onResult(Bundle result) {
                    this.setResultCount(this.getResultCount() + 1);
                    if (result == null) {
                        // A null result aborts the whole request with error code 5.
                        onError(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    // Example: accounts [a, b, c] with answers true, false, true give [a, c]. Only
                    // an explicit true under the decoded key counts as a match.
                    if (result.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                        ArrayList<Account> arrayList = this.accountsWithFeatures;
                        Intrinsics.checkNotNull(arrayList);
                        Account[] accountArray = this.accounts;
                        Intrinsics.checkNotNull(accountArray);
                        arrayList.add(accountArray[this.currentAccountIndex]);
                    }
                    this.currentAccountIndex++;
                    checkNextAccount();
                }
            }

            public HEAccountManagerServiceImpl() {
                // 43,200,000 ms is 12 hours.
                this.checkInInterval = 43200000L;
            }

            /**
             * Static accessors used by the Session classes to reach this instance's lock, maps and
             * helpers; each one just forwards to the member it names.
             */
            public static final Object access$getCacheLock$p(HEAccountManagerServiceImpl impl) {
                return impl.cacheLock;
            }

            public static final SparseArray access$getAccountsByUser$p(HEAccountManagerServiceImpl impl) {
                return impl.accountsByUser;
            }

            public static final boolean access$removeAccountStatic(HEAccountManagerServiceImpl impl, int userId, Account account) {
                return impl.removeAccount(userId, account);
            }

            public static final LinkedHashMap access$getSessions$p(HEAccountManagerServiceImpl impl) {
                return impl.sessions;
            }

            public static final void access$persistAccountsOf(HEAccountManagerServiceImpl impl) {
                impl.persistAccounts();
            }

            public static final HEAccount access$findAccountFor(HEAccountManagerServiceImpl impl, int userId, Account account) {
                return impl.findAccount(userId, account);
            }

            public static final HEAccount access$findAccountByNameAndTypeStatic(HEAccountManagerServiceImpl impl, int userId, String name, String type) {
                return impl.findAccountByNameAndType(userId, name, type);
            }

            /**
             * Sets up the user-0 authenticator map before loading, because loadAccountsFromFile
             * calls refreshAuthenticators, which asserts that map is non-null. The flag is set
             * only when both steps finish without throwing.
             */
            public final void initialize() {
                synchronized (Boolean.valueOf(this.initialized)) {
                    if (!this.initialized) {
                        try {
                            this.authenticatorsByUser.put(0, new LinkedHashMap<>());
                            loadAccountsFromFile();
                            this.initialized = true;
                        } catch (Exception e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }
            }

            /**
             * Rebuilds the cache from the account file. The authenticator map is rescanned first,
             * even when the file does not exist. With no resolvable file location nothing is
             * loaded. The file layout matches persistAccounts: version int, account count, the
             * accounts, then lastAccountChangeTime.
             */
            public final void loadAccountsFromFile() {
                File accountFile = getAccountFile();
                if (accountFile == null) {
                    return;
                }

                refreshAuthenticators(null);
                if (accountFile.exists()) {
                    // The cache is cleared before reading, so a read or parse failure leaves only
                    // the accounts parsed before it failed.
                    this.accountsByUser.clear();
                    Parcel parcel = Parcel.obtain();
                    try {
                        FileInputStream fis = new FileInputStream(accountFile);
                        int length = (int) accountFile.length();
                        byte[] readAll = new byte[length];
                        int read = fis.read(readAll);
                        fis.close();
                        // The file is read in a single call that must fill the buffer. Example:
                        // length 512 with 300 bytes read throws an IOException, which is logged,
                        // and the cache stays empty.
                        if (read != length) {
                            String message = String.format(Locale.ENGLISH, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(length), Integer.valueOf(read)}, 2));
                            throw new IOException(message);
                        }
                        parcel.unmarshall(readAll, 0, length);
                        parcel.setDataPosition(0);
                        // The leading version int is read and not checked.
                        parcel.readInt();

                        // Each HEAccount is filed under its own user id, so one file holds the
                        // accounts of all users.
                        for (int remaining = parcel.readInt(); remaining > 0; remaining--) {
                            HEAccount createFromParcel = new HEAccount(parcel);
                            List<HEAccount> list = this.accountsByUser.get(createFromParcel.getUserId());
                            if (list == null) {
                                list = new ArrayList<>();
                                this.accountsByUser.put(createFromParcel.getUserId(), list);
                            }
                            list.add(createFromParcel);
                        }
                        this.lastAccountChangeTime = parcel.readLong();
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                    } finally {
                        // Runs on success and on failure, so the obtained Parcel is recycled in
                        // both cases.
                        parcel.recycle();
                    }
                }
            }

            /**
             * Empties the user-0 authenticator map, then refills it from the services matched by a
             * query for a decoded action. A non-null package name narrows the query to that
             * package; the callers in this file pass null.
             */
            public final void refreshAuthenticators(String packageName) {
                Map<String, AuthenticatorInfo> authenticators = this.authenticatorsByUser.get(0);
                Intrinsics.checkNotNull(authenticators);
                authenticators.clear();

                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                List<ResolveInfo> resolveInfos = new ArrayList<>();

                List<ResolveInfo> queryActivities = AppManager.queryActivities$default(AppManager.Companion.getInstance(), intent, null, 0, 4, null);
                // A null query result is treated as no matches, which leaves the map empty.
                if (queryActivities != null) {
                    resolveInfos.addAll(queryActivities);
                }

                Map<String, AuthenticatorInfo> authenticatorsMap = this.authenticatorsByUser.get(0);
                Intrinsics.checkNotNull(authenticatorsMap);
                parseAuthenticatorServices(resolveInfos, authenticatorsMap);
            }

            /**
             * Not handled here: every call throws a RuntimeException.
             */
            @Override
            public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * One entry per stored account of the user, taken from each account, so two accounts
             * of the same type give two entries. A user with no list gets an empty array.
             */
            @Override
            public AuthenticatorDescription[] getAuthenticatorTypes(int userId) {
                AuthenticatorDescription[] descriptions;
                synchronized (this.cacheLock) {
                    List<HEAccount> accounts = this.accountsByUser.get(userId);
                    int index = 0;
                    if (accounts != null) {
                        AuthenticatorDescription[] authenticatorDescriptions = new AuthenticatorDescription[accounts.size()];
                        for (HEAccount it : accounts) {
                            authenticatorDescriptions[index] = it.getAuthenticatorDescription();
                            index++;
                        }
                        return authenticatorDescriptions;
                    }
                    descriptions = new AuthenticatorDescription[0];
                }
                return descriptions;
            }

            @Override
            public Account[] getAccounts(int userId, String type) {
                // A null type returns all accounts of the user; see getAccountsByType.
                Object[] array = getAccountsByType(userId, type).toArray(new Account[0]);
                if (array == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (Account[]) array;
            }

            /**
             * A null account returns false instead of throwing. The authenticator is not
             * consulted.
             */
            @Override
            public boolean removeAccountExplicitly(int userId, Account account) {
                return account != null && removeAccount(userId, account);
            }

            /**
             * Requires a response and an account. An account type with no known authenticator is
             * answered with error code 7; otherwise a ConfirmCredentialsSession is created and
             * asked to bind.
             */
            @Override
            public void confirmCredentials(int userId, IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, account.type);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                String name = account.name;
                new ConfirmCredentialsSession(this, response, userId, authenticatorInfo, expectActivityLaunch, account,
                        options, name).bindAuthenticator();
            }

            /**
             * Stamps the current wall-clock time on the stored account and persists it. An unknown
             * account gives false and a null account throws.
             */
            @Override
            public boolean accountAuthenticated(int userId, Account account) {
                if (account != null) {
                    synchronized (this.cacheLock) {
                        HEAccount findAccount = findAccount(userId, account);
                        if (findAccount == null) {
                            return false;
                        }
                        findAccount.setLastAuthenticatedTime(System.currentTimeMillis());
                        persistAccounts();
                    }
                    return true;
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Returns a HashMap copy of the account's visibility map, or null when the account or
             * its map is missing, so the caller does not get the map held by the account.
             */
            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public HashMap<String, Integer> getPackagesAndVisibilityForAccount(int userId, Account account) {
                HEAccount findAccount = findAccount(userId, account);
                Map<String, Integer> visibility = findAccount == null ? null : findAccount.getVisibility();
                if (visibility == null) {
                    return null;
                }
                return new HashMap<>(visibility);
            }

            /**
             * Looks up the account's visibility by name and type; the account must be non-null.
             */
            @TargetApi(Build.VERSION_CODES.O)
            public final Map<String, Integer> getAccountVisibilityMap(int userId, Account account) {
                String name = account.name;
                String type = account.type;
                return getVisibilityMap(userId, name, type);
            }

            /**
             * Returns what getVisibility returns, without the HashMap copy made by
             * getPackagesAndVisibilityForAccount, or null when the account is unknown.
             */
            @TargetApi(Build.VERSION_CODES.O)
            public final Map<String, Integer> getVisibilityMap(int userId, String name, String type) {
                HEAccount findAccount = findAccountByNameAndType(userId, name, type);
                return findAccount == null ? null : findAccount.getVisibility();
            }

            /**
             * An unknown type answers with an empty account array, not an error. No features, or
             * an empty array, answers at once with all accounts of the type. Only a non-empty
             * feature list starts a GetAccountsWithFeaturesSession.
             */
            @Override
            public void getAccountsByFeatures(int userId, IAccountManagerResponse response, String type, String[] features) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (type == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, type);
                if (authenticatorInfo == null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArray(StringDecoder.decode(new byte[]{}, new byte[]{}), new Account[0]);
                    try {
                        response.onResult(bundle);
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                if (features != null && features.length != 0) {
                    new GetAccountsWithFeaturesSession(response, userId, authenticatorInfo, features).bindAuthenticator();
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelableArray(StringDecoder.decode(new byte[]{}, new byte[]{}), getAccounts(userId, type));
                    try {
                        response.onResult(bundle2);
                    } catch (RemoteException e2) {
                        LogFacade.impl.logError(e2);
                    }
                }
            }

            /**
             * Not handled here: every call throws a RuntimeException.
             */
            @Override
            public void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * Renames through the helper below and replies with the resulting name and type under
             * decoded keys. An unknown account is returned unchanged, so the caller sees its old
             * name.
             */
            @Override
            public void renameAccount(int userId, IAccountManagerResponse response, Account account, String newName) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Account renamedAccount = renameAccount(userId, account, newName);
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), renamedAccount.name);
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), renamedAccount.type);
                try {
                    response.onResult(bundle);
                } catch (RemoteException e) {
                    LogFacade.impl.logError(e);
                }
            }

            /**
             * A null account throws; otherwise the result of addAccountInternal is returned.
             */
            @Override
            public boolean addAccountExplicitly(int userId, Account account, String password, Bundle extras) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return addAccountInternal(userId, account, password, extras);
            }

            /**
             * Visibility is applied whether or not the account was newly added. Example: an
             * existing account gives false, yet the given entries are still merged into its
             * visibility map.
             */
            @Override
            public boolean addAccountExplicitlyWithVisibility(int userId, Account account, String password, Bundle extras, Map<Object, ? extends Object> visibility) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                boolean added = addAccountInternal(userId, account, password, extras);
                setAccountVisibility(userId, account, (Map) visibility);
                return added;
            }

            /**
             * Adds only when no account of this user has the same name and type; a duplicate
             * returns false with nothing changed. Only String extras are kept: {a="x", b=5} stores
             * a only. After adding, the file is rewritten and change broadcasts are sent.
             */
            public final boolean addAccountInternal(int userId, Account account, String password, Bundle extras) {
                if (account == null) {
                    return false;
                }
                synchronized (this.cacheLock) {
                    if (findAccountByNameAndType(userId, account.name, account.type) == null) {
                        HEAccount hEAccount = new HEAccount(userId, account);
                        hEAccount.setPassword(password);
                        if (extras != null) {
                            for (String key : extras.keySet()) {
                                Object value = extras.get(key);
                                if (value instanceof String) {
                                    hEAccount.getUserData().put(key, (String) value);
                                }
                            }
                        }

                        List<HEAccount> list = this.accountsByUser.get(userId);
                        if (list == null) {
                            list = new ArrayList<>();
                            this.accountsByUser.put(userId, list);
                        }
                        list.add(hEAccount);

                        persistAccounts();
                        notifyAccountsChanged(hEAccount.getUserId());
                        return true;
                    }
                }
                return false;
            }

            /**
             * Not handled here: every call throws a RuntimeException.
             */
            @Override
            public void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * Removes every token equal to authToken from both the plain token map and the token
             * cache of each account of the given type for this user. The type match is
             * case-sensitive. The file is rewritten only if something was removed, and no change
             * broadcast is sent.
             */
            @Override
            public void invalidateAuthToken(int userId, String accountType, String authToken) {
                if (accountType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (authToken == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                synchronized (this.cacheLock) {
                    List<HEAccount> accounts = this.accountsByUser.get(userId);
                    if (accounts != null) {
                        boolean changed = false;
                        for (HEAccount hEAccount : accounts) {
                            Iterator<Map.Entry<String, HEToken>> tokenIterator2 = null;
                            if (StringsKt.equals(hEAccount == null ? null : hEAccount.getType(), accountType, false)) {
                                Map<String, String> authTokens;
                                Iterator<Map.Entry<String, String>> tokenIterator;
                                if (hEAccount != null && (authTokens = hEAccount.getAuthTokens()) != null) {
                                    tokenIterator = authTokens.entrySet().iterator();
                                } else {
                                    tokenIterator = null;
                                }
                                if (tokenIterator == null) {
                                    continue;
                                }
                                while (tokenIterator.hasNext()) {
                                    if (Intrinsics.areEqual(tokenIterator.next().getValue(), authToken)) {
                                        tokenIterator.remove();
                                        changed = true;
                                    }
                                }
                                if (hEAccount != null) {
                                    Map<String, HEToken> tokenCache = hEAccount.getTokenCache();
                                    if (tokenCache != null) {
                                        tokenIterator2 = tokenCache.entrySet().iterator();
                                    }
                                }
                                if (tokenIterator2 == null) {
                                    continue;
                                }
                                while (tokenIterator2.hasNext()) {
                                    // Cache entries are matched on the token string they hold, not
                                    // on their key, so one token may be removed under several
                                    // keys.
                                    if (Intrinsics.areEqual(tokenIterator2.next().getValue().getToken(), authToken)) {
                                        tokenIterator2.remove();
                                        changed = true;
                                    }
                                }
                            }
                        }
                        if (changed) {
                            persistAccounts();
                        }
                    }
                }
            }

            /**
             * Requires key and account. A null value is stored as given. An unknown account is
             * ignored. The file is rewritten but no change broadcast is sent.
             */
            @Override
            public void setUserData(int userId, Account account, String key, String value) {
                if (key == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                HEAccount findAccount = findAccount(userId, account);
                if (findAccount != null) {
                    synchronized (this.cacheLock) {
                        findAccount.getUserData().put(key, value);
                        persistAccounts();
                    }
                }
            }

            /**
             * Returns null for an unknown account; a null account throws.
             */
            @Override
            public String getPassword(int userId, Account account) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String password;
                synchronized (this.cacheLock) {
                    password = null;
                    HEAccount found = findAccount(userId, account);
                    if (found != null) {
                        password = found.getPassword();
                    }
                }
                return password;
            }

            /**
             * Delegates with a null password, so the account's tokens are dropped as well.
             */
            @Override
            public void clearPassword(int userId, Account account) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                clearAccountTokens(userId, account, null);
            }

            /**
             * Goes through clearAccountTokens, so setting a password also drops every cached token
             * of the account.
             */
            @Override
            public void setPassword(int userId, Account account, String password) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                clearAccountTokens(userId, account, password);
            }

            /**
             * Returns 0 when the account, its map or the package entry is missing; 0 is
             * AccountManager.VISIBILITY_UNDEFINED.
             */
            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public int getAccountVisibility(int userId, Account account, String packageName) {
                HEAccount found = findAccount(userId, account);
                if (found != null) {
                    Map<String, Integer> map = found.getVisibility();
                    if (map != null) {
                        Integer visibility = map.get(packageName);
                        if (visibility != null) {
                            return visibility;
                        }
                    }
                }
                return 0;
            }

            /**
             * Stores one package's visibility. It persists and broadcasts whenever the account
             * exists, even if it has no visibility map to update.
             */
            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public boolean setAccountVisibility(int userId, Account account, String packageName, int newVisibility) {
                HEAccount found = findAccount(userId, account);
                if (found == null) {
                    return false;
                }
                Map<String, Integer> visibility = found.getVisibility();
                if (visibility != null) {
                    visibility.put(packageName, newVisibility);
                }
                persistAccounts();
                notifyAccountsChanged(userId);
                return true;
            }

            /**
             * Password change through HEAccount.updatePassword, under cacheLock; returns false
             * when the account is unknown.
             */
            @TargetApi(Build.VERSION_CODES.O)
            public final boolean setAccountPassword(int userId, Account account, String password) {
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found != null) {
                        found.updatePassword(password);
                        persistAccounts();
                        notifyAccountsChanged(userId);
                        return true;
                    }
                }
                return false;
            }

            /**
             * Merges rather than replaces: entries for packages missing from the given map stay,
             * and keys in both take the new value. A null account or map returns false.
             */
            @TargetApi(Build.VERSION_CODES.O)
            public final boolean setAccountVisibility(int userId, Account account, Map<String, Integer> map) {
                if (account != null && map != null) {
                    synchronized (this.cacheLock) {
                        HEAccount found = findAccount(userId, account);
                        if (found != null) {
                            Map<String, Integer> visibility = found.getVisibility();
                            if (visibility != null) {
                                visibility.putAll(map);
                            }
                            persistAccounts();
                            notifyAccountsChanged(userId);
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }

            /**
             * Empties the account's visibility map, then persists and broadcasts; returns false
             * for an unknown account.
             */
            @TargetApi(Build.VERSION_CODES.O)
            public final boolean clearAccountVisibility(int userId, Account account) {
                HEAccount found = findAccount(userId, account);
                if (found == null) {
                    return false;
                }
                Map<String, Integer> visibility = found.getVisibility();
                if (visibility != null) {
                    visibility.clear();
                }
                persistAccounts();
                notifyAccountsChanged(userId);
                return true;
            }

            // Sets the password and drops every cached token of the account.
            public final void clearAccountTokens(int userId, Account account, String password) {
                // Nothing is written or broadcast when the account is unknown.
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found != null) {
                        found.setPassword(password);
                        found.getAuthTokens().clear();
                        found.getTokenCache().clear();
                        persistAccounts();
                        notifyAccountsChanged(userId);
                    }
                }
            }

            /**
             * Resolves the account file under a decoded private directory and caches it. A null
             * context gives null, which makes loadAccountsFromFile skip loading.
             */
            public final File getAccountFile() {
                File file = this.accountConfFile;
                if (file == null) {
                    Context appContext = AppContextHolder.Companion.getInstance().getContext();
                    File confDir;
                    if (appContext == null) {
                        confDir = null;
                    } else {
                        confDir = appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    }
                    if (confDir == null) {
                        return null;
                    }
                    if (!confDir.exists()) {
                        confDir.mkdirs();
                    }
                    return this.accountConfFile = new File(confDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return file;
            }

            /**
             * Lists only accounts of the given type whose visibility map has an explicit entry for
             * the package. Example: type matches and the map holds {pkg=1}, giving account -> 1;
             * an account with no entry for pkg is left out rather than reported as 0.
             */
            @Override
            @TargetApi(Build.VERSION_CODES.O)
            public Map<Account, Integer> getAccountsAndVisibilityForPackage(int userId, String packageName, String accountType) {
                Map<Account, Integer> result = new HashMap<>();
                synchronized (this.cacheLock) {
                    List<HEAccount> list = this.accountsByUser.get(userId);
                    if (list != null) {
                        for (HEAccount hEAccount : list) {
                            if (TextUtils.equals(hEAccount.getType(), accountType)) {
                                Map<String, Integer> visibility = hEAccount.getVisibility();
                                if (visibility != null && visibility.containsKey(packageName)) {
                                    Account account = new Account(hEAccount.getName(), hEAccount.getType());
                                    Map<String, Integer> visibility2 = hEAccount.getVisibility();
                                    Intrinsics.checkNotNull(visibility2);
                                    Integer value = visibility2.get(packageName);
                                    Intrinsics.checkNotNull(value);
                                    result.put(account, value);
                                }
                            }
                        }
                        return result;
                    }
                }
                return result;
            }

            /**
             * Not handled here: every call throws a RuntimeException.
             */
            @Override
            public void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) throws RemoteException {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * Keeps the old name as previousName before renaming. Example: "a" renamed to "b" sets
             * previousName "a"; renaming "b" to "c" then sets it to "b". An unknown account is
             * returned unchanged, with no write or broadcast.
             */
            public final Account renameAccount(int userId, Account account, String newName) {
                Account newAccount;
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found == null) {
                        return account;
                    }
                    found.setPreviousName(found.getName());
                    found.setName(newName);
                    persistAccounts();
                    newAccount = new Account(found.getName(), found.getType());
                    notifyAccountsChanged(userId);
                }
                return newAccount;
            }

            /**
             * Requires a response and an account. An unknown type gets error code 7; otherwise an
             * AccountRemovalAllowedSession is created and asked to bind.
             */
            @Override
            public void removeAccount(int userId, IAccountManagerResponse response, Account account, boolean expectActivityLaunch) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, account.type);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                String name = account.name;
                new AccountRemovalAllowedSession(this, response, userId, authenticatorInfo, expectActivityLaunch, account,
                        name).bindAuthenticator();
            }

            // File layout: version, account count, accounts, last change time.
            public final void persistAccounts() {
                File mAccounts = getAccountFile();
                Parcel data = Parcel.obtain();
                try {
                    // Version 1 is written first; loadAccountsFromFile reads it back and skips it.
                    data.writeInt(1);
                    List<HEAccount> accounts = new ArrayList<>();
                    int numUsers = this.accountsByUser.size();
                    // Accounts of all users are flattened into one list, since each HEAccount
                    // carries its own user id for reloading.
                    for (int index = 0; index < numUsers; index++) {
                        List<HEAccount> list = this.accountsByUser.valueAt(index);
                        if (list != null) {
                            accounts.addAll(list);
                        }
                    }

                    data.writeInt(accounts.size());
                    for (HEAccount it : accounts) {
                        if (it == null) {
                            continue;
                        }
                        it.writeToParcel(data, 0);
                    }

                    // Written last so the loader can read it after the account records.
                    data.writeLong(this.lastAccountChangeTime);
                    // The whole file is rewritten on each call; write errors are logged and the
                    // in-memory cache is kept.
                    FileOutputStream fos = new FileOutputStream(mAccounts);
                    fos.write(data.marshall());
                    fos.close();
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
                data.recycle();
            }

            /**
             * Sends two broadcasts with decoded actions through ServiceBridge, then the throttled
             * one from maybeNotifyAccountsChanged.
             */
            @SuppressLint("BlockedPrivateApi")
            public final void notifyAccountsChanged(int userId) {
                ServiceBridge.Companion.getInstance().queryIntent(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ServiceBridge.Companion.getInstance().sendIntent(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                maybeNotifyAccountsChanged(userId);
            }

            /**
             * Fires at most once per checkInInterval. Example: last change T, a change at T +
             * 3,600,000 ms does nothing, one at T + 43,200,001 ms records the time, persists it
             * and sends the extra broadcast. Math.abs means a clock set back by more than 12 hours
             * also triggers it.
             */
            public final void maybeNotifyAccountsChanged(int userId) {
                long timeMillis = System.currentTimeMillis();
                if (Math.abs(timeMillis - this.lastAccountChangeTime) > this.checkInInterval) {
                    this.lastAccountChangeTime = timeMillis;
                    persistAccounts();
                    ServiceBridge.Companion.getInstance().sendIntent(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            public final File getAccountConfFile() {
                return this.accountConfFile;
            }

            public final void setAccountConfFile(File file) {
                this.accountConfFile = file;
            }

            public final File getAccountVisibilityConfFile() {
                return this.accountVisibilityConfFile;
            }

            public final void setAccountVisibilityConfFile(File file) {
                this.accountVisibilityConfFile = file;
            }

            /**
             * Synchronizes on the SparseArray itself rather than cacheLock. Only user 0 has a map,
             * so other user ids get null, which the callers report as error code 7.
             */
            public final AuthenticatorInfo getAuthenticatorInfo(int userId, String type) {
                synchronized (this.authenticatorsByUser) {
                    Map<String, AuthenticatorInfo> map = this.authenticatorsByUser.get(userId);
                    if (map != null) {
                        return map.get(type);
                    }
                }
                return null;
            }

            /**
             * A null type returns all accounts of the user; otherwise the match is case-sensitive.
             * Each call builds new Account objects, so changing the list does not touch the cache.
             */
            public final List<Account> getAccountsByType(int userId, String type) {
                List<Account> result;
                synchronized (this.cacheLock) {
                    result = new ArrayList<>();
                    List<HEAccount> accounts = this.accountsByUser.get(userId);
                    if (accounts != null) {
                        for (HEAccount hEAccount : accounts) {
                            if (type != null && !StringsKt.equals(hEAccount == null ? null : hEAccount.getType(), type, false)) {
                                continue;
                            }
                            result.add(new Account(hEAccount == null ? null : hEAccount.getName(),
                                    hEAccount == null ? null : hEAccount.getType()));
                        }
                    }
                }
                return result;
            }

            /**
             * Removes the first entry whose user id, name and type all match, then persists and
             * broadcasts while still holding cacheLock. Returns false when nothing matched.
             */
            public final boolean removeAccount(int userId, Account account) {
                synchronized (this.cacheLock) {
                    List<HEAccount> list = this.accountsByUser.get(userId);
                    if (list != null) {
                        Iterator<HEAccount> accountIterator = list.iterator();
                        while (accountIterator.hasNext()) {
                            HEAccount it = accountIterator.next();
                            if (it != null && userId == it.getUserId() && TextUtils.equals(it.getName(), account.name)
                                    && TextUtils.equals(account.type, it.getType())) {
                                accountIterator.remove();
                                persistAccounts();
                                notifyAccountsChanged(userId);
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }

            /**
             * The account is dereferenced, so it must be non-null.
             */
            public final HEAccount findAccount(int userId, Account account) {
                return findAccountByNameAndType(userId, account.name, account.type);
            }

            /**
             * Returns the first account with an equal name and type; TextUtils.equals lets a null
             * name or type match a stored null.
             */
            public final HEAccount findAccountByNameAndType(int userId, String name, String type) {
                synchronized (this.cacheLock) {
                    List<HEAccount> list = this.accountsByUser.get(userId);
                    if (list != null) {
                        for (HEAccount it : list) {
                            if (TextUtils.equals(it.getName(), name) && TextUtils.equals(it.getType(), type)) {
                                return it;
                            }
                        }
                        return null;
                    }
                }
                return null;
            }

            /**
             * Returns the name saved by the last rename, or null for an unknown account.
             */
            @Override
            public String getPreviousName(int userId, Account account) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String previousName;
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found == null) {
                        return null;
                    }
                    previousName = found.getPreviousName();
                }
                return previousName;
            }

            /**
             * Empty: registering a listener does not change any state of this service.
             */
            @Override
            public void registerAccountListener(String[] accountTypes) throws RemoteException {
            }

            /**
             * Empty, like registerAccountListener.
             */
            @Override
            public void unregisterAccountListener(String[] accountTypes) throws RemoteException {
            }

            /**
             * For each matched service, loads the XML named by a decoded metadata key, advances to
             * the first start tag (2) or end of document (1), and accepts the document only if its
             * root tag has a decoded name. A later service declaring the same account type
             * replaces the earlier entry in the map. A failure is logged and skips only that
             * service.
             */
            public final void parseAuthenticatorServices(List<? extends ResolveInfo> list, Map<String, AuthenticatorInfo> map) {
                for (ResolveInfo resolveInfo : list) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    String sourceDir = serviceInfo.applicationInfo.sourceDir;
                    XmlResourceParser parser = getAuthenticatorXml(this.context, serviceInfo, sourceDir,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parser != null) {
                        try {
                            AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
                            int type;
                            do {
                                type = parser.next();
                            } while (type != 1 && type != 2);

                            if (Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}), parser.getName())) {
                                Resources resources = loadResources(this.context, sourceDir);
                                String packageName = resolveInfo.serviceInfo.packageName;
                                AuthenticatorDescription description = parseAuthenticatorDescription(resources, packageName, asAttributeSet);
                                if (description != null) {
                                    String accountType = description.type;
                                    ServiceInfo authenticatorService = resolveInfo.serviceInfo;
                                    map.put(accountType, new AuthenticatorInfo(description, authenticatorService));
                                }
                            }
                        } catch (Exception e) {
                            LogFacade.impl.logError(e);
                        }
                    }
                }
            }

            /**
             * Reads the resource id stored under the metadata key; 0 means no such entry. The XML
             * is loaded from the service's own APK, since the id belongs to that package's
             * resources.
             */
            public final XmlResourceParser getAuthenticatorXml(Context context2, ServiceInfo info, String sourceDir, String name) {
                Bundle bundle = info == null ? null : info.metaData;
                if (bundle != null) {
                    int metaDataResId = bundle.getInt(name);
                    if (metaDataResId != 0) {
                        try {
                            return loadResources(context2, sourceDir).getXml(metaDataResId);
                        } catch (Exception e) {
                            LogFacade.impl.logError(e);
                            return null;
                        }
                    }
                }
                return null;
            }

            // Reads the authenticator attributes through the hidden styleable fields.
            public final AuthenticatorDescription parseAuthenticatorDescription(Resources resources, String packageName, AttributeSet attributeSet) {
                String androidStyleable = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Each attribute array and index is read from a static field found by reflection
                // by a decoded name. A missing index throws a NullPointerException, and the
                // finally block still recycles the TypedArray.
                int[] attrs = (int[]) ReflectionUtils.getStaticFieldByName(androidStyleable,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                TypedArray sa;
                if (resources == null) {
                    sa = null;
                } else {
                    sa = resources.obtainAttributes(attributeSet, attrs);
                }
                if (sa == null) {
                    return null;
                }
                try {
                    Object typeIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (typeIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    String accountType = sa.getString((Integer) typeIndex);
                    Object labelIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (labelIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    int labelId = sa.getResourceId((Integer) labelIndex, 0);
                    Object iconIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (iconIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    int iconId = sa.getResourceId((Integer) iconIndex, 0);
                    Object smallIconIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (smallIconIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    int smallIconId = sa.getResourceId((Integer) smallIconIndex, 0);
                    Object prefIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (prefIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    int prefId = sa.getResourceId((Integer) prefIndex, 0);
                    Object customTokensIndex = ReflectionUtils.getStaticFieldByName(androidStyleable,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (customTokensIndex == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    boolean customTokens = sa.getBoolean((Integer) customTokensIndex, false);
                    // An empty or missing account type gives null, so parseAuthenticatorServices
                    // does not register the service. Resource ids default to 0 and the
                    // custom-token flag to false.
                    return TextUtils.isEmpty(accountType) ? null
                            : new AuthenticatorDescription(accountType, packageName, labelId, iconId, smallIconId, prefId,
                            customTokens);
                } finally {
                    sa.recycle();
                }
            }

            /**
             * Builds Resources for an APK path. It creates an AssetManager by reflection, calls a
             * decoded method on it with the path, and borrows display metrics and configuration
             * from the given context when there is one. Any throwable is passed on unchecked
             * through rethrow.
             */
            public final Resources loadResources(Context context2, String apkPath) {
                try {
                    Object instance = ReflectionUtils.createInstance(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Class[0], new Object[0]);
                    if (instance == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AssetManager assetManager = (AssetManager) instance;
                    ReflectionUtils.invokeMethod(assetManager, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Class[]{String.class}, new Object[]{apkPath});
                    Resources resources;
                    if (context2 == null) {
                        resources = null;
                    } else {
                        resources = context2.getResources();
                    }
                    return new Resources(assetManager, resources == null ? null : resources.getDisplayMetrics(),
                            resources != null ? resources.getConfiguration() : null);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Requires a response, an account and a token type. An unknown account type gets error
             * code 7; otherwise an UpdateCredentialsSession2 is created and asked to bind.
             */
            @Override
            public void updateCredentials(int userId, IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (authTokenType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, account.type);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                String name = account.name;
                new UpdateCredentialsSession2(this, response, userId, authenticatorInfo, expectActivityLaunch, account,
                        authTokenType, options, name).bindAuthenticator();
            }

            /**
             * Stores the token under its type for the stored account and persists without sending
             * a broadcast. checkNotNull makes a null token throw, and an unknown account is
             * ignored.
             */
            @Override
            public void setAuthToken(int userId, Account account, String authTokenType, String authToken) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (authTokenType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found != null) {
                        Map<String, String> authTokens = found.getAuthTokens();
                        if (authTokens != null) {
                            Intrinsics.checkNotNull(authToken);
                            authTokens.put(authTokenType, authToken);
                        }
                        persistAccounts();
                    }
                }
            }

            /**
             * Sends a result and only logs a remote failure.
             */
            public final void sendResult(IAccountManagerResponse response, Bundle bundle) {
                try {
                    response.onResult(bundle);
                } catch (RemoteException e) {
                    LogFacade.impl.logError(e);
                }
            }

            /**
             * Unlike most calls here, a missing account or token type is answered with error code
             * 7 instead of throwing; only a null response throws. options is read and written
             * below, so it must be non-null.
             */
            @Override
            public void getAuthToken(int userId, IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure,
                    boolean expectActivityLaunch, Bundle options) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                try {
                    if (account == null) {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (authTokenType == null) {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                } catch (RemoteException e) {
                    LogFacade.impl.logError(e);
                    return;
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, account.type);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                String callerPackage = options.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean customTokens = authenticatorInfo.getDescription().customTokens;
                // The Binder caller's uid and pid, plus a flag when notifyOnAuthFailure is set,
                // are put into options before any cache check, so the session and the
                // authenticator see them.
                options.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Binder.getCallingUid());
                options.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Binder.getCallingPid());
                if (notifyOnAuthFailure) {
                    options.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
                // Without custom tokens, a token already stored for the type is returned at once
                // and no authenticator is bound.
                if (!customTokens) {
                    HEAccount found = findAccount(userId, account);
                    String authToken;
                    if (found != null) {
                        authToken = found.getAuthTokens().get(authTokenType);
                    } else {
                        authToken = null;
                    }
                    if (authToken != null) {
                        Bundle result = new Bundle();
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account.name);
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account.type);
                        sendResult(response, result);
                        return;
                    }
                }
                // With custom tokens, only an unexpired entry for this caller package is answered
                // from the cache. Every other case starts a GetAuthTokenSession.
                if (customTokens) {
                    String authToken = getCustomAuthToken(userId, account, authTokenType, callerPackage);
                    if (authToken != null) {
                        Bundle result = new Bundle();
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account.name);
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), account.type);
                        sendResult(response, result);
                        return;
                    }
                }
                String name = account.name;
                new GetAuthTokenSession(this, response, userId, authenticatorInfo, expectActivityLaunch, account,
                        authTokenType, options, notifyOnAuthFailure, customTokens, callerPackage, name).bindAuthenticator();
            }

            // Returns the custom token cached for "authTokenType#callerPackage", dropping it once expired.
            public final String getCustomAuthToken(int userId, Account account, String authTokenType, String callerPackage) {
                long currentTimeMillis = System.currentTimeMillis();
                HEAccount found = findAccount(userId, account);
                String result = null;
                Map<String, String> authTokens;
                String authToken;
                // A cached custom token is used only if a plain token for the same type also
                // exists; without one this returns null at once.
                if (found != null && (authTokens = found.getAuthTokens()) != null) {
                    authToken = authTokens.get(authTokenType);
                } else {
                    authToken = null;
                }
                if (authToken == null) {
                    return null;
                }
                // Example: type "mail" and caller package "pkg.a" use the key "mail#pkg.a", so
                // each caller package has its own entry.
                String key = authTokenType + "#" + callerPackage;
                Map<String, HEToken> tokenCache = found.getTokenCache();
                HEToken token;
                if (tokenCache == null) {
                    token = null;
                } else {
                    token = tokenCache.get(key);
                }
                if (token == null) {
                    return null;
                }
                // Expiry is inclusive: expiry 1,000 with now 1,000 counts as expired, and the
                // entry is removed from the cache without persisting.
                if (token.getExpiryTime() <= currentTimeMillis) {
                    Map<String, HEToken> expiredCache = found.getTokenCache();
                    if (expiredCache != null) {
                        expiredCache.remove(key);
                    }
                    return null;
                }
                Map<String, HEToken> currentCache = found.getTokenCache();
                if (currentCache != null) {
                    HEToken cached = currentCache.get(key);
                    if (cached != null) {
                        result = cached.getToken();
                    }
                }
                return result;
            }

            /**
             * Requires account and key; returns null for an unknown account or a missing key.
             */
            @Override
            public String getUserData(int userId, Account account, String key) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (key == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String value;
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    if (found == null) {
                        return null;
                    }
                    value = found.getUserData().get(key);
                }
                return value;
            }

            /**
             * Requires both types. An unknown account type gets error code 7; otherwise a
             * GetAuthTokenLabelSession is created and asked to bind.
             */
            @Override
            public void getAuthTokenLabel(int userId, IAccountManagerResponse response, String accountType, String authTokenType) {
                if (accountType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (authTokenType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, accountType);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                new GetAuthTokenLabelSession(this, response, userId, authenticatorInfo, authTokenType).bindAuthenticator();
            }

            /**
             * Requires a response and a type. An unknown type gets error code 7; otherwise an
             * EditPropertiesSession is created and asked to bind.
             */
            @Override
            public void editProperties(int userId, IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (accountType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, accountType);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                new EditPropertiesSession(this, response, userId, authenticatorInfo, expectActivityLaunch, accountType).bindAuthenticator();
            }

            /**
             * Requires a response, an account and a feature array. An unknown type gets error code
             * 7; otherwise a HasFeaturesSession is created and asked to bind.
             */
            @Override
            public void hasFeatures(int userId, IAccountManagerResponse response, Account account, String[] features) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (features == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, account.type);
                if (authenticatorInfo == null) {
                    try {
                        response.onError(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                String name = account.name;
                new HasFeaturesSession(this, response, userId, authenticatorInfo, account, features,
                        name).bindAuthenticator();
            }

            /**
             * With no authenticator for the type, the caller receives a result, not an error: the
             * requested token type and account type plus a false flag under decoded keys.
             * Otherwise an AddAccountSession is created and asked to bind.
             */
            @Override
            public void addAccount(int userId, IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures,
                    boolean expectActivityLaunch, Bundle options) {
                if (response == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (accountType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AuthenticatorInfo authenticatorInfo = getAuthenticatorInfo(userId, accountType);
                if (authenticatorInfo == null) {
                    try {
                        Bundle result = new Bundle();
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), authTokenType);
                        result.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), accountType);
                        result.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        response.onResult(result);
                    } catch (RemoteException e) {
                        LogFacade.impl.logError(e);
                    }
                    return;
                }
                new AddAccountSession(this, response, userId, authenticatorInfo, expectActivityLaunch, authTokenType,
                        requiredFeatures, options, accountType).bindAuthenticator();
            }

            /**
             * Reads only the plain token map under cacheLock. It does not consult the custom-token
             * cache or the authenticator, and returns null when the account or token is missing.
             */
            @Override
            public String peekAuthToken(int userId, Account account, String authTokenType) {
                if (account == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (authTokenType == null) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String authToken;
                synchronized (this.cacheLock) {
                    HEAccount found = findAccount(userId, account);
                    authToken = null;
                    if (found == null) {
                        return null;
                    }
                    Map<String, String> authTokens = found.getAuthTokens();
                    if (authTokens != null) {
                        authToken = authTokens.get(authTokenType);
                    }
                }
                return authToken;
            }

            /**
             * The unchecked cast to T lets a checked throwable leave a method that does not
             * declare it. It never returns normally; the RuntimeException return type only lets
             * callers write throw rethrow(thrown).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
