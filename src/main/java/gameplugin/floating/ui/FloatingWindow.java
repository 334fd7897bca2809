/*
 * Base for overlay windows added through WindowManager. The constructor inflates the subclass
 * layout, binds its views and builds the LayoutParams; show then attaches the window or updates
 * it, and removeAndSavePosition detaches it and reports its x and y to the PositionListener.
 * Subclasses decide docking and can hook into afterInit, beforeShow and setLayoutSize. Attach,
 * update and remove each check whether the layout already has a parent, so repeated calls never
 * add or remove it twice.
 */
package gameplugin.floating.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.callback4.Destroyable;

import com.dalbera.archive.floating.GamePluginFWLayout;
import com.dalbera.lib.app.LibApplication;

/**
 * 一个浮窗的基类
 */
public abstract class FloatingWindow implements Destroyable
{
    public Context context;
    public WindowManager windowManager;
    public LayoutInflater inflater;
    public Handler handler;
    public WindowManager.LayoutParams layoutParams;
    public GamePluginFWLayout layout;
    public PositionListener positionListener;
    public boolean alignRight; // 是靠左还是靠右 ，true-靠右， false-靠左

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public FloatingWindow(Context context, Handler handler, LayoutInflater layoutInflater, PositionListener positionListener)
    {
        this.handler = handler;
        this.positionListener = positionListener;
        this.context = context;
        this.inflater = layoutInflater;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getLayoutId, bindViews, setLayoutSize and afterInit are all called from this
        // constructor, before subclass field initializers or constructor bodies run, so overrides
        // must not rely on subclass state.
        this.layout = (GamePluginFWLayout) layoutInflater.inflate(getLayoutId(), null);
        this.layout.setFwBaseView(this);
        // Read before initLayoutParams, which picks the horizontal gravity from it.
        alignRight = LibApplication.instance.isAlignRight();
        bindViews(this.layout);
        initLayoutParams(context);

    }

    public abstract boolean isDocked(Context context);

    public void afterInit() {
    }

    public void show()
    {
        beforeShow();
        // beforeShow runs first, so position changes made there reach the window in the same add
        // or update.
        addOrUpdateView();
    }

    public void beforeShow()
    {
    }

    public void addOrUpdateView()
    {
        try {
            if (this.layout.getParent() == null) {
                this.windowManager.addView(this.layout, this.layoutParams);
            } else {
                this.windowManager.updateViewLayout(this.layout, this.layoutParams);
            }
        } catch (Exception e) {
            // A failure, such as the window manager refusing the overlay, is printed and the
            // window is left as it was.
            e.printStackTrace();
        }
    }

    public void onScreenChanged() {
        this.context.getResources().getDisplayMetrics();
        // A docked window stays where it is unless forceResetFloating is set; otherwise it is
        // removed and its position reported.
        if (isDocked(this.context) && !LibApplication.instance.forceResetFloating) {
            return;
        }
        removeAndSavePosition();
    }

    public void observeLayout(View view) {
        // Both listeners call onScreenChanged, so one layout pass may run it twice; removeView's
        // parent check stops a second removal, but savePosition reports the position each time.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                FloatingWindow.this.onScreenChanged();
            }
        });
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                FloatingWindow.this.onScreenChanged();
            }
        });
    }

    public void removeAndSavePosition() {
        removeView();
        savePosition();
    }

    public void initLayoutParams(Context context) {
        this.layoutParams = new WindowManager.LayoutParams();
        // Devices whose name contains "vivo" always get TYPE_SYSTEM_ALERT; the others choose by SDK level.
        if (!Build.DEVICE.toLowerCase().contains("vivo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        this.layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it, and
        // NOT_FOCUSABLE keeps key input and the soft keyboard away from it.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if(alignRight){
            // With END gravity, layoutParams.x counts from the right edge, so the same x keeps the
            // window the same distance from whichever side it is aligned to.
            this.layoutParams.gravity = Gravity.TOP | Gravity.END;
        }else{
            this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        }
        this.layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        setLayoutSize();
        afterInit();
    }

    public void setLayoutSize() {
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void hideView(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public <T> T inflate(int layoutId) {
        // Unchecked cast: a wrong T fails with a ClassCastException at the caller's assignment,
        // not here.
        return (T) this.inflater.inflate(layoutId, null);
    }

    public final void moveTo(int x, int y) {
        // While the window is detached, the coordinates are only stored and are used by the next
        // addOrUpdateView.
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        updateLayout();
    }

    public void onDestroy() {
        removeView();
    }

    public static void dismissSafely(FloatingWindow floatingWindow) {
        if (floatingWindow != null) {
            floatingWindow.removeView();
        }
    }

    public void savePosition() {
        // Sends the current layout x and y; with no listener nothing is reported.
        if (this.positionListener != null) {
            this.positionListener.onPositionChanged(this.layoutParams.x, this.layoutParams.y);
        }
    }

    public void updateLayout() {
        if (this.layout != null && this.layout.getParent() != null) {
            this.windowManager.updateViewLayout(this.layout, this.layoutParams);
        }
    }

    public void removeView() {
        // Only an attached layout is removed, because WindowManager throws for a view it does not
        // hold.
        if (this.layout != null && this.layout.getParent() != null) {
            this.windowManager.removeView(this.layout);
        }
    }
}
