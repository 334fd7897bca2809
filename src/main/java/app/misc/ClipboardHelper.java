/*
 * Reads a qualifying text from the system clipboard half a second after being asked and reports it
 * to a listener, but only while the user is not logged in. readClipboard scans at most five clip
 * items for the first text ClipboardTextFilter accepts and, if one is found, tries to clear the
 * clipboard so the same text is not picked up again. checkClipboard runs this on LibApplication's
 * delayed poster and calls the listener whether or not anything was found.
 */
package app.misc;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import app.callback.toggle.ItemToggleListener;
import app.helper.ClipboardTextFilter;

/**
 * 剪切板管理类
 */
public class ClipboardHelper {

    private static volatile ClipboardHelper instance;

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when there is no clipboard service, no clip, or no item passes the
     * filter.
     */
    private String readClipboard() {
        String text = "";

        ClipboardManager clipboardManager = (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager == null) return text;

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // 最多遍历5项，获取剪切板的取值
            int count = clipData.getItemCount();
            // Only indices 0 to 4 are examined even if the clip has more items, and the first
            // match wins.
            for (int i = 0; i < count && i < 5; ++i) {
                ClipData.Item item = clipData.getItemAt(i);
                if (item != null && item.getText() != null) {
                    String value = item.getText().toString();
                    if (ClipboardTextFilter.matches(value)) {
                        text = value;
                        break;
                    }
                }
            }
        }

        // 清空剪切板
        try {
            // Clearing happens only when something was taken; an exception from the clipboard
            // service is printed and the found text is still returned.
            if (!TextUtils.isEmpty(text)) {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    public void checkClipboard(final Activity activity, final ItemToggleListener listener) {

        LibApplication.instance.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipData = null;
                // clipChanged ends true only when logged out, the text is non-empty and the
                // activity is not finishing; clipData can still be non-null with false, e.g. when
                // the activity is finishing.
                boolean clipChanged = false;
                boolean valid = true;

                if (!LibApplication.instance.isLoggedIn()) {
                    // 在未登录状态下筛选出剪切板链接
                    clipData = readClipboard();
                    if (TextUtils.isEmpty(clipData)) {
                        valid = false;
                    } else if (activity.isFinishing()) {
                        valid = false;
                    }
                    clipChanged = valid;
                }

                // 回调结果
                if (listener != null) {
                    listener.onItemToggled(clipData, clipChanged);
                }
            }
        }, 500);
    }

}
