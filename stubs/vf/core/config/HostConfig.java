// Stand-in for the virtualization engine's host settings: apps start under user 0 unless a
// shortcut names another.
package vf.core.config;

public class HostConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getLauncher() {
            return "0";
        }
    }
}
