package gameplugin.floating.ui;

/**
 * 位置变化的监听器
 */
public interface PositionListener {
    /**
     * 位置变化
     * @param x 期望横坐标
     * @param y 期望纵坐标
     */
    void onPositionChanged(int x, int y);
}
