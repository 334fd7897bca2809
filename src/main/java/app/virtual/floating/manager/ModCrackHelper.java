/*
 * Answers mod queries from the floating tools: each lookup takes the request's package name and
 * reads CrackCache for it, except the storage query, which ignores the request and returns the
 * external storage root. The ResolveHooks names tie each static method to a query name.
 */
package app.virtual.floating.manager;

import android.os.Environment;

import app.floating.crack.manager.CrackCache;
import app.hook.ResolveHooks;
import com.dalbera.plugin.virtual_space.bean.RequestVS4FloatingBean;
import com.dalbera.plugin.virtual_space.bean.VirtualFloatingModCrackBean;

import java.util.List;

/**
 * 游戏内模组信息管理
 */
public class ModCrackHelper {

    /**
     * Set through double-checked locking; volatile makes the finished instance visible to other
     * threads.
     */
    private volatile static ModCrackHelper instance;

    public static final ModCrackHelper getInstance() {
        if (instance == null) {
            synchronized (ModCrackHelper.class) {
                if (instance == null) {
                    instance = new ModCrackHelper();
                }
            }
        }
        return instance;
    }

    @ResolveHooks(name = "getModInfo")
    public static List<VirtualFloatingModCrackBean> queryModInfo(RequestVS4FloatingBean requestVS4FloatingBean) {
        String packageName = requestVS4FloatingBean.packageName;
        return CrackCache.getInstance().getCrackBeans(packageName);
    }

    @ResolveHooks(name = "getSoFilePath")
    public static String querySoFilePath(RequestVS4FloatingBean requestVS4FloatingBean) {
        String packageName = requestVS4FloatingBean.packageName;
        return CrackCache.getInstance().getPath(packageName);
    }

    @ResolveHooks(name = "getSoSDCardPath")
    public static String querySoSdCardPath(RequestVS4FloatingBean requestVS4FloatingBean) {
        // Does not read the request, so every package gets the same path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @ResolveHooks(name = "isStartMod")
    public static boolean isModStarted(RequestVS4FloatingBean requestVS4FloatingBean) {
        return CrackCache.getInstance().isCracked(requestVS4FloatingBean.packageName);
    }
}
