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
        if (collectArgs == null || collectArgs.length < 6) {
            return super.onCall(methodCall);
        }
        Object obj2 = collectArgs[0];
        if (obj2 != null) {
            IAccountManagerResponse iAccountManagerResponse = (IAccountManagerResponse) obj2;
            Object obj3 = collectArgs[1];
            if (obj3 != null) {
                String str = (String) obj3;
                String str2 = (String) collectArgs[2];
                String[] strArr = (String[]) collectArgs[3];
                Object obj4 = collectArgs[4];
                if (obj4 != null) {
                    AccountManagerBridge.AccountManagerBridgeHolder.getINSTANCE().addAccount(iAccountManagerResponse, str, str2, strArr, ((Boolean) obj4).booleanValue(), (Bundle) collectArgs[5]);
                    return null;
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
