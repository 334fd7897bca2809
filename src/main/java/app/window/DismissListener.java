package app.window;

/**
 * 窗口关闭监听
 */
public interface DismissListener {
    // 当窗口关闭时调用此方法
    void onDismiss();
}
