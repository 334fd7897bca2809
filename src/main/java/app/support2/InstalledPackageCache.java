/*
 * Caches the apps the user installed, keyed by package name, and also groups them under index
 * letters for a letter-indexed list. The constructor creates one group per letter, each headed by
 * a header bean with view type 1. It then adds each app that is neither a system app nor an
 * updated system app, filling in each entry's signature hash, APK size, label and letter on a
 * separate thread. addPackage and removePackage keep the map and the groups in step as apps come
 * and go, and they also notify the install tracker and the game-update manager. Adding, removing
 * and getSortedBeans lock the letterGroups map because the group lists are plain ArrayLists.
 */
package app.support2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.analytics.AppInstallTracker;
import app.index.LetterIndexer;
import app.misc.GameUpdateManager;
import app.util.FileHashUtil;
import callback.CallbackDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.pro.playmods.R;

public class InstalledPackageCache {

    /**
     * Twenty-seven index keys: "#" first for labels that do not start with A to Z, then A to Z.
     * This order is the order used by getSortedBeans.
     */
    public static final List<String> LETTERS = Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private static volatile InstalledPackageCache sInstance;
    /**
     * Maps package name to entry. An entry is stored here before its background fill finishes, so
     * fields other than packageInfo may still be unset when read.
     */
    private ConcurrentHashMap<String, ApkInfoBean> appBeans = new ConcurrentHashMap<>();
    private PackageManager packageManager = null;
    /**
     * Maps each letter to a list whose first element is the header bean; apps follow in the order
     * they were added.
     */
    private final ConcurrentHashMap<String, List<ApkInfoBean>> letterGroups = new ConcurrentHashMap<>();

    private boolean loaded = false;

    public InstalledPackageCache() {
        try {
            for (String letter : LETTERS) {
                List<ApkInfoBean> list = new ArrayList<>();
                ApkInfoBean apkInfoBean = new ApkInfoBean();
                apkInfoBean.setViewType(1);
                apkInfoBean.letter = letter;
                list.add(apkInfoBean);
                letterGroups.put(letter, list);
            }
            packageManager = LibApplication.instance.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            for (int i = 0, size = installedPackages.size(); i < size; i++) {
                final PackageInfo packageInfo = installedPackages.get(i);
                //过滤掉系统自带的app, 只保留用户安装的
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {

                } else {
                    addPackage(packageInfo, true);
                }
            }
        } catch (Exception e) {
            // An exception ends the scan, and packages added before it stay in the cache.
            e.getLocalizedMessage();
        }
    }


    /**
     * Static accessors that the Runnable in addPackage uses to reach this instance's fields.
     */
    public static PackageManager getPackageManager(InstalledPackageCache installedPackageCache) {
        return installedPackageCache.packageManager;
    }

    public static ConcurrentHashMap getLetterGroups(InstalledPackageCache installedPackageCache) {
        return installedPackageCache.letterGroups;
    }

    public static CharSequence getAppLabel(ApkInfoBean apkInfoBean) {
        // The label is loaded once and cached in mSequence, and an empty label falls back to the
        // package name.
        if (TextUtils.isEmpty(apkInfoBean.mSequence)) {
            CharSequence loadLabel = apkInfoBean.packageInfo.applicationInfo.loadLabel(DalberaApplication.instance2.getPackageManager());
            apkInfoBean.mSequence = TextUtils.isEmpty(loadLabel) ? apkInfoBean.packageInfo.packageName : loadLabel;
        }
        return apkInfoBean.mSequence;
    }

    public static String loadLabelText(PackageManager pm, PackageInfo info) {
        String name;
        try {
            // A null info gives an empty string; a failure while loading the label returns the
            // package name instead.
            name = info != null ? info.applicationInfo.loadLabel(pm).toString() : "";
        } catch (Exception e) {
            e.printStackTrace();
            name = info.packageName;
        }
        return name;
    }

    public static InstalledPackageCache getInstance() {
        if (sInstance == null) {
            synchronized (InstalledPackageCache.class) {
                if (sInstance == null) {
                    sInstance = new InstalledPackageCache();
                }
            }
        }
        return sInstance;
    }

