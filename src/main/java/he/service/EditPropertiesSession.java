package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Opens the authenticator's settings of an account type.
 */
public final class EditPropertiesSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final String accountType;

    public EditPropertiesSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean expectActivityLaunch,
            String accountType) {
        impl.super(response, userId, authenticatorInfo, expectActivityLaunch, true, null);
        this.accountType = accountType;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.editProperties(this, this.accountType);
        }
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", editProperties, accountType " + this.accountType;
    }
}
