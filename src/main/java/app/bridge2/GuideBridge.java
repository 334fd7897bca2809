/*
 * Shows or closes a permission guide float and reads the isUploadByQiNiu flag, each through a
 * BaseVsBridge action on one lazily created shared instance.
 */
package app.bridge2;

public class GuideBridge extends BaseVsBridge {

    private static volatile GuideBridge instance;

    private static final String showGuideAction = "showAndroidTPermissionGuideFloat";

    private static final String closeGuideAction = "closeAndroidTPermissionGuideFloat";

    private static final String isUploadAction = "isUploadByQiNiu";

    /**
     * Last value read from the provider; it starts true and is kept when a read fails.
     */
    private boolean uploadByQiNiu = true;

    public static GuideBridge getInstance() {
        if (instance == null)
            synchronized (GuideBridge.class) {
                if (instance == null)
                    instance = new GuideBridge();
            }
        return instance;
    }

    public void showGuideFloat() {
        try {
            BaseVsBridge.invokeMethod(showGuideAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeGuideFloat() {
        try {
            BaseVsBridge.invokeMethod(closeGuideAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isUploadByQiNiu() {
        try {
            // A null reply fails when unboxed to boolean; that exception is caught, so the earlier
            // value is returned.
            uploadByQiNiu = BaseVsBridge.invokeMethod(isUploadAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadByQiNiu;
    }
}
