// Stand-in for the virtualization engine's intent extra names for launching an app from a shortcut.
package vf.core.config;

public class IntentKeys {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getPackageKey() {
            return "vf_package";
        }

        public String getLauncherKey() {
            return "vf_launcher";
        }

        public String getInnerAppKey() {
            return "vf_inner_app";
        }
    }
}
