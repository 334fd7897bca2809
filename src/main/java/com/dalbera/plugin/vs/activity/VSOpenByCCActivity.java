package com.dalbera.plugin.vs.activity;

import android.content.Context;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.SimpleOnArchiveActionListener;

import app.melravik.LaunchSource;
import app.melravik.PendingArchive;
import virtualspace.open.check.VSOpenCheckEnvFragment;

/**
 * Opens a game of the virtual space for a caller outside its own pages (the game's floating menu,
 * the save pages), recording where the launch came from. A restart stops the running game first;
 * a save waiting to be used is applied to the stopped game, which starts once it is in place.
 */
public class VSOpenByCCActivity extends BaseActivity {

    public static void launchFromOutside(final Context context, final String packageName, String type) {
        LaunchSource.getInstance().setLaunch(packageName, type);
        if (LaunchSource.getInstance().isFloatingArchive()) {
            UIApp.getInstance().killProcessByPackage(packageName);
            PendingArchive.getInstance().launch(context, packageName, new SimpleOnArchiveActionListener() {
                @Override
                public void startGame() {
                    VSOpenCheckEnvFragment.openEnvCheck(context, packageName, false);
                }
            });
            return;
        }
        if (LaunchSource.getInstance().isFloatingRestart()) {
            UIApp.getInstance().killProcessByPackage(packageName);
        }
        VSOpenCheckEnvFragment.openEnvCheck(context, packageName, false);
    }
}
