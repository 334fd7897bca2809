package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Has the authenticator confirm the credentials of an account; a confirmed account gets its last
 * authentication time, which the result carries.
 */
public final class ConfirmCredentialsSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final Account account;
    public final Bundle options;

    public ConfirmCredentialsSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean expectActivityLaunch,
            Account account, Bundle options, String accountName) {
        impl.super(response, userId, authenticatorInfo, expectActivityLaunch, true, accountName, true, true);
        this.account = account;
        this.options = options;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.confirmCredentials(this, this.account, this.options);
        }
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", confirmCredentials, " + this.account;
    }
}
