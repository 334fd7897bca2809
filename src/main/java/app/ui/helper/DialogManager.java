/*
 * Keeps dialogs per owning Context in a process-wide singleton so they can be shown, looked up by
 * class and dismissed together. addDialog shows a dialog and records it under its owner;
 * dismissAll, dismissByClass and findDialog work on one owner's list, while removeDialog drops a
 * dialog from every owner. dismissAll also passes the owner on to app.util.DialogManager's
 * dismissAll.
 */
package app.ui.helper;

import android.app.Dialog;
import android.content.Context;

import app.util.GameLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import virtualspace.dialog.BaseAlertDialog;

public class DialogManager {

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile DialogManager instance;
    /**
     * Keys are owner objects matched by equals; each list keeps dialogs in the order they were
     * recorded.
     */
    private Map<Object, List<Dialog>> dialogsByOwner = new HashMap<Object, List<Dialog>>();

    private DialogManager() {
    }

    /**
     * Creates and stores an empty list on first use, so even a plain lookup leaves an entry for
     * the owner.
     */
    private List<Dialog> getDialogs(Context context){
        List<Dialog> dialogs = dialogsByOwner.get(context);
        if (dialogs == null) {
            dialogs = new ArrayList<Dialog>();
            dialogsByOwner.put(context, dialogs);
        }
        return dialogs;
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns without showing anything when the owner unwraps to a finishing Activity. Otherwise
     * the dialog is always shown; it is recorded only when the list does not already hold it, and
     * the recorded object is whatever showAndReturn returns.
     */
    public void addDialog(Context owner, BaseAlertDialog dialog) {
        if (ContextUtils.isActivityFinishing(owner)) {
            return;
        }
        List<Dialog> dialogs = getDialogs(owner);
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog.showAndReturn());
        }
        else{
            dialog.showAndReturn();
        }
    }

    /**
     * 隐藏由 activity 创建的弹窗
     */
    public void dismissAll(Context owner) {
        List<Dialog> dialogs = dialogsByOwner.get(owner);
        if (dialogs != null) {
            // A copy is walked: dismissing takes the dialog out of this list.
            for (Dialog dialog : new ArrayList<>(dialogs)) {
                // A failure while dismissing one dialog is swallowed so the remaining ones are
                // still dismissed.
                try{
                    dialog.dismiss();
                }
                catch (Exception e){

                }
            }
            dialogs.clear();
        }
        // The owner's entry leaves the map entirely, unlike dismissByClass, which keeps it even
        // when emptied.
        dialogsByOwner.remove(owner);
        // 关闭其它地方创建的 Dialog
        try{
            // Errors from the second manager are ignored as well.
            app.util.DialogManager.getInstance().dismissAll(owner);
        }
        catch (Exception e){

        }
    }

    /**
     * 隐藏指定类的弹窗
     */
    public void dismissByClass(Context owner, Class object) {
        List<Dialog> dialogs = dialogsByOwner.get(owner);
        if (dialogs != null) {
            // A copy is walked: dismissing takes the dialog out of this list.
            for (Dialog dialog : new ArrayList<>(dialogs)) {
                try{
                    GameLog.infoAll(dialog, dialog.getClass(), object);
                    // Exact class match only: instances of subclasses of the given class are left
                    // open.
                    if (dialog.getClass().equals(object)) {
                        dialog.dismiss();
                        dialogs.remove(dialog);
                    }
                }
                catch (Exception e){

                }
            }
        }
    }

    /**
     * 根据某一类型查找指定弹窗
     */
    public <Dlg extends BaseAlertDialog> Dlg findDialog(Context owner, Class object) {
        // Returns the first recorded dialog whose exact class matches, or null; the cast to Dlg is
        // unchecked, so a wrong type argument only fails where the caller uses the result.
        List<Dialog> dialogs = getDialogs(owner);
        for(Dialog dialog : dialogs){
            if(dialog.getClass().equals(object)){
                return (Dlg) dialog;
            }
        }
        return null;
    }

    /**
     * 在某一弹窗内部调用
     */
    public void removeDialog(BaseAlertDialog dialog){
        // Every owner's list is scanned because the dialog's owner is not known here.
        for (List<Dialog> dialogs : dialogsByOwner.values()) {
            dialogs.remove(dialog);
        }
    }

    /**
     * 添加由调用者本身创建的弹窗
     */
    public void addDialogToOwner(BaseAlertDialog dialog){
        // The owner becomes the dialog's own themed context, so dismissAll and findDialog must
        // later be given that same context to reach it.
        addDialog(dialog.getThemedContext(), dialog);
    }
}
