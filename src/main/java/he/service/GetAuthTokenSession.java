package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

import he.client.account.HEAccount;
import he.client.account.HEToken;

/**
 * Gets a token of an account from its authenticator. A token it hands out is kept on the account;
 * a custom token only for its caller and until its expiry time.
 */
public final class GetAuthTokenSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    /** The bundle key of a custom token's expiry time (AbstractAccountAuthenticator.KEY_CUSTOM_TOKEN_EXPIRY). */
    private static final String KEY_CUSTOM_TOKEN_EXPIRY = "android.accounts.expiry";

    public final HEAccountManagerService.Companion.HEAccountManagerServiceImpl outer;
    public final Account account;
    public final String authTokenType;
    public final Bundle options;
    public final boolean notifyOnAuthFailure;
    public final boolean customTokens;
    public final String callerPackage;

    public GetAuthTokenSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean expectActivityLaunch,
            Account account, String authTokenType, Bundle options, boolean notifyOnAuthFailure, boolean customTokens,
            String callerPackage, String accountName) {
        impl.super(response, userId, authenticatorInfo, expectActivityLaunch, false, accountName);
        this.outer = impl;
        this.account = account;
        this.authTokenType = authTokenType;
        this.options = options;
        this.notifyOnAuthFailure = notifyOnAuthFailure;
        this.customTokens = customTokens;
        this.callerPackage = callerPackage;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.getAuthToken(this, this.account, this.authTokenType, this.options);
        }
    }

    @Override
    public void onResult(Bundle result) throws RemoteException {
        String authToken = result == null ? null : result.getString(AccountManager.KEY_AUTHTOKEN);
        if (authToken != null) {
            String name = result.getString(AccountManager.KEY_ACCOUNT_NAME);
            String type = result.getString(AccountManager.KEY_ACCOUNT_TYPE);
            if (name == null || name.isEmpty() || type == null || type.isEmpty()) {
                onError(AccountManager.ERROR_CODE_INVALID_RESPONSE, "the type and name should not be empty");
                return;
            }
            Account resultAccount = new Account(name, type);
            if (!this.customTokens) {
                this.outer.setAuthToken(this.getUserId(), resultAccount, this.authTokenType, authToken);
            } else {
                long expiryTime = result.getLong(KEY_CUSTOM_TOKEN_EXPIRY, 0L);
                if (expiryTime > System.currentTimeMillis()) {
                    synchronized (this.outer.cacheLock) {
                        HEAccount found = this.outer.findAccount(this.getUserId(), resultAccount);
                        if (found != null) {
                            found.getTokenCache().put(this.authTokenType + "#" + this.callerPackage, new HEToken(authToken, expiryTime));
                            this.outer.persistAccounts();
                        }
                    }
                }
            }
        }
        super.onResult(result);
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", getAuthToken, " + this.account + ", authTokenType " + this.authTokenType
                + ", loginOptions " + this.options + ", notifyOnAuthFailure " + this.notifyOnAuthFailure;
    }
}
