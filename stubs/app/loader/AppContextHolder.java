// Stand-in for the virtualization engine's context holder: keeps the host application context the
// engine was started with and the package settings derived from it. The callers reach it through
// the several static forms the engine exposes (get(), getInstance(), Companion, instance, INSTANCE).
package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalbera.lib.app.LibApplication;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.PackageSettings;

public class AppContextHolder {
    private static final AppContextHolder sInstance = new AppContextHolder();

    public static final ContextHolder Companion = new ContextHolder();
    public static final ContextHolder companion = Companion;
    public static final ContextHolder instance = Companion;
    public static final ContextHolder INSTANCE = Companion;

    private Context context;
    private PackageSettings settings;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static AppContextHolder get() {
        return sInstance;
    }

    public static AppContextHolder getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.settings = new PackageSettings(this.context);
    }

    public void register(Context context) {
        init(context);
    }

    public Context getContext() {
        // Follows the current Application: under Robolectric each test makes a new one.
        if (LibApplication.instance != null && context != LibApplication.instance.getApplicationContext()) {
            init(LibApplication.instance);
        }
        return context;
    }

    public Context getAppContext() {
        return getContext();
    }

    public Context getStubContext() {
        return getContext();
    }

    public String getPackageName() {
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }

    public String getHostPackageName() {
        return getPackageName();
    }

    public PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    public ApplicationInfo getAppInfo() {
        return getContext().getApplicationInfo();
    }

    public PackageSettings getSettings() {
        getContext();
        return settings;
    }

    public PackageSettings getPackageSettings() {
        return getSettings();
    }

    public PackageSettings getHostPackageSettings() {
        return getSettings();
    }

    public PackageSettings getConfig() {
        return getSettings();
    }

    public PackageSettings getAppConfig() {
        return getSettings();
    }

    public Executor getExecutor() {
        return executor;
    }

    /** The Kotlin companion and property holder of AppContextHolder. */
    public static final class ContextHolder {
        public static AppContextHolder getInstance() {
            return sInstance;
        }

        public AppContextHolder get() {
            return sInstance;
        }

        public AppContextHolder getBridge() {
            return sInstance;
        }
    }
}
