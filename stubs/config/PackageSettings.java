// Stand-in for the virtualization engine's package settings: the host package, its 32-bit companion
// ("ext") package and the authority prefix of the host's providers, taken from the running context.
package config;

import android.content.Context;

public class PackageSettings {
    private final String mainPackageName;

    public PackageSettings(Context context) {
        this.mainPackageName = context.getPackageName();
    }

    public String getMainPackageName() {
        return mainPackageName;
    }

    public String getExtPackageName() {
        return mainPackageName + ".space_ap";
    }

    public String getMainAuthorityPrefix() {
        return mainPackageName + ".";
    }

    public boolean hasSharedUserId() {
        return false;
    }
}
