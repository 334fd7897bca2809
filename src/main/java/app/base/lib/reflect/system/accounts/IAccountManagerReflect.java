/*
 * Loads android.accounts.IAccountManager and, in a nested holder, its Stub class. The Stub lookup
 * runs only when that nested class is first initialized.
 */
package app.base.lib.reflect.system.accounts;

import compat.reflect.ReflectLookup;

public final class IAccountManagerReflect {
    public static final Class accountManagerClass = ReflectLookup.loadClass("android.accounts.IAccountManager");

    public static final class AccountManagerStub {
        public static final Class stubClass = ReflectLookup.loadClass("android.accounts.IAccountManager$Stub");
    }
}
