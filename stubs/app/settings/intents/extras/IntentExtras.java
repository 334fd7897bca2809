// Stand-in for the virtualization engine's extra names with which a stub component's intent carries
// the virtual app's own intent and package.
package app.settings.intents.extras;

public class IntentExtras {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public String getIntentKey() {
            return "vf_intent";
        }

        public String getProcessIntentKey() {
            return "vf_process_intent";
        }

        public String getTargetPackageKey() {
            return "vf_target_package";
        }
    }
}
