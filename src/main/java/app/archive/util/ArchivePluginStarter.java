/*
 * Base for launching a game plugin: subclasses supply the readiness, install, signature and
 * version checks and the notices, and this class fixes the order they run in. startChecked leads
 * into start, which calls onStart, empty by default, or onPluginMissing.
 */
package app.archive.util;

import android.content.Context;

import com.dalbera.archive.R;

import app.game.config.GameConfig;

public abstract class ArchivePluginStarter {

    public GameConfig task;
    public String gamePath;

    public void start(Context context) {
        if (isPluginInstalled()) {
            onStart(context);
        } else {
            onPluginMissing(context);
        }
    }

    public void setTask(GameConfig task) {
        this.task = task;
    }

    public void setGamePath(String gamePath) {
        this.gamePath = gamePath;
    }

    public void onStart(Context context) {

    }

    public abstract boolean isReady();

    public abstract boolean isPluginInstalled();

    public abstract boolean isVersionValid();

    public abstract boolean isSigned();

    /**
     * The checks run ready, then signed, then version, then installed inside start; a starter that
     * is not ready returns with no notice, while a failed signature or version check shows its
     * message and stops.
     */
    public void startChecked(Context context) {
        if (isReady()) {
            if (isSigned()) {
                if (isVersionValid()) {
                    start(context);
                } else {
                    showNotice(context, R.string.playmods_dlg_game_plugin_check_version_for_start);
                }
            } else {
                showNotice(context, R.string.playmods_dlg_game_plugin_notice_sign_start);
            }
        }
    }

    public abstract void showNotice(Context context, int resId);

    public abstract void onNeedUpdate(Context context);

    public abstract void onInstallRequired(Context context);

    public abstract void onPluginMissing(Context context);
}
