package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Adds an account of one type through its authenticator; the authenticator may ask for an
 * activity first.
 */
public final class AddAccountSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final String authTokenType;
    public final String[] requiredFeatures;
    public final Bundle options;
    public final String accountType;

    public AddAccountSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean expectActivityLaunch,
            String authTokenType, String[] requiredFeatures, Bundle options, String accountType) {
        impl.super(response, userId, authenticatorInfo, expectActivityLaunch, true, null, false, true);
        this.authTokenType = authTokenType;
        this.requiredFeatures = requiredFeatures;
        this.options = options;
        this.accountType = accountType;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.addAccount(this, this.accountType, this.authTokenType, this.requiredFeatures, this.options);
        }
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", addAccount, accountType " + this.accountType + ", requiredFeatures "
                + (this.requiredFeatures != null ? String.join(",", this.requiredFeatures) : null);
    }
}
