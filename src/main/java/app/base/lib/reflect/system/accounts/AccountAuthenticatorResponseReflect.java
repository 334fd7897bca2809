/*
 * Loads the android.accounts.IAccountAuthenticatorResponse interface by name;
 * AccountResponseReflect uses it as its constructor parameter type.
 */
package app.base.lib.reflect.system.accounts;

import compat.reflect.ReflectLookup;

public class AccountAuthenticatorResponseReflect {
    public static final Class authenticatorResponseClass = ReflectLookup.loadClass("android.accounts.IAccountAuthenticatorResponse");
}
