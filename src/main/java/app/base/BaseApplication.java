/*
 * Drives application startup. onCreate hands onAppReady to ExecutorManager.runCached and, in the
 * main process only, calls initGooglePlay. initGooglePlay sets up the download notification
 * manager, registers a package broadcast receiver and then submits onAppInit through runCached
 * too. Subclasses that override onAppInit or onAppReady must call super so these steps still run.
 */
package app.base;

import android.content.Context;
import android.content.IntentFilter;

import app.support2.InstalledPackageCache;
import app.notice.DownloadNotifyManager;
import app.util.ExecutorManager;

import com.dalbera.android.receiver.PackageInstalledReceiver;

public abstract class BaseApplication extends AppBridge {
    
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                onAppReady();
            }
        });
        
        // isMainProcess comes from AppBridge; other processes skip the notification, receiver and
        // onAppInit setup.
        if(isMainProcess){
            initGooglePlay();
        }
    }

    @Override
    public void initGooglePlay(){
        super.initGooglePlay();
        DownloadNotifyManager.getInstance().init(this);
        registerPackageReceiver();
        
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                onAppInit();
            }
        });
    }

    @Override
    public void onAppInit() {
        super.onAppInit();
        // Called only for its side effect of creating the installed-package cache singleton.
        InstalledPackageCache.getInstance();
    }

    public void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        for (String action : PackageInstalledReceiver.PACKAGE_ACTIONS) {
            filter.addAction(action);
        }
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of the actions.
        filter.addDataScheme("package");
        registerReceiver(new PackageInstalledReceiver(), filter);
    }

    public void onAppReady(){
        
    }

}
