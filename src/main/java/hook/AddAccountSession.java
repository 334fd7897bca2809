/*
 * Routes an intercepted call to AccountManagerBridge.finishSessionAsUser. It passes a response, a
 * session Bundle, an expect-activity-launch flag, an app-info Bundle and an int user id, taken
 * from argument slots 0 to 4. Unlike the length-checked handlers, it never checks the array size,
 * so an array shorter than five throws ArrayIndexOutOfBoundsException.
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
public final class AddAccountSession extends UidRemapper {
    @Override // app.hook5.UidRemapper
    @Nullable
    public Object onCall(@NotNull MethodCall methodCall) {
        Object[] collectArgs = HookArgs.collectArgs(new byte[]{}, new byte[]{}, methodCall);
        // The bridge is fetched before any argument check, so it is looked up even when the call
        // ends in an exception.
        AccountManagerBridge bridge = AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE();
        IAccountManagerResponse response = (IAccountManagerResponse) (collectArgs == null ? null : collectArgs[0]);
        Bundle sessionBundle = (Bundle) (collectArgs == null ? null : collectArgs[1]);
        Object expectLaunchArg = null;
        // A null array leaves expectLaunchArg null, because it is assigned the null array itself,
        // so the method ends in the last NullPointerException without calling the bridge.
        if (collectArgs == null) {
            expectLaunchArg = collectArgs;
        } else {
            expectLaunchArg = collectArgs[2];
        }
        if (expectLaunchArg != null) {
            boolean expectActivityLaunch = ((Boolean) expectLaunchArg).booleanValue();
            Object appInfoArg = collectArgs == null ? null : collectArgs[3];
            if (appInfoArg != null) {
                Bundle appInfo = (Bundle) appInfoArg;
                Object userIdArg = collectArgs == null ? null : collectArgs[4];
                if (userIdArg != null) {
                    // Slots 2, 3 and 4 must be non-null and slots 0 and 1 may be null. The Integer
                    // in slot 4 is unboxed into the user id.
                    bridge.finishSessionAsUser(response, sessionBundle, expectActivityLaunch, appInfo, ((Integer) userIdArg).intValue());
                    return null;
                }
                // Reached when slot 4 is null. The outer throws cover slot 3 and then slot 2.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
