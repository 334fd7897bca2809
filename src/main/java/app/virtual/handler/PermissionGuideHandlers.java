/*
 * Maps three handler names onto the lifecycle proxy: one initializes it, one releases it, and one
 * returns whether its service is running as the handler result.
 */
package app.virtual.handler;

import app.virtual.account.bridge.VirtualAppLifecycleProxy;
import app.virtual.annotation.HandlerMethod;

public class PermissionGuideHandlers {
    @HandlerMethod(name = "closeAndroidTPermissionGuideFloat")
    public static void hideTPermissionGuide(){
        VirtualAppLifecycleProxy.getInstance().initialize();
    }

    @HandlerMethod(name = "isUploadByQiNiu")
    public static boolean isUploadByQiNiu(){
        return VirtualAppLifecycleProxy.getInstance().isServiceRunning();
    }

    @HandlerMethod(name = "showAndroidTPermissionGuideFloat")
    public static void showTPermissionGuide(){
        VirtualAppLifecycleProxy.getInstance().release();
    }

}
