package app.tk.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.dalbera.lib.app.LibApplication;

import app.archive.floating.main.LoginCheckFloatingFactory;
import app.archive.floating.main.TkFloatingMainHelper;
import app.tk.game.bridge.GameBridgeManager;
import archive.helper.action.ArchiveDownSuccessDispatcher;
import archive.view.ArchiveView;
import archive.view.ArchiveViewImpl;
import gameplugin.floating.ui.FloatingWindow;
import gameplugin.floating.ui.PositionListener;

/**
 * Keeps the two overlay windows of the Toca tool: the small icon and the main panel. Removing one
 * of them (a tap on the icon, the panel's close button) reports its position, and the other one is
 * shown in its place. Pages that show the tool's on/off state observe it here and are refreshed
 * when it changes.
 */
public class FloatingWindowManager extends ArchiveViewImpl {

    public static final String TOCA_PACKAGE = "com.tocaboca.tocalifeworld";

    private static volatile FloatingWindowManager instance;

    private LoginCheckFloatingFactory floatingIcon;

    private TkFloatingMainHelper mainPanel;

    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    private FloatingWindowManager() {
    }

    public void addObserver(ArchiveView observer) {
        add(observer);
    }

    public void removeObserver(ArchiveView observer) {
        remove(observer);
    }

    /**
     * True while the tool's windows exist, from show until close.
     */
    public boolean isFirstFloatingCreated() {
        return floatingIcon != null;
    }

    public boolean isTocaLifeInstalled() {
        try {
            return LibApplication.instance.getPackageManager().getPackageInfo(TOCA_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The game is running and linked to this app through its bridge.
     */
    public boolean isTocaLifePresent() {
        return GameBridgeManager.getInstance().isBound(TOCA_PACKAGE);
    }

    /**
     * Creates the windows on first use and shows the icon.
     */
    public void show(Context context) {
        if (floatingIcon == null) {
            Context appContext = context.getApplicationContext();
            Handler handler = new Handler(Looper.getMainLooper());
            LayoutInflater inflater = LayoutInflater.from(appContext);
            floatingIcon = new LoginCheckFloatingFactory(appContext, handler, inflater, new PositionListener() {
                @Override
                public void onPositionChanged(int x, int y) {
                    mainPanel.show();
                }
            });
            mainPanel = new TkFloatingMainHelper(appContext, handler, inflater, new PositionListener() {
                @Override
                public void onPositionChanged(int x, int y) {
                    if (floatingIcon != null) {
                        floatingIcon.show();
                    }
                }
            });
            ArchiveDownSuccessDispatcher.getInstance().add(mainPanel);
            LibApplication.instance.addObserver(mainPanel);
            floatingIcon.show();
            refresh();
        } else if (mainPanel.layout.getParent() == null) {
            floatingIcon.show();
        }
    }

    /**
     * Removes both windows and forgets them.
     */
    public void close() {
        if (floatingIcon == null) {
            return;
        }
        LoginCheckFloatingFactory icon = floatingIcon;
        TkFloatingMainHelper panel = mainPanel;
        floatingIcon = null;
        mainPanel = null;
        ArchiveDownSuccessDispatcher.getInstance().remove(panel);
        LibApplication.instance.removeObserver(panel);
        FloatingWindow.dismissSafely(icon);
        panel.destroy();
        refresh();
    }
}
