package app.item.action;

/**
 * The VS app grid's mode: in edit mode taps pick apps to uninstall instead of launching them.
 */
public class InstallConfig {

    private static volatile InstallConfig instance;

    private boolean editMode;

    public static InstallConfig getInstance() {
        if (instance == null) {
            synchronized (InstallConfig.class) {
                if (instance == null) {
                    instance = new InstallConfig();
                }
            }
        }
        return instance;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
