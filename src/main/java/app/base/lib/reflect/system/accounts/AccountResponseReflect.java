/*
 * Describes the AccountAuthenticatorResponse constructor whose single parameter is the interface
 * class loaded in AccountAuthenticatorResponseReflect. Building an instance through it therefore
 * needs an object of that interface type.
 */
package app.base.lib.reflect.system.accounts;

import android.accounts.AccountAuthenticatorResponse;

import compat.reflect.ConstructorRefBuilder;

public final class AccountResponseReflect {
    public static final Class responseClass = AccountAuthenticatorResponse.class;
    public static final ConstructorRefBuilder<AccountAuthenticatorResponse> responseBuilder = new ConstructorRefBuilder<AccountAuthenticatorResponse>()
            .setTargetClass(AccountAuthenticatorResponse.class)
            .setParamTypes(AccountAuthenticatorResponseReflect.authenticatorResponseClass);
}