    public static boolean setIcon(ImageView imageView, PackageInfo packageInfo, boolean needDefault) {
        Drawable drawable = loadIcon(LibApplication.instance.getPackageManager(), packageInfo, needDefault);
        // The view is changed only when a drawable was found, and the result is false on both
        // paths.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        return false;
    }

    public static Drawable loadIcon(PackageManager pm, PackageInfo packageInfo, boolean needDefault) {
        Drawable drawable;
        if (packageInfo != null) {
            try {
                // A resource id of 0 means none was set, so the code tries the icon, then the
                // logo, then the default. An exception at one step falls through to the next.
                if (packageInfo.applicationInfo.icon > 0) {
                    drawable = packageInfo.applicationInfo.loadIcon(pm);
                    return drawable;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (packageInfo.applicationInfo.logo > 0) {
                    drawable = packageInfo.applicationInfo.loadLogo(pm);
                    return drawable;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With needDefault false, the caller gets null when neither an icon nor a logo is
        // available.
        if (needDefault) {
            drawable = LibApplication.instance.getDrawable(R.drawable.icon_android);
            return drawable;
        } else {
            return null;
        }

    }

    public void addPackage(PackageInfo packageInfo, boolean fromThread) {

        final ApkInfoBean apkInfoBean = new ApkInfoBean();
        apkInfoBean.packageInfo = packageInfo;

        // Fills the entry with the hash of the first signing certificate, the APK size from
        // sourceDir, the label and the index letter, then appends it to its letter group.
        Runnable work = new Runnable() {
            @Override
            public void run() {
                try {
                    PackageInfo signatureInfo = getPackageManager(InstalledPackageCache.this).getPackageInfo(packageInfo.packageName, PackageManager.GET_SIGNATURES);
                    String signature = FileHashUtil.hash(signatureInfo.signatures[0].toCharsString());
                    apkInfoBean.signature = signature;
                } catch (Exception e) {
                    // If the signature lookup fails, signature stays unset and the rest of the
                    // entry is still filled.
                    e.printStackTrace();
                }
                apkInfoBean.mFileLength = new File(packageInfo.applicationInfo.sourceDir).length();
                apkInfoBean.mSequence = packageInfo.applicationInfo.loadLabel(getPackageManager(InstalledPackageCache.this));
                apkInfoBean.letter = String.valueOf(LetterIndexer.getFirstLetter(apkInfoBean.mSequence.toString()));
                apkInfoBean.setViewType(0);
                // Labels whose first letter is not one of the index keys are filed under "#".
                if (!LETTERS.contains(apkInfoBean.letter)) {
                    apkInfoBean.letter = "#";
                }
                // The group lists are ArrayLists reached from several threads, so appends happen
                // under the map's lock.
                synchronized (getLetterGroups(InstalledPackageCache.this)) {
                    List<ApkInfoBean> list = (List<ApkInfoBean>) getLetterGroups(InstalledPackageCache.this).get(apkInfoBean.letter);
                    if (list == null) {
                        list = new ArrayList<>();
                        ApkInfoBean group = new ApkInfoBean();
                        apkInfoBean.setViewType(1);
                        group.letter = apkInfoBean.letter;
                        list.add(group);
                        getLetterGroups(InstalledPackageCache.this).put(apkInfoBean.letter, list);
                    }
                    list.add(apkInfoBean);
                }
            }
        };

        if (fromThread) {
            // Startup and loadVersionCode path: a package already in the map is ignored. Otherwise
            // the entry is stored at once and filled on a new thread.
            if (appBeans.containsKey(packageInfo.packageName)) {
                return;
            }
            appBeans.put(packageInfo.packageName, apkInfoBean);
            new Thread(work).start();
        } else {
            // Install path: the entry is stored, replacing any older one, and the install is
            // recorded. Game info for the package is then fetched and applied through
            // handleSingleUpdate, and the entry is filled on the calling thread.
            appBeans.put(packageInfo.packageName, apkInfoBean);
            //记录安装
            AppInstallTracker.getInstance().installApp(packageInfo.packageName);
            //绑定安装
            List<String> pkgNameList = new ArrayList<>();
            pkgNameList.add(packageInfo.packageName);
            GameUpdateManager.getInstance().loadGames(pkgNameList, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    super.onFailure(bean);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    super.onSuccess(bean);
                    GameUpdateManager.getInstance().handleSingleUpdate(bean);
                }
            }, false);

            work.run();
        }

    }

    public void removePackage(String packageName) {
        ApkInfoBean apkInfoBean = appBeans.get(packageName);
        if (apkInfoBean == null) {
            return;
        }
        synchronized (letterGroups) {
            // The bean's stored letter selects the group it is removed from.
            letterGroups.get(apkInfoBean.letter).remove(apkInfoBean);
        }
        appBeans.remove(packageName);

        //删除安装
        AppInstallTracker.getInstance().uninstallApp(packageName);

        //删除绑定
        GameInfoAndTagBean bean = new GameInfoAndTagBean();
        GameInfo info = new GameInfo();
        info.packageName = packageName;
        bean.setGame(info);
        // The GameInfo sent to onGameAction with action code 1 carries only the package name.
        GameUpdateManager.getInstance().onGameAction(bean, 1);
    }

    public ApkInfoBean getBean(String packageName) {
        return appBeans.get(packageName);
    }

    public List<ApkInfoBean> getSortedBeans() {
        List<ApkInfoBean> list = new ArrayList<>();
        List<ApkInfoBean> beans;
        synchronized (letterGroups) {
            // Walks the letters in index order. Each header's position is set to the list size
            // before its group is added, so it marks where that group starts; within a group, apps
            // keep the order they were added.
            for (String letter : LETTERS) {
                beans = letterGroups.get(letter);
                beans.get(0).position = list.size();
                // Groups holding only their header are left out, though their position is still
                // set. Example: "#" empty, A with two apps and B with one. Both # and A get
                // position 0 and A adds three items; B gets position 3 and adds two, giving five
                // items.
                if (beans.size() < 2) {
                    continue;
                }
                list.addAll(beans);
            }
        }

        return list;
    }

    public List<ApkInfoBean> getAllBeans() {
        List<ApkInfoBean> itemBeans = new ArrayList<>();

        // A copy in map iteration order, not sorted; later changes to the cache do not affect it.
        itemBeans.addAll(appBeans.values());

        return itemBeans;
    }

    public List<String> getPackageNames() {
        List<String> packageNameList = new ArrayList<>();

        packageNameList.addAll(appBeans.keySet());

        //把本应用自身也加入列表
        packageNameList.add("net.pro.playmods");

        return packageNameList;
    }

    public PackageInfo getArchiveInfo(String filePath) {
        PackageInfo packageInfo = null;
        try {
            int flags = PackageManager.GET_ACTIVITIES;
            // Reads metadata from an APK file that need not be installed, and any exception yields
            // null.
            packageInfo = packageManager.getPackageArchiveInfo(filePath, flags);
        } catch (Exception e) {
        }
        return packageInfo;
    }

    public int getArchiveVersionCode(String filePath) {
        try {
            // Returns 0 when the file is missing or cannot be parsed, including a null result
            // whose dereference is caught below.
            if (new File(filePath).exists()) {
                int flags = PackageManager.GET_ACTIVITIES;
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, flags);
                return packageInfo.versionCode;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public PackageInfo getPackageInfo5(String packageName) {
        // Consults only the cache, so a package that is installed but not yet cached gives null.
        ApkInfoBean apkInfoBean = appBeans.get(packageName);
        if (apkInfoBean != null) {
            return apkInfoBean.packageInfo;
        }
        return null;
    }

    public int loadVersionCode(String packageName) {
        try {
            // Asks the system directly, so an app missing from the cache is found and added
            // through the background-thread path. A name that is not installed makes
            // getPackageInfo throw, and the result is 0.
            PackageInfo packageInfo = LibApplication.instance.getPackageManager().getPackageInfo(packageName, 0);
            try {
                getInstance().addPackage(packageInfo, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return packageInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public int getPosition(String letter) {
        // Positions are assigned by getSortedBeans, so this value reflects the last time that
        // method ran.
        return letterGroups.get(letter).get(0).position;
    }

    public Iterator<ApkInfoBean> iterator() {
        // Iterates the live map values. Concurrent adds and removes do not throw, but they may or
        // may not be seen.
        return appBeans.values().iterator();
    }

    public void release() {

    }

}
