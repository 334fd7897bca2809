package account;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.loader.AppContextHolder;
import he.service.HEAccountManagerService;
import ipc.IHEAccountManager;

/**
 * The virtual AccountManager seen from a virtual app's process: the app's hooked AccountManager
 * calls (hook/*Call) go to HEAccountManagerService for the app's virtual user. Each hook hands on
 * the arguments of the IAccountManager call it caught, and the bridge passes them to the service's
 * call of the same arguments. The service is bound on first use; until it is connected a call made
 * on the main thread finds no service, one made on another thread waits for it a while.
 */
public final class AccountManagerBridge {
    private static final long CONNECT_WAIT_MS = 5000;

    private IHEAccountManager service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (AccountManagerBridge.this) {
                service = IHEAccountManager.Stub.asInterface(binder);
                AccountManagerBridge.this.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (AccountManagerBridge.this) {
                service = null;
            }
        }
    };

    private synchronized IHEAccountManager service() {
        if (service == null && !bound) {
            Context context = AppContextHolder.get().getContext();
            bound = context.bindService(new Intent(context, HEAccountManagerService.class), connection, Context.BIND_AUTO_CREATE);
        }
        if (service == null && bound && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                wait(CONNECT_WAIT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return service;
    }

    private static int userId() {
        return TargetProcessHelper.INSTANCE.getUserId();
    }

    /** IAccountManager.removeAccountExplicitly. */
    public Object removeAccount(Account account) {
        IHEAccountManager s = service();
        try {
            return s == null ? false : s.removeAccountExplicitly(userId(), account);
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
            return false;
        }
    }

    /** IAccountManager.addAccount. */
    public void addAccount(IAccountManagerResponse response, String accountType, String authTokenType, String[] requiredFeatures,
            boolean expectActivityLaunch, Bundle options) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.addAccount(userId(), response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.finishSessionAsUser: the session bundle of an add-account session. */
    public void finishSessionAsUser(IAccountManagerResponse response, Bundle sessionBundle, boolean expectActivityLaunch,
            Bundle appInfo, int userId) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, userId);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.updateCredentials. */
    public void updateCredentials(IAccountManagerResponse response, Account account, String authTokenType,
            boolean expectActivityLaunch, Bundle options) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.updateCredentials(userId(), response, account, authTokenType, expectActivityLaunch, options);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.getAuthToken. */
    public void getAuthToken(IAccountManagerResponse response, Account account, String authTokenType,
            boolean notifyOnAuthFailure, boolean expectActivityLaunch, Bundle options) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.getAuthToken(userId(), response, account, authTokenType, notifyOnAuthFailure, expectActivityLaunch, options);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.registerAccountListener. */
    public void registerAccountListener(String[] accountTypes) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.registerAccountListener(accountTypes);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.clearPassword. */
    public Object clearPassword(Account account) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.clearPassword(userId(), account);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
        return null;
    }

    /** IAccountManager.getUserData. */
    public Object getUserData(Account account, String key) {
        IHEAccountManager s = service();
        try {
            return s == null ? null : s.getUserData(userId(), account, key);
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    /** IAccountManager.setAuthToken. */
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.setAuthToken(userId(), account, authTokenType, authToken);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.setPassword. */
    public void setPassword(Account account, String password) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.setPassword(userId(), account, password);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    /** IAccountManager.setUserData. */
    public void setUserData(Account account, String key, String value) {
        IHEAccountManager s = service();
        try {
            if (s != null) {
                s.setUserData(userId(), account, key, value);
            }
        } catch (RemoteException e) {
            LogFacade.impl.logError(e);
        }
    }

    public static final class AccountManagerBridgeHolder {
        private static final AccountManagerBridge INSTANCE = new AccountManagerBridge();

        public static AccountManagerBridge getINSTANCE() {
            return INSTANCE;
        }
    }
}
