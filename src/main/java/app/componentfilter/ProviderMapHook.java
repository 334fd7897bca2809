package app.componentfilter;

import android.content.pm.ProviderInfo;

import app.cache3.ParcelListReflector;
import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.hook5.MethodCall;
import app.hook5.UidRemapper;
import app.provider2.ProviderManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Map;

@Metadata(bv = {}, d1 = {""}, d2 = {"", "LOooOOo/OooOO0;", "LOooOOo/OooOO0O;", "observerDescriptor", "", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ProviderMapHook extends UidRemapper {
    @Override
    @Nullable
    public Object call(@NotNull MethodCall methodCall) {
        Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Object[] args = methodCall.getArgs();
            if (args != null && Intrinsics.areEqual(String.valueOf(args[0]), TargetProcessHelper.INSTANCE.getCachedProcessName())) {
                Map<String, ProviderInfo> providerInfos = ProviderManager.COMPANION.getInstance().getProviderInfos();
                ArrayList arrayList = new ArrayList(providerInfos.size());
                for (Map.Entry<String, ProviderInfo> entry : providerInfos.entrySet()) {
                    arrayList.add(entry.getValue());
                }
                return ParcelListReflector.COMPANION.getInstance().newListIfReturnMatches(arrayList, methodCall.getMethod());
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
        return super.call(methodCall);
    }
}
