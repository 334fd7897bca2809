/*
 * Hands the Account in slot 0 and the Strings in slots 1 and 2 of an intercepted call to
 * AccountManagerBridge.setAuthToken, then returns null to the hooked caller.
 */
package hook;

import android.accounts.Account;
import app.hook2.HookArgs;
import app.hook5.MethodCall;
import app.hook5.UidRemapper;
import account.AccountManagerBridge;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"", "LOooOOo/OooOO0;", "LOooOOo/OooOO0O;", "observerDescriptor", "", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class InvalidateAuthTokenCall extends UidRemapper {
    @Override // app.hook5.UidRemapper
    @Nullable
    public Object onCall(@NotNull MethodCall methodCall) {
        Object[] collectArgs = HookArgs.collectArgs(new byte[]{}, new byte[]{}, methodCall);
        // No slot is null-checked. A null argument array sends three nulls to the bridge, and an
        // array shorter than three throws ArrayIndexOutOfBoundsException.
        AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE().setAuthToken((Account) (collectArgs == null ? null : collectArgs[0]), (String) (collectArgs == null ? null : collectArgs[1]), (String) (collectArgs == null ? null : collectArgs[2]));
        return null;
    }
}
