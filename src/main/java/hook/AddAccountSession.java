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
        AccountManagerBridge INSTANCE = AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE();
        IAccountManagerResponse iAccountManagerResponse = (IAccountManagerResponse) (collectArgs == null ? null : collectArgs[0]);
        Bundle bundle = (Bundle) (collectArgs == null ? null : collectArgs[1]);
        Object obj = null;
        if (collectArgs == null) {
            obj = collectArgs;
        } else {
            obj = collectArgs[2];
        }
        if (obj != null) {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            Object obj2 = collectArgs == null ? null : collectArgs[3];
            if (obj2 != null) {
                Bundle bundle2 = (Bundle) obj2;
                Object obj3 = collectArgs == null ? null : collectArgs[4];
                if (obj3 != null) {
                    INSTANCE.startAddAccountSession(iAccountManagerResponse, bundle, booleanValue, bundle2, ((Integer) obj3).intValue());
                    return null;
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
