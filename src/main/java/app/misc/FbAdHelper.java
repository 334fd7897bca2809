/*
 * Writes an SDK-initialisation status message to the log under TAG, choosing the message from
 * AdConfigManager's isConfigEnabled flag.
 */
package app.misc;

import app.ad.config.AdConfigManager;
import app.util.Logger2;

/**
 * FB广告工具类
 */
public class FbAdHelper {

    private static final String TAG = "FBAdHelper";

    private static volatile FbAdHelper instance;

    private FbAdHelper() {

    }

    public static FbAdHelper getInstance() {
        if (instance == null) {
            synchronized (FbAdHelper.class) {
                instance = new FbAdHelper();
            }
        }
        return instance;
    }

    /**
     * 输出FB初始化状态
     */
    public void logInitStatus() {
        // When the flag is on, the fixed "FB SDK initialisation not called" message is logged;
        // otherwise an empty message is logged.
        if (AdConfigManager.getInstance().isConfigEnabled()) {
            Logger2.infoChunked(TAG, "没有调用FB SDK初始化");
        } else {
            Logger2.infoChunked(TAG, "");
        }
    }

}
