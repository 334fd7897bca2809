/*
 * Process-wide holder for how the app was last launched: a source string and a type that is
 * compared against the type_from_* constants. setLaunch records both, the is* checks read only the
 * type, and reset clears both to null so every check reports false until the next setLaunch.
 */
package app.melravik;

public class LaunchSource {
    private String type, source;
    public static final String fromCc = "type_from_cc";
    public static final String fromCcResume = "type_from_cc_resume";
    public static final String fromFloating = "type_from_floating";
    public static final String fromFloatingNoKill = "type_from_floating_not_kill_process";
    public static final String fromFloatingRestart = "type_from_floating_restart_game";
    public static final String fromFloatingArchive = "type_from_floating_use_archive";

    private static volatile LaunchSource instance;

    private LaunchSource() {

    }

    public static final LaunchSource getInstance() {
        if (instance == null) {
            synchronized (LaunchSource.class) {
                if (instance == null) {
                    instance = new LaunchSource();
                }
            }
        }
        return instance;
    }

    public void reset() {
        type = null;
        source = null;
    }

    public String getSource() {
        return source;
    }

    public boolean isCcResume() {
        return fromCcResume.equals(type);
    }

    public boolean isFloating() {
        return fromFloating.equals(type);
    }

    public boolean isFloatingNoKill() {
        return fromFloatingNoKill.equals(type);
    }

    public boolean isFloatingRestart() {
        return fromFloatingRestart.equals(type);
    }

    public boolean isFloatingArchive() {
        return fromFloatingArchive.equals(type);
    }

    /**
     * Argument order is source then type, the reverse of the field declaration. A type not among
     * the constants makes every is* check false.
     */
    public void setLaunch(String source, String type) {
        this.type = type;
        this.source = source;
    }
}
