/*
 * Reads and writes plain text on the system clipboard. When the clipboard service or its content
 * is absent, reading returns an empty string and writing does nothing.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static String getClipboardText(Context context) { //获取 剪切板 内容
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return "";
        }
        // 返回数据
        ClipData clipData = clipboard.getPrimaryClip();
        // Only the first item is read. An empty clip, or one whose first item carries no text (for
        // example a URI-only item), yields an empty string rather than null.
        if (clipData == null || clipData.getItemCount() <= 0) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null || item.getText() == null) {
            return "";
        }
        return item.getText().toString();
    }

    public static void copyToClipboard(Context context, String label) {//将 label 复制至 系统剪切板
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        if (clipboard == null) {
            return;
        }
        // The label argument becomes the copied text; the clip's description label is the fixed
        // string shown here.
        ClipData clipData = ClipData.newPlainText("Label", label);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }
}
