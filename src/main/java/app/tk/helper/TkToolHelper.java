package app.tk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalbera.archive.tk.activity.TkMainActivity;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.FloatingBean;

import app.aidl.callback.PermissionResultListener;
import app.game.config.GameConfig;
import app.ui.permission.FloatingPermissionFragment;
import archive.helper.action.ArchiveActionBaseHelper;

/**
 * Entry points of the Toca tool: the game's config, the in-game floating tool, starting the game
 * and the one-time notice of the tool's main page.
 */
public class TkToolHelper {

    private static final String PREFS_NAME = "tk_tool";

    private static final String KEY_NOTICE_SHOWN = "game_notice_shown";

    private static volatile TkToolHelper instance;

    private Context context;

    private GameConfig gameConfig;

    public static TkToolHelper getInstance() {
        if (instance == null) {
            synchronized (TkToolHelper.class) {
                if (instance == null) {
                    instance = new TkToolHelper();
                }
            }
        }
        return instance;
    }

    private TkToolHelper() {
    }

    /**
     * Called again when the language changes: the config loaded in the old language is dropped.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.gameConfig = null;
    }

    public void setGameConfig(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
    }

    /**
     * Shows the floating tool again when it was left open, e.g. when its page is opened anew.
     */
    public void showFloatingWindow(Activity activity) {
        if (FloatingWindowManager.getInstance().isFirstFloatingCreated()) {
            FloatingWindowManager.getInstance().show(activity);
        }
    }

    /**
     * Starts the floating tool once the overlay permission is granted.
     */
    public void openTools(final Activity activity) {
        FloatingPermissionFragment.requestFloatingPermission(activity, new FloatingBean(),
                new PermissionResultListener.PermissionResultStub() {
                    @Override
                    public void onPermissionDenied() {
                    }

                    @Override
                    public void onPermissionGranted() {
                        FloatingWindowManager.getInstance().show(activity);
                    }
                });
    }

    public void closeFloatingWindow(Activity activity) {
        FloatingWindowManager.getInstance().close();
    }

    public void closeFloating(Context context) {
        FloatingWindowManager.getInstance().close();
    }

    /**
     * The game went away: its floating tool is closed.
     */
    public void onBinderDied(Context context) {
        FloatingWindowManager.getInstance().close();
    }

    /**
     * Whether the game's notice on the main page was already closed once.
     */
    public boolean isLoggedIn() {
        return getPrefs().getBoolean(KEY_NOTICE_SHOWN, false);
    }

    public void markLoggedIn() {
        getPrefs().edit().putBoolean(KEY_NOTICE_SHOWN, true).apply();
    }

    public void openMainPage() {
        TkMainActivity.startMainActivity(getContext());
    }

    private Context getContext() {
        return context != null ? context : LibApplication.instance;
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The installed game is the one the tool works with when its signature matches the config.
     */
    public static boolean isProviderInstalled(String packageName, GameConfig config) {
        return ArchiveActionBaseHelper.verifySignature(packageName, config);
    }

    /**
     * Starts the installed game; nothing happens when it is not installed.
     */
    public static void launchGame(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(FloatingWindowManager.TOCA_PACKAGE);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void gotoLogin(Context context) {
        LibApplication.instance.openLoginPage(context);
    }
}
