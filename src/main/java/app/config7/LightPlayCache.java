/*
 * Process-wide singleton that holds per-package LightPlayBean archive records in a HashMap and
 * mirrors some of them to AppInfoDao as JSON. Records enter the map from stored JSON through
 * restoreArchive, from server item beans through saveArchive and loadArchive, or from explicit
 * state through setArchiveState and setArchiveAndPersist. The getters and predicates read only the
 * map, never storage. It registers itself as a PackageChangeListener on construction and drops a
 * package's record when that package is moved.
 */
package app.config7;

import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.plugin.virtual_space.ui.bean.response.check.VSCheckUpdateForLightPlayItemBean;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.download.task.info.LightPlayBean;
import app.listener.install.AppLifecycleListenerRegistry;
import app.network.JsonParser;
import app.plugin.lifecycle.PackageChangeListener;
import app.rentera.AppInfoDao;

import java.util.HashMap;
import java.util.Map;

public class LightPlayCache implements PackageChangeListener {
    private static final String TAG = "b";

    private LightPlayCache() {
        // Registration happens on the first getInstance call; from then on the registry holds this
        // singleton.
        AppLifecycleListenerRegistry.getInstance().add(this);
    }

    @Override
    public void onPackageRenamed(String oldName, String newName) {

    }

    @Override
    public void onPackageMoved(String oldName, String newName) {
        // Only the in-memory record is removed; the stored copy in AppInfoDao stays, so
        // restoreArchive can load it again.
        this.archives.remove(oldName);
    }

    private static volatile LightPlayCache instance;

    /**
     * Package name to archive record; this map is the only source the getters consult.
     */
    private Map<String, LightPlayBean> archives = new HashMap<>();


    public static final LightPlayCache getInstance() {
        if (instance == null) {
            synchronized (LightPlayCache.class) {
                if (instance == null) {
                    instance = new LightPlayCache();
                }
            }
        }
        return instance;
    }

    /**
     * 恢复存档
     */
    public void restoreArchive(String packageName) {

        // Replaces any in-memory record with the stored one; empty content or a null parse result
        // leaves the map unchanged.
        String localArchive = AppInfoDao.getAppInfoContent(packageName);
        if (TextUtils.isEmpty(localArchive)) return;
        LightPlayBean lightPlayBean = (LightPlayBean) JsonParser.getInstance().parseObject(localArchive, LightPlayBean.class);
        if (lightPlayBean == null) return;
        this.archives.put(packageName, lightPlayBean);
    }


    /**
     * 保存存档
     */
    public void saveArchive(VSCheckUpdateForLightPlayItemBean gameInfo, String packageName) {
        // An existing record wins: a package already in the map is neither overwritten nor
        // persisted again.
        if (this.archives.containsKey(packageName)) return;
        LightPlayBean lightPlayBean = new LightPlayBean();
        // The bean goes into the map before its fields are set; the map holds this same object, so
        // the assignments below show up there.
        this.archives.put(packageName, lightPlayBean);
        lightPlayBean.lightPlayItem = gameInfo;
        lightPlayBean.archiveType = gameInfo.lightingPlayArchiveType;
        lightPlayBean.shareFlag = gameInfo.shareFlag;
        lightPlayBean.appId = gameInfo.id;

        // A positive archiveAppId overrides the item id: id 12 with archiveAppId 30 stores appId
        // 30, while archiveAppId 0 keeps 12.
        if(gameInfo.archiveAppId>0)
        {
            lightPlayBean.appId = gameInfo.archiveAppId;
        }

        AppInfoDao.saveAppInfo(packageName, JsonParser.getInstance().toJson(lightPlayBean, String.class));
    }

