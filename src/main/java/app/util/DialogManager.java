/*
 * Keeps a process-wide registry of alert dialogs grouped by the context they were shown for, so
 * screens can show, look up and dismiss their dialogs by context or by exact class. A single
 * lazily built instance owns a map from context to list. addDialog shows a dialog and records it,
 * while dismissAll and dismissByClass dismiss dialogs silently and prune the lists. dismissAll
 * does its work on the main thread and posts it there when called from elsewhere; the other
 * methods touch the map on the caller's thread.
 */
package app.util;

import android.content.Context;
import android.os.Looper;

import app.dialog2.BaseAlertDialog;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DialogManager {
    public static final int TYPE_PERSISTENT = 0;
    public static final int TYPE_TEMPORARY = 1;

    /**
     * The key is the context passed in. Each list holds that context's dialogs in the order they
     * were first added, with no duplicates when they come through addDialog.
     */
    private HashMap<Object, List<BaseAlertDialog>> dialogsByContext = new HashMap();

    private DialogManager() {
    }

    /**
     * Hands out the live map, not a copy; the runnable in dismissAll reads through it.
     */
    public static HashMap getDialogMap(DialogManager manager) {
        return manager.dialogsByContext;
    }

    /**
     * Creates and stores an empty list on first use, so even a lookup through findDialog leaves an
     * entry for the context.
     */
    private List<BaseAlertDialog> getDialogList(Context context) {
        List<BaseAlertDialog> list = (List) this.dialogsByContext.get(context);
        if (list == null) {
            list = new ArrayList();
            this.dialogsByContext.put(context, list);
        }
        return list;
    }

    private static volatile DialogManager instance = null;

    /**
     * Uses double-checked locking; the volatile field makes the built instance visible to other
     * threads.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) instance = new DialogManager();
            }
        }
        return instance;
    }

    public void addDialog(Context context, BaseAlertDialog alertDialog) {
        List<BaseAlertDialog> dialogList = getDialogList(context);
        // A dialog that is already listed is only shown again, so the list never holds it twice.
        // The element stored is whatever showOnMainThread returns.
        if (!dialogList.contains(alertDialog)) {
            dialogList.add(alertDialog.showOnMainThread());
        } else {
            alertDialog.showOnMainThread();
        }
    }

    public void dismissAll(Context context) {
        Runnable runnable =
                new Runnable() {
                    public void run() {
                        // The map is read when the runnable runs, so a posted run also dismisses
                        // dialogs added in the meantime.
                        List<BaseAlertDialog> list = (List) getDialogMap(DialogManager.this).get(context);
                        if (list != null) {
                            for (Iterator<BaseAlertDialog> it = list.iterator(); it.hasNext(); ) {
                                BaseAlertDialog dialog = (BaseAlertDialog) it.next();
                                try {
                                    dialog.dismissSilently();
                                    // A dialog whose dismissal throws stays in the list, but the
                                    // whole entry is dropped right after the loop anyway.
                                    it.remove();
                                } catch (Exception e) {
                                }
                            }
                        }
                        getDialogMap(DialogManager.this).remove(context);
                    }
                };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.runOnMainThread(runnable);
        } else {
            runnable.run();
        }
    }

    public void dismissByClass(Context context, Class cls) {
        List<BaseAlertDialog> list = (List) this.dialogsByContext.get(context);
        if (list != null) {
            for (Iterator<BaseAlertDialog> it = list.iterator(); it.hasNext(); ) {
                BaseAlertDialog alertDialog = (BaseAlertDialog) it.next();
                try {
                    // This is an exact class match, so subclasses of cls are left alone.
                    if (alertDialog.getClass().equals(cls)) {
                        alertDialog.dismissSilently();
                        it.remove();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns the first listed dialog of exactly class cls, or null. The cast is unchecked, so a
     * mismatched Dlg fails with ClassCastException at the caller's assignment.
     */
    public <Dlg extends BaseAlertDialog> Dlg findDialog(Context context, Class cls) {
        for (BaseAlertDialog alertDialog : getDialogList(context)) {
            if (alertDialog.getClass().equals(cls)) {
                return (Dlg) alertDialog;
            }
        }
        return null;
    }

    /**
     * Removes the dialog from every context's list without dismissing it; lists that become empty
     * stay in the map.
     */
    public void removeDialog(BaseAlertDialog alertDialog) {
        for (List<BaseAlertDialog> list : this.dialogsByContext.values()) {
            list.remove(alertDialog);
        }
    }

    /**
     * Files the dialog under its own themed context, so dismissAll must be given that same context
     * to reach it.
     */
    public void addDialogWithContext(BaseAlertDialog alertDialog) {
        addDialog(alertDialog.getThemedContext(), alertDialog);
    }
}
