/*
 * Tracks downloads per package name in two maps and starts, pauses and cancels them through
 * VSDownloadServer. The callbacks move a bean between the maps and then forward the event to
 * DownloadNotifier: onStart, onProgress and onResume move it into activeDownloads, onPause and
 * onFailed into pendingDownloads, and onCancel and onRemove take it out of both. init seeds
 * pendingDownloads from the database; until then the start paths find nothing pending and use
 * their fallbacks. r and s start a download through AspectPermission, whose closure ends in
 * doStartDownload or doStartDownloadForItem.
 */
package app.download3;

import android.app.Application;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadReceiver;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadServer;

import app.config7.LightPlayCache;
import app.aspect.AspectPermission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DownloadManager2 implements DownloadListener
{

    private static final String TAG = DownloadManager2.class.getSimpleName();
    /**
     * Volatile so that a thread skipping the synchronized block in getInstance still sees a fully
     * constructed manager.
     */
    private static volatile DownloadManager2 instance;

    private ConcurrentMap<String, VSDownloadFileBean> activeDownloads = new ConcurrentHashMap();
    /**
     * Beans that are known but not running, meaning rows loaded at init plus paused or failed
     * downloads. Both start paths take their bean from here first.
     */
    private ConcurrentMap<String, VSDownloadFileBean> pendingDownloads = new ConcurrentHashMap();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void addListener(DownloadListener l) {
        DownloadNotifier.getInstance().add(l);
    }

    /**
     * Looks the bean up in the database rather than in activeDownloads. With no stored row, the
     * server receives the placeholder bean with versionCode 0.
     */
    public void cancelDownload(String packageName) {
        VSDownloadServer.cancelItem(DownloadDbUtils.findByPackage(packageName));
    }

    public boolean containsDownload(String packageName) {
        if (!this.activeDownloads.containsKey(packageName)) {
            return this.pendingDownloads.containsKey(packageName);
        }
        return true;
    }

    public void dispatchDownload(VSDownloadFileBean file) {
        VSDownloadServer.startItem(file);
    }

    public VSDownloadFileBean getActiveBean(String packageName) {
        return  this.activeDownloads.get(packageName);
    }

    public Collection<VSDownloadFileBean> getActiveBeans() {
        // Returns the ConcurrentHashMap values view, which reflects later puts and removes rather
        // than a snapshot.
        return this.activeDownloads.values();
    }

    /**
     * Prefers the live bean, then the stored row. A versionCode of 0 marks the placeholder
     * findByPackage builds when no row exists, so that case returns null, and so does an active
     * bean whose versionCode is 0.
     */
    public VSDownloadFileBean getDownloadBean(String packageName) {
         VSDownloadFileBean file = this.activeDownloads.get(packageName);
        if (file == null) {
            file = DownloadDbUtils.findByPackage(packageName);
        }
        if (file.versionCode == 0) {
            return null;
        }
        return file;
    }

    public VSDownloadFileBean getPendingBean(String packageName) {
        return this.pendingDownloads.get(packageName);
    }

    /**
     * Loaded rows count as pending, not active, until a start, resume or progress callback for
     * that package arrives.
     */
    public void init(Application application) {
        VSDownloadReceiver.register(application);
        DownloadDbUtils.loadAll(this.pendingDownloads);
    }

    public boolean isActive(String packageName) {
        return this.activeDownloads.containsKey(packageName);
    }

    /**
     * Strictly greater: with a pending bean at version 5, asking about 4 gives true and 5 gives
     * false. No pending bean gives false.
     */
    public boolean isPendingNewer(String packageName, int versionCode) {
        VSDownloadFileBean pending = this.pendingDownloads.get(packageName);
        if (pending == null) {
            return false;
        }
        if (pending.versionCode > versionCode) {
            return true;
        }
        return false;
    }

    /**
     * Cancel and remove drop the package from both maps before any listener hears of it.
     */
    @Override
    public void onCancel(VSDownloadFileBean file) {
        this.pendingDownloads.remove(file.packageName);
        this.activeDownloads.remove(file.packageName);
        DownloadNotifier.getInstance().onCancel(file);
    }

    /**
     * A failed bean returns to pending, so the next start request for the package dispatches this
     * same bean again.
     */
    @Override
    public void onFailed(VSDownloadFileBean file, String errMsg) {
        this.activeDownloads.remove(file.packageName);
        this.pendingDownloads.put(file.packageName,file);
        DownloadNotifier.getInstance().onFailed(file, errMsg);
    }

    @Override
    public void onPause(VSDownloadFileBean file) {
        this.activeDownloads.remove(file.packageName);
        this.pendingDownloads.put(file.packageName, file);
        DownloadNotifier.getInstance().onPause(file);
    }

    /**
     * Each progress tick puts the reported bean again, so activeDownloads holds the bean from the
     * most recent tick.
     */
    @Override
    public void onProgress(VSDownloadFileBean file) {
        this.pendingDownloads.remove(file.packageName);
        this.activeDownloads.put(file.packageName, file);
        DownloadNotifier.getInstance().onProgress(file);
    }

    @Override
    public void onRemove(VSDownloadFileBean file) {
        this.pendingDownloads.remove(file.packageName);
        this.activeDownloads.remove(file.packageName);
        DownloadNotifier.getInstance().onRemove(file);
    }

    @Override
    public void onResume(VSDownloadFileBean file) {
        this.pendingDownloads.remove(file.packageName);
        this.activeDownloads.put(file.packageName, file);
        DownloadNotifier.getInstance().onResume(file);
    }

    @Override
    public void onStart(VSDownloadFileBean file) {
        this.pendingDownloads.remove(file.packageName);
        this.activeDownloads.put(file.packageName, file);
        DownloadNotifier.getInstance().onStart(file);
    }

    /**
     * Inclusive, unlike isPendingNewer: an active bean at version 5 satisfies a request for 5 or
     * lower.
     */
    public boolean isActiveAtLeast(String packageName, int versionCode) {
        VSDownloadFileBean active = this.activeDownloads.get(packageName);
        if (active == null) {
            return false;
        }
        if (active.versionCode >= versionCode) {
            return true;
        }
        return false;
    }

    public void removeListener(DownloadListener l) {
        DownloadNotifier.getInstance().remove(l);
    }

    /**
     * Like cancelDownload, resolves the bean from the database, not from activeDownloads.
     */
    public void pauseDownload(String packageName) {
        VSDownloadServer.pauseItem(DownloadDbUtils.findByPackage(packageName));
    }

    public VSDownloadFileBean queryBean(String packageName) {
        return DownloadDbUtils.findByPackage(packageName);
    }

    /**
     * Static join point and cached annotation for r. The join point is built in the static block,
     * and the annotation is read on the first call to r.
     */
    private static JoinPoint.StaticPart startDownloadPoint;
    private static Annotation startDownloadPermission;


    // Woven by AspectJ: the permission aspect checks storage access, then runs the body through the closure.
    @Permission(needStorageOK = true)
    public void r(String packageName)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(startDownloadPoint, this, this, packageName);
            AspectPermission permission=AspectPermission.aspectOf();
            // The order this, packageName, joinPoint must match the indexes PackageStartInvoker
            // reads from its state.
            Object[] argArray={this,packageName,joinPoint};
            ProceedingJoinPoint proceedingJoinPoint=new PackageStartInvoker(argArray).linkClosureAndJoinPoint(69648);
            Annotation annotation=startDownloadPermission;
            if(annotation==null) {
                // Reads the Permission annotation off r by reflection once. The static cache lets
                // later calls skip getDeclaredMethod.
                annotation = DownloadManager2.class.getDeclaredMethod("r", String.class).getAnnotation(Permission.class);
                startDownloadPermission = annotation;
            }
            permission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever escaped, checked or unchecked, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }
    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
     * return type only lets callers write throw sneakyThrow(...) to end control flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    private static void initJoinPoints()
    {
        // Builds the static join point descriptions later passed to Factory.makeJP in r and s.
        // Each records a startDownload signature with its parameter types and names.
        Factory factory=new Factory("VSDownloadManager.java",DownloadManager2.class);
        startDownloadPoint=factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startDownload", "com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadManager", "java.lang.String", "packageName", "", "void"), 132);
        startDownloadForItemPoint=factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startDownload", "com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadManager", "java.lang.String:com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean", "packageName:itemBean", "", "void"), 142);
    }
    /**
     * Runs once at class load, so both static parts exist before r or s builds a join point.
     */
    static
    {
        initJoinPoints();
    }
    /**
     * Removes the bean from pending first, so a paused or failed download restarts with its stored
     * bean; otherwise LightPlayCache supplies one. If neither has a bean, nothing is dispatched
     * and the call returns silently.
     */
    public static final void doStartDownload(DownloadManager2 manager,String packageName,JoinPoint joinPoint)
    {
        VSDownloadFileBean file=manager.pendingDownloads.remove(packageName);
        if(file==null) {
            file = LightPlayCache.getInstance().getDownloadFile(packageName);
            if (file == null)
                return;
        }
        manager.dispatchDownload(file);
    }

    /**
     * These fields have no initializer, so the value initJoinPoints stored from the earlier static
     * block is kept. Adding "= null" here would wipe it.
     */
    private static JoinPoint.StaticPart startDownloadForItemPoint;
    private static Annotation startDownloadForItemPermission;

    /**
     * Same order as doStartDownload, but the fallback builds a bean from the update item. A null
     * item, or a null built bean, ends the call without dispatching.
     */
    public static final void doStartDownloadForItem(DownloadManager2 manager, String packageName, VSCheckUpdateForLightPlayItemBean item, JoinPoint joinPoint) {
        VSDownloadFileBean itemBean = manager.pendingDownloads.remove(packageName);
        if (itemBean == null) {
            if (item == null) {
                itemBean = null;
            } else {
                itemBean = item.buildVSDownloadFileBean();
            }
            if (itemBean == null) {
                return;
            }
        }
        manager.dispatchDownload(itemBean);
    }



    @Permission(needStorageOK = true)
    public void s(final String packageName, final VSCheckUpdateForLightPlayItemBean item) {
        try {
            // State order this, packageName, item, joinPoint must match UpdateStartInvoker's
            // indexes. The annotation is looked up with both parameter types and cached as in r.
            JoinPoint joinPoint = Factory.makeJP(startDownloadForItemPoint, this, this, packageName, item);
            AspectPermission permission=AspectPermission.aspectOf();
            Object[] argArray={this,packageName,item,joinPoint};
            ProceedingJoinPoint proceedingJoinPoint=new UpdateStartInvoker(argArray).linkClosureAndJoinPoint(69648);
            Annotation annotation=startDownloadForItemPermission;
            if(annotation==null) {
                annotation =DownloadManager2.class.getDeclaredMethod("s",String.class,VSCheckUpdateForLightPlayItemBean.class).getAnnotation(Permission.class);
                startDownloadForItemPermission=annotation;
            }
            permission.aroundPermission(proceedingJoinPoint,(Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