    /**
     * 设置存档状态
     */
    public void setArchiveState(String packageName, int type, boolean releatedDeviceId) {
        // Updates or creates the record in memory only; unlike setArchiveAndPersist, nothing
        // reaches AppInfoDao, so the change is gone after clearArchives or a new process.
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) {
            lightPlayBean = new LightPlayBean();
        }
        lightPlayBean.archiveType = type;
        // The boolean is stored as 1 or 0, matching the shareFlag == 1 test in hasArchive.
        lightPlayBean.shareFlag = releatedDeviceId ? 1 : 0;
        this.archives.put(packageName, lightPlayBean);
    }


    /**
     * 加载存档信息
     */
    public void loadArchive(VSCheckUpdateForLightPlayItemBean gameInfo, String packageName, boolean exsit) {
        // Already loaded packages are skipped. When exsit is true, the stored shareFlag and
        // archiveType are copied onto the incoming item before saveArchive builds the record from
        // it, so stored state overrides the server values and the caller's item object is
        // modified.
        if (this.archives.containsKey(packageName)) return;
        if (exsit) {
            String localArchiveContent = AppInfoDao.getAppInfoContent(packageName);
            LightPlayBean local = (LightPlayBean) JsonParser.getInstance().parseObject(localArchiveContent, LightPlayBean.class);
            if (local != null) {
                gameInfo.shareFlag = local.shareFlag;
                gameInfo.lightingPlayArchiveType = local.archiveType;
            }
        }
        this.saveArchive(gameInfo, packageName);
    }

    /**
     * 清除存档信息
     */
    public void clearArchives() {
        this.archives.clear();
    }


    /**
     * 获取游戏存档的appId
     */
    public int getAppId(String packageName) {
        // 0 means no answer: an empty name or no record.
        if (TextUtils.isEmpty(packageName)) return 0;
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) return 0;
        return lightPlayBean.appId;
    }


    /**
     * 获取存档类型
     */
    public int getArchiveType(String packageName) {
        // -1 marks an empty name or a missing record, distinct from a stored type of 0.
        if (TextUtils.isEmpty(packageName)) return -1;
        LightPlayBean bean = this.archives.get(packageName);
        if (bean == null) return -1;
        return bean.archiveType;
    }

    /**
     * 获取轻玩游戏信息
     */
    public VSDownloadFileBean getDownloadFile(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) {
            return null;
        }
        VSCheckUpdateForLightPlayItemBean archiveInfo = lightPlayBean.lightPlayItem;
        if (null == archiveInfo) {
            return null;
        }
        // Builds a new download bean from the stored item on each call; null when the name is
        // empty or there is no record or item.
        return archiveInfo.buildVSDownloadFileBean();
    }


    public boolean isSupported(String packageName) {
        return false;
    }


    /**
     * 是否支持存档
     * 信息是否存在，存档类型是否大于0或者分享状态是否为1
     */
    public boolean hasArchive(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) return false;
        // Example: archiveType 0 with shareFlag 1 gives true; archiveType 0 with shareFlag 0 gives
        // false.
        return lightPlayBean.archiveType > 0 || lightPlayBean.shareFlag == 1;
    }


    /**
     * 是否有更新
     */
    public boolean hasUpdate(String packageName, int versionCode) {
        if (TextUtils.isEmpty(packageName)) return false;
        // A versionCode of 0 is treated as unknown and never reports an update.
        if (versionCode == 0) return false;
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) return false;
        GameInfo gameInfo = lightPlayBean.lightPlayItem;
        if (gameInfo == null) return false;
        // Strictly greater: a stored versionCode of 5 against 5 gives false, against 4 gives true.
        return gameInfo.getVersionInfo().versionCode > versionCode;
    }


    /**
     * 设置存档状态并持久化
     */
    public void setArchiveAndPersist(String packageName, int type, boolean releatedDeviceId) {
        LightPlayBean lightPlayBean = this.archives.get(packageName);
        if (lightPlayBean == null) {
            lightPlayBean = new LightPlayBean();
        }
        lightPlayBean.archiveType = type;
        lightPlayBean.shareFlag = releatedDeviceId ? 1 : 0;
        this.archives.put(packageName, lightPlayBean);
        // After the same in-memory update as setArchiveState, the whole bean is written to
        // AppInfoDao so restoreArchive can rebuild it later.
        AppInfoDao.saveAppInfo(packageName, JsonParser.getInstance().toJson(lightPlayBean, String.class));
    }

}
