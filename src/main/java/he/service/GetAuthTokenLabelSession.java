package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Asks the authenticator for the label of a token type.
 */
public final class GetAuthTokenLabelSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final String authTokenType;

    public GetAuthTokenLabelSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, String authTokenType) {
        impl.super(response, userId, authenticatorInfo, false, false, null);
        this.authTokenType = authTokenType;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.getAuthTokenLabel(this, this.authTokenType);
        }
    }

    @Override
    public void onResult(Bundle result) throws RemoteException {
        if (result != null) {
            Bundle label = new Bundle();
            label.putString(AccountManager.KEY_AUTH_TOKEN_LABEL, result.getString(AccountManager.KEY_AUTH_TOKEN_LABEL));
            super.onResult(label);
        } else {
            super.onResult(null);
        }
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", getAuthTokenLabel, authTokenType " + this.authTokenType;
    }
}
