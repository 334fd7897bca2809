package ipc;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

/**
 * The virtual AccountManager of the engine (HEAccountManagerService): the calls of the system's
 * IAccountManager, each for one virtual user.
 */
public interface IHEAccountManager extends IInterface {

    void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch, Bundle appInfo, int userId) throws RemoteException;

    AuthenticatorDescription[] getAuthenticatorTypes(int userId) throws RemoteException;

    Account[] getAccounts(int userId, String type) throws RemoteException;

    boolean removeAccountExplicitly(int userId, Account account) throws RemoteException;

    void confirmCredentials(int userId, IAccountManagerResponse response, Account account, Bundle options, boolean expectActivityLaunch) throws RemoteException;

    boolean accountAuthenticated(int userId, Account account) throws RemoteException;

    Map<String, Integer> getPackagesAndVisibilityForAccount(int userId, Account account) throws RemoteException;

    void getAccountsByFeatures(int userId, IAccountManagerResponse response, String type, String[] features) throws RemoteException;

    void startUpdateCredentialsSession(IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException;

    void renameAccount(int userId, IAccountManagerResponse response, Account account, String newName) throws RemoteException;

    boolean addAccountExplicitly(int userId, Account account, String password, Bundle extras) throws RemoteException;

    boolean addAccountExplicitlyWithVisibility(int userId, Account account, String password, Bundle extras, Map<Object, ? extends Object> visibility) throws RemoteException;

    void isCredentialsUpdateSuggested(IAccountManagerResponse response, Account account, String statusToken) throws RemoteException;

    void invalidateAuthToken(int userId, String accountType, String authToken) throws RemoteException;

    void setUserData(int userId, Account account, String key, String value) throws RemoteException;

    String getPassword(int userId, Account account) throws RemoteException;

    void clearPassword(int userId, Account account) throws RemoteException;

    void setPassword(int userId, Account account, String password) throws RemoteException;

    int getAccountVisibility(int userId, Account account, String packageName) throws RemoteException;

    boolean setAccountVisibility(int userId, Account account, String packageName, int newVisibility) throws RemoteException;

    Map<Account, Integer> getAccountsAndVisibilityForPackage(int userId, String packageName, String accountType) throws RemoteException;

    void startAddAccountSession(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) throws RemoteException;

    void removeAccount(int userId, IAccountManagerResponse response, Account account, boolean expectActivityLaunch) throws RemoteException;

    String getPreviousName(int userId, Account account) throws RemoteException;

    void registerAccountListener(String[] accountTypes) throws RemoteException;

    void unregisterAccountListener(String[] accountTypes) throws RemoteException;

    void updateCredentials(int userId, IAccountManagerResponse response, Account account, String authTokenType, boolean expectActivityLaunch, Bundle options) throws RemoteException;

    void setAuthToken(int userId, Account account, String authTokenType, String authToken) throws RemoteException;

    void getAuthToken(int userId, IAccountManagerResponse response, Account account, String authTokenType, boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle options) throws RemoteException;

    String getUserData(int userId, Account account, String key) throws RemoteException;

    void getAuthTokenLabel(int userId, IAccountManagerResponse response, String accountType, String authTokenType) throws RemoteException;

    void editProperties(int userId, IAccountManagerResponse response, String accountType, boolean expectActivityLaunch) throws RemoteException;

    void hasFeatures(int userId, IAccountManagerResponse response, Account account, String[] features) throws RemoteException;

    void addAccount(int userId, IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures, boolean expectActivityLaunch, Bundle options) throws RemoteException;

    String peekAuthToken(int userId, Account account, String authTokenType) throws RemoteException;

    /**
     * The service side. Each method of the interface is one transaction, numbered in the order of
     * the methods' names and parameter types; arguments and results travel as Parcel values, the
     * response callbacks as their binders.
     */
    abstract class Stub extends Binder implements IHEAccountManager {
        public static final String DESCRIPTOR = "ipc.IHEAccountManager";

        static final Method[] TRANSACTIONS = IHEAccountManager.class.getDeclaredMethods();

        static {
            Arrays.sort(TRANSACTIONS, new Comparator<Method>() {
                @Override
                public int compare(Method a, Method b) {
                    return a.toGenericString().compareTo(b.toGenericString());
                }
            });
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IHEAccountManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHEAccountManager) {
                return (IHEAccountManager) local;
            }
            return (IHEAccountManager) java.lang.reflect.Proxy.newProxyInstance(IHEAccountManager.class.getClassLoader(),
                    new Class<?>[]{IHEAccountManager.class}, new Proxy(binder));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            int index = code - FIRST_CALL_TRANSACTION;
            if (index < 0 || index >= TRANSACTIONS.length) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Method method = TRANSACTIONS[index];
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = fromParcel(data.readValue(Stub.class.getClassLoader()), types[i]);
            }
            Object result;
            try {
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    reply.writeException((RuntimeException) e.getCause());
                    return true;
                }
                throw new RemoteException(String.valueOf(e.getCause()));
            } catch (IllegalAccessException e) {
                throw new RemoteException(e.toString());
            }
            reply.writeNoException();
            reply.writeValue(result);
            return true;
        }

        // A value as read from a Parcel, in the type the method declares.
        static Object fromParcel(Object value, Class<?> type) {
            if (value instanceof IBinder && type == IAccountManagerResponse.class) {
                return IAccountManagerResponse.Stub.asInterface((IBinder) value);
            }
            if (value instanceof Parcelable[] && type.isArray() && !type.isInstance(value)) {
                Parcelable[] items = (Parcelable[]) value;
                return Arrays.copyOf(items, items.length, type.asSubclass(Object[].class));
            }
            return value;
        }
    }

    /** The client side of a service in another process. */
    final class Proxy implements InvocationHandler {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if ("asBinder".equals(method.getName())) {
                return remote;
            }
            int code = Binder.FIRST_CALL_TRANSACTION + Arrays.asList(Stub.TRANSACTIONS).indexOf(method);
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(Stub.DESCRIPTOR);
                if (args != null) {
                    for (Object arg : args) {
                        data.writeValue(arg instanceof IInterface ? ((IInterface) arg).asBinder() : arg);
                    }
                }
                remote.transact(code, data, reply, 0);
                reply.readException();
                return Stub.fromParcel(reply.readValue(Proxy.class.getClassLoader()), method.getReturnType());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
