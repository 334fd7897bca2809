/*
 * Describes AccountManager's mService field as an Object-typed handle. It also describes the
 * getAuthTokenLabel method, looked up by two Strings, an AccountManagerCallback and a Handler, in
 * that order.
 */
package app.base.lib.reflect.system.accounts;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.os.Handler;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;

public final class AccountManagerReflect {
    public static final Class managerClass = AccountManager.class;
    public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<Object>()
            .setTargetClass(managerClass)
            .setFieldName("mService");

    /**
     * Built with Object but declared raw, so callers see no result type.
     */
    public static final MethodRefBuilder authTokenLabelMethod = new MethodRefBuilder<Object>()
            .setTargetClass(managerClass)
            .setMethodName("getAuthTokenLabel").setParamTypes(String.class, String.class, AccountManagerCallback.class, Handler.class);
}
