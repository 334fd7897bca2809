/*
 * Runnable for the linked install path from AppActions.confirmThenRun; running it posts
 * UninstallCheckTask through UIApp.postRunnable instead of installing directly.
 */
package app.item.action;

import android.content.Context;

import app.download.task.AppData;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class UninstallCheckRunnable implements Runnable {

    public final AppData appData;
    public final Context context;

    public UninstallCheckRunnable(AppData appData, Context context) {
        this.appData = appData;
        this.context = context;
    }

    @Override
    public void run() {
        UIApp.getInstance().postRunnable(new UninstallCheckTask(this));
    }

}
