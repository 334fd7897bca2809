/*
 * Asks an account's authenticator whether that account may be removed, and acts on the answer.
 * performRequest sends the query with this session as the reply target, so the answer arrives in
 * onResult. There, a boolean in the reply decides whether the outer service removes the account
 * for this user. The same boolean goes back to the caller before the bundle reaches the base
 * Session.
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
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"he/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl$OooOOO",
        "Lhe/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl$Session;",
        "Lhe/service/HEAccountManagerService$Companion$HEAccountManagerServiceImpl;", "", "now", "", "", "",
        "", "Landroid/os/Bundle;", "result", "onResult", "core_release"}, k = 1, mv = {1, 6, 0})
public final class AccountRemovalAllowedSession
        extends HEAccountManagerService.Companion.HEAccountManagerServiceImpl.Session {
    // The enclosing service instance, used in onResult to remove the account.
    public final HEAccountManagerService.Companion.HEAccountManagerServiceImpl outer;
    public final IAccountManagerResponse response;
    public final int userId;
    public final HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo;
    public final boolean requiresAuth;
    public final Account account;

    public AccountRemovalAllowedSession(HEAccountManagerService.Companion.HEAccountManagerServiceImpl impl, IAccountManagerResponse accountManagerResponse, int userId, HEAccountManagerService.Companion.HEAccountManagerServiceImpl.AuthenticatorInfo authenticatorInfo, boolean requiresAuth, Account account, String accountName) {
        // The base session gets the caller's response, user, authenticator info, auth flag and
        // account name; the fifth argument is true here but false in the update-credentials
        // session.
        impl.super(accountManagerResponse, userId, authenticatorInfo, requiresAuth, true, accountName, false, false, 192, null);
        this.outer = impl;
        this.response = accountManagerResponse;
        this.userId = userId;
        this.authenticatorInfo = authenticatorInfo;
        this.requiresAuth = requiresAuth;
        this.account = account;
    }

    @Override
    public void performRequest() throws RemoteException {
        IAccountAuthenticator authenticator = this.getAuthenticator();
        // If the authenticator is null, no request is sent.
        if (authenticator != null) {
            // Passing this session as the response object routes the authenticator's answer back
            // into onResult.
            authenticator.getAccountRemovalAllowed(this, this.account);
        }
    }

    @Override
    public @NotNull String describe(long now) {
        // String.valueOf prints "null" rather than throwing when the account is null.
        return super.describe(now) + StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.account);
    }

    @Override
    public void onResult(@Nullable Bundle bundle) throws RemoteException {
        // The reply is handled only when the bundle is non-null, holds the first decoded key and
        // lacks the second; otherwise only super.onResult runs.
        if (bundle != null && bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})) && !bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bundle.getBoolean yields false if the stored value is not a boolean, which then
            // blocks removal.
            boolean removalAllowed = bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (removalAllowed) {
                this.outer.removeAccount(this.userId, this.account);
            }
            // The caller's response is taken and the session closed; if it comes back null,
            // nothing is reported.
            IAccountManagerResponse callerResponse = this.responseAndClose();
            if (callerResponse != null) {
                Bundle result = new Bundle();
                // For example, a reply of true removes the account and sends true to the caller;
                // false leaves the account and sends false.
                result.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), removalAllowed);
                try {
                    callerResponse.onResult(result);
                } catch (RemoteException remoteException) {
                    // A failed callback is only logged, and a removal already made stays in place.
                    remoteException.printStackTrace();
                }
            }
        }
        // Every bundle, handled or not, still reaches the base session's onResult.
        super.onResult(bundle);
    }
}
