// Stand-in for the virtualization engine's host delegate, which the host Application forwards its
// lifecycle to. Registering it hands the engine the host context; the stand-in has no app
// processes, so the lifecycle calls have nothing to pass on.
package app.launch;

import android.content.Context;
import android.content.res.Configuration;

import app.loader.AppContextHolder;

public class HostApp {
    private final Context context;

    private HostApp(Context context) {
        this.context = context;
    }

    public static HostApp create(Context context, String redirectFile, boolean isHost) {
        return new HostApp(context);
    }

    public void register() {
        AppContextHolder.get().init(context);
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}
