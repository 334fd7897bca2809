// Stand-in for the virtualization engine's provider registry: the content providers that the
// virtual app of this process publishes, by authority. Every process of the stand-in is the host's,
// which runs no virtual app, so it has none unless the process names a target app.
package app.provider2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import app.hiddenapi.TargetProcessHelper;

public class ProviderManager {
    private static final ProviderManager sInstance = new ProviderManager();

    public static final Companion COMPANION = new Companion();

    public Map<String, ProviderInfo> getProviderInfos() {
        Map<String, ProviderInfo> providers = new LinkedHashMap<>();
        String target = TargetProcessHelper.INSTANCE.getSanitizedTargetPackage();
        PackageInfo info = target == null ? null : PackageHolder.get().getInnerAppPackageInfo(target, PackageManager.GET_PROVIDERS);
        if (info != null && info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                if (provider.authority != null) {
                    for (String authority : provider.authority.split(";")) {
                        providers.put(authority, provider);
                    }
                }
            }
        }
        return providers;
    }

    public static final class Companion {
        public ProviderManager getInstance() {
            return sInstance;
        }
    }
}
