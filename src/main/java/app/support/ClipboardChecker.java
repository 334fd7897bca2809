/*
 * Watches the clipboard for a game ID placed between two "PM" markers and, when one is found,
 * loads that game's basic info and queues a game info dialog. A single shared instance is used.
 * setActivity must register an activity first. onActivityResumed then calls checkClipboard only
 * for that activity. checkClipboard reads the clipboard on a delayed task, parses the ID, and
 * sends a GameBasicInfoRequest whose success callback shows the dialog.
 */
package app.support;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalbera.android.app.InitActivity;
import com.dalbera.android.bean.game.GameBasicInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.dialog.GameInfoDialog;
import app.game.info.GameBasicInfoRequest;
import app.util.BrowserLauncher;
import app.util.DialogManager;
import callback.CallbackDispatcher;

public class ClipboardChecker {

    private static volatile ClipboardChecker instance;

    /**
     * Last clipboard text that was examined. It is updated before parsing, so the same text is
     * skipped on later resumes even when it held no ID.
     */
    private String clipText;
    /**
     * The one activity whose resume triggers a clipboard check; onActivityResumed compares against
     * it with equals.
     */
    private Activity activity;

    private ClipboardChecker() {
    }

    public static ClipboardChecker getInstance() {
        if (instance == null) {
            synchronized (ClipboardChecker.class) {
                if (instance == null) {
                    instance = new ClipboardChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when there is no clipboard service, no clip, no items, or no text on the first
     * item. Only the first item is ever read.
     */
    public static String readClipboard() {
        ClipboardManager cm = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取剪贴板的剪贴数据集
        if (cm == null) {
            return "";
        }
        ClipData clipData = cm.getPrimaryClip();
        String string = "";
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                string = item.getText().toString();
            }
        }
        return string;
    }

    public void checkClipboard(Activity activity) {
        // On Android 10 (Q) and later, clipboard reads only succeed for the app that has window
        // focus. The 500 ms delay gives the resumed window time to gain it.
        long delay = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            delay += 500;
        }
        LibApplication.instance.postDelayed(new Runnable() {
            @Override
            public void run() {
                String currentText = readClipboard();
                if (TextUtils.isEmpty(currentText)) {
                    return;
                }
                if (currentText.equals(clipText)) {
                    return;
                }
                clipText = currentText;
                // For example, "abcPM12345PMxyz" finds the first marker at 3, so start becomes 5.
                // The second marker is found at 10, which yields "12345".
                int start = currentText.indexOf("PM");
                if (start < 0) {
                    return;
                }
                start += 2;
                int end = currentText.indexOf("PM", start);
                if (end < 0) {
                    return;
                }
                String gameId = currentText.substring(start, end);
                // Non-numeric text between the markers ends the check without a request.
                if (!TextUtils.isDigitsOnly(gameId)) {
                    return;
                }
                GameBasicInfoRequest request = new GameBasicInfoRequest();
                request.setGameId(gameId);
                request.withCallback(new CallbackDispatcher<GameBasicInfoBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<GameBasicInfoBean> response) {
                        // Uses the activity passed to checkClipboard, not the field, and skips the
                        // dialog if that activity is closing when the response arrives.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (response == null || response.data == null || TextUtils.isEmpty(response.data.id)) {
                            return;
                        }
                        BrowserLauncher.getInstance().setUrl("");
                        DialogManager.getInstance().addDialogWithContext(
                                new GameInfoDialog(activity)
                                        .setGameInfo(response.data)
                                        .showOnMainThread()
                        );
                    }
                });
                request.execute();
            }
        }, delay);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResumed(Activity activity) {
        if (activity instanceof InitActivity) {
            return;
        }
        // Only the activity registered through setActivity triggers a check, so other screens
        // resuming do nothing.
        if (!activity.equals(this.activity)) {
            return;
        }
        checkClipboard(activity);
    }

}
