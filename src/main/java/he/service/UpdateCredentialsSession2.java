/*
 * Forwards an update-credentials request for one account to that account's authenticator, along
 * with a token type and an options bundle. performRequest passes this session as the reply target.
 * This class does not override onResult, so the base Session handles the reply. describe adds the
 * account, token type and options to the base session's description.
 */
package he.service;

import android.accounts.Account;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

import kotlin.Metadata;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {}, d1 = "", d2 = {"he/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl$OooOOOO",
        "Lhe/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl$Session;",
        "Lhe/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl;", "", "", "", "now", "",
        "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class UpdateCredentialsSession2
        extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    public final HEAccountManagerService.Companion.HEAccountManagerServiceImpl outer;
    public final IAccountManagerResponse response;
    public final int userId;
    public final HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo;
    public final boolean requiresAuth;
    public final Account account;
    // Passed unchanged to the authenticator and shown in describe.
    public final String authTokenType;
    // Stored as given and may be null; it is forwarded to the authenticator without being copied
    // here.
    public final Bundle loginOptions;

    public UpdateCredentialsSession2(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse accountManagerResponse, int userId, HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean requiresAuth, Account account, String authTokenType, Bundle bundle, String accountName) {
        // The fifth base-session argument is false here, where the account-removal session passes
        // true.
        impl.super(accountManagerResponse, userId, authenticatorInfo, requiresAuth, false, accountName, false, false, 192, null);
        this.outer = impl;
        this.response = accountManagerResponse;
        this.userId = userId;
        this.authenticatorInfo = authenticatorInfo;
        this.requiresAuth = requiresAuth;
        this.account = account;
        this.authTokenType = authTokenType;
        this.loginOptions = bundle;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        // When no authenticator is found, nothing is sent.
        if (authenticator != null) {
            // This session is the response object, so the authenticator's reply goes to the base
            // Session's result handling.
            authenticator.updateCredentials(this, this.account, this.authTokenType, this.loginOptions);
        }
    }

    @Override
    public @NotNull String describe(long now) {
        Bundle loginOptions = this.loginOptions;
        if (loginOptions != null) {
            loginOptions.keySet();
        }
        // Each field goes through String.valueOf, so a null token type or options bundle prints as
        // "null".
        return super.describe(now) + StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.account) + StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.authTokenType) + StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.loginOptions);
    }
}
