/*
 * Forwards an intercepted call to AccountManagerBridge.addAccount with six positional arguments: a
 * response, an account type, an auth-token type, required features, an expect-activity-launch flag
 * and an options Bundle. A null or too-short argument array falls back to the parent UidRemapper
 * handling. A null in any required slot raises NullPointerException.
 */
package hook;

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
public final class AddAccountCall extends UidRemapper {
    @Override // app.hook5.UidRemapper
    @Nullable
    public Object onCall(@NotNull MethodCall methodCall) {
        Object[] collectArgs = HookArgs.collectArgs(new byte[]{}, new byte[]{}, methodCall);
        // A five-argument call would make collectArgs[5] throw ArrayIndexOutOfBoundsException, so
        // it goes to the superclass instead.
        if (collectArgs == null || collectArgs.length < 6) {
            return super.onCall(methodCall);
        }
        Object responseArg = collectArgs[0];
        // Slots 0, 1 and 4 must be non-null, while slots 2, 3 and 5 may be null and are cast
        // straight through.
        if (responseArg != null) {
            IAccountManagerResponse response = (IAccountManagerResponse) responseArg;
            Object accountTypeArg = collectArgs[1];
            if (accountTypeArg != null) {
                String accountType = (String) accountTypeArg;
                String authTokenType = (String) collectArgs[2];
                String[] requiredFeatures = (String[]) collectArgs[3];
                Object expectLaunchArg = collectArgs[4];
                if (expectLaunchArg != null) {
                    // Slot 4 is null-checked first because its Boolean is unboxed here. The hooked
                    // call then gets null as its result.
                    AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE().addAccount(response, accountType, authTokenType, requiredFeatures, ((Boolean) expectLaunchArg).booleanValue(), (Bundle) collectArgs[5]);
                    return null;
                }
                // Reached when slot 4 is null. The two outer throws cover a null slot 1 and then a
                // null slot 0.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
