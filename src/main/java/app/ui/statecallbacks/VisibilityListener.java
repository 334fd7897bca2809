package app.ui.statecallbacks;

/**
 * 指示模块是否可见的回调
 */
public interface VisibilityListener {
    /**
     * 模块可见性变化时执行此方法
     */
    void onVisibilityChanged(boolean visible);
}
