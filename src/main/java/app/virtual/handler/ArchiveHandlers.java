/*
 * Two handlers, which HandlerRegistry finds through their annotation names, route a package event
 * to one of three managers chosen by two flags on the request. When showDialog is set, the event
 * goes to InstallManager. Otherwise autoRetry sends it to HostManager, and with neither flag set
 * it goes to GameManager2.
 */
package app.virtual.handler;

import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

import app.virtual.annotation.HandlerMethod;

import plugin.service.game.GameManager2;
import plugin.service.host.HostManager;
import plugin.service.install.InstallManager;

public class ArchiveHandlers {
    @HandlerMethod(name = "onArchiveDownSuccessById")
    public static void handleArchiveDownSuccess(RequestCC4VSBean info) {
        String caller = info.callerPackage;
        // A request with no caller package is ignored, so no manager is told about an empty name.
        if (TextUtils.isEmpty(caller)) {
            return;
        }
        boolean normal = info.showDialog;
        boolean download = info.autoRetry;
        // For example, showDialog false with autoRetry true reaches HostManager.onPackageRemoved.
        if (normal) {
            InstallManager.getInstance().onPackageRemoved(caller);
        } else {
            if (download) {
                HostManager.getInstance().onPackageRemoved(caller);
            } else {
                GameManager2.getInstance().onPackageRemoved(caller);
            }
        }
    }


    /**
     * 针对上传
     */
    @HandlerMethod(name = "onArchiveUploadRefresh")
    public static void handleArchiveUploadRefresh(RequestCC4VSBean info) {
        // 目标包名
        String target = info.targetPackage;
        boolean normal = info.showDialog;
        boolean download = info.autoRetry;

        // Same routing as above, but with no empty check on the target; the value passed on is
        // showDialog itself, so the first branch passes true and the other two pass false.
        if (normal) {
            InstallManager.getInstance().onPackageStateChanged(target, normal);
        } else {
            if (download) {
                HostManager.getInstance().onPackageStateChanged(target, normal);
            } else {
                GameManager2.getInstance().onPackageStateChanged(target, normal);
            }
        }

    }
}
