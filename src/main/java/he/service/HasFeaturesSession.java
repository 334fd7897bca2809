package he.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Asks the authenticator whether an account has all the features asked for.
 */
public final class HasFeaturesSession extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final Account account;
    public final String[] features;

    public HasFeaturesSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse response, int userId,
            HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, Account account,
            String[] features, String accountName) {
        impl.super(response, userId, authenticatorInfo, false, true, accountName);
        this.account = account;
        this.features = features;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        if (authenticator != null) {
            authenticator.hasFeatures(this, this.account, this.features);
        }
    }

    @Override
    public void onResult(Bundle result) throws RemoteException {
        IAccountManagerResponse response = this.responseAndClose();
        if (response == null) {
            return;
        }
        if (result == null) {
            response.onError(AccountManager.ERROR_CODE_INVALID_RESPONSE, "null bundle");
        } else if (result.containsKey(AccountManager.KEY_ERROR_CODE)) {
            response.onError(result.getInt(AccountManager.KEY_ERROR_CODE), result.getString(AccountManager.KEY_ERROR_MESSAGE));
        } else {
            Bundle answer = new Bundle();
            answer.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT, false));
            response.onResult(answer);
        }
    }

    @Override
    public String describe(long now) {
        return super.describe(now) + ", hasFeatures, " + this.account + ", "
                + (this.features != null ? String.join(",", this.features) : null);
    }
}
