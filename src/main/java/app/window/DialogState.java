/*
 * Process-wide holder for whether a dialog is showing and for the listener to call when it closes;
 * WindowQueue.clearAll and clearAllOptionally reset both.
 */
package app.window;

/**
 * Dialog 窗口状态
 */
public class DialogState {

    private static DialogState instance;

    private boolean showing;

    private DismissListener dismissListener;

    private DialogState(){
    }

    /**
     * Created lazily on the first call, with a second null check under the class lock.
     */
    public static DialogState getInstance(){
        if (instance == null){
            synchronized (DialogState.class){
                if (instance == null){
                    instance = new DialogState();
                }
            }
        }
        return instance;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void reset(){
        dismissListener = null;
        showing = false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
