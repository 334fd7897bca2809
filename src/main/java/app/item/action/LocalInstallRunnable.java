/*
 * Runnable given to the storage permission check for a local install; running it only posts
 * LocalLoadingRunnable through UIApp.postRunnable, which then shows the loading message and starts
 * the install.
 */
package app.item.action;

import android.content.Context;

import app.download.task.AppData;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class LocalInstallRunnable implements Runnable {


    public final AppData appData;
    public final Context context;

    public LocalInstallRunnable(Context context, AppData appData) {
        this.context = context;
        this.appData = appData;
    }

    @Override
    public void run() {
        UIApp.getInstance().postRunnable(new LocalLoadingRunnable(this));
    }

}
