/*
 * Forwards an intercepted call to AccountManagerBridge.updateCredentials with a response, an
 * Account, an auth-token type, an expect-activity-launch flag and an options Bundle from slots 0
 * to 4. The hooked caller gets null back.
 */
package hook;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import app.hook2.HookArgs;
import app.hook5.MethodCall;
import app.hook5.UidRemapper;
import account.AccountManagerBridge;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import strings.StringDecoder;

@Metadata(bv = {}, d1 = "", d2 = {"", "LOooOOo/OooOO0;", "LOooOOo/OooOO0O;", "observerDescriptor", "", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ConfirmCredentialsCall2 extends UidRemapper {
    @Override // app.hook5.UidRemapper
    @Nullable
    public Object onCall(@NotNull MethodCall methodCall) {
        Object[] collectArgs = HookArgs.collectArgs(new byte[]{}, new byte[]{}, methodCall);
        AccountManagerBridge bridge = AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE();
        IAccountManagerResponse response = (IAccountManagerResponse) (collectArgs == null ? null : collectArgs[0]);
        Account account = (Account) (collectArgs == null ? null : collectArgs[1]);
        String authTokenType = (String) (collectArgs == null ? null : collectArgs[2]);
        // Only slot 3 is required. A null array or a null flag makes expectLaunchArg null and
        // leads to the NullPointerException below, since a null Boolean cannot be unboxed.
        Object expectLaunchArg = collectArgs == null ? null : collectArgs[3];
        if (expectLaunchArg != null) {
            // Slot 4 is read only here, so a four-element array passes the flag check and then
            // throws ArrayIndexOutOfBoundsException at this point.
            bridge.updateCredentials(response, account, authTokenType, ((Boolean) expectLaunchArg).booleanValue(), (Bundle) (collectArgs == null ? null : collectArgs[4]));
            return null;
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
