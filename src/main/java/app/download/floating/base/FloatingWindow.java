/*
 * Base class for overlay windows added to an activity's window manager with top-left gravity. The
 * constructor builds the layout parameters and creates the view binder from the subclass's type
 * argument. Setup must run in this order: setInflater inflates the binder, attach takes its root
 * view as the layout, then setWindowManager and setPosition. After that, updateLayout copies
 * position into the parameters and adds the view, or updates it if already added. Drag moves write
 * into position and call updateLayout again.
 */
package app.download.floating.base;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.android.utils.helper.down.floating.base.AppDownFloatingFwLayout;

import app.callback4.TypeVisitor;
import app.network.ReflectionUtil;
import app.ui.holder.ViewBinder;

import java.lang.reflect.Type;

public abstract class FloatingWindow<VB extends ViewBinder> implements FloatingDragListener, FloatingPositionListener, FloatingLifecycle {

    private static final String tag = "a";

    public VB binding;

    private LayoutInflater inflater;

    public Activity activity;

    public FloatingPositionListener listener;

    public WindowManager windowManager;

    /**
     * Two values, x then y, in pixels from the top-left corner. It must be set before updateLayout
     * or a drag move, because both read it.
     */
    public int[] position;

    public WindowManager.LayoutParams layoutParams;

    public AppDownFloatingFwLayout layout;

    public FloatingWindow() {
        this.layoutParams = new WindowManager.LayoutParams();
        // An application-type window is tied to the activity's window token, so it shows only
        // within that activity.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so touches outside the small view, and key input,
        // still go to the activity beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // instantiate the view binder from the subclass's generic type argument
        ReflectionUtil.findGenericType(getClass(), new TypeVisitor() {
            @Override
            public void visitType(Type t) {
                try {
                    Object obj = ((Class) t).newInstance();
                    if (obj instanceof ViewBinder) {
                        binding = (VB) obj;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes position changes on to the listener set by setPositionListener; nothing happens if
     * none is set.
     */
    @Override
    public void onPositionChanged(int x, int y) {
        if (this.listener != null) {
            this.listener.onPositionChanged(x, y);
        }
    }

    @Override
    public void onFloatingMoved(View view, int x, int y) {
        // Writes into the array given to setPosition, so the caller's array sees the new
        // coordinates too.
        this.position[0] = x;
        this.position[1] = y;
        updateLayout();
    }

    /**
     * Copies the position into the layout parameters; with top-left gravity, x and y are offsets
     * from that corner.
     */
    public void applyPosition() {
        this.layoutParams.x = this.position[0];
        this.layoutParams.y = this.position[1];
    }

    public View getView() {
        return layout;
    }

    public void attach() {
        // The cast requires the binder's root view to be an AppDownFloatingFwLayout, and this
        // window is registered as the layout's listener.
        layout = (AppDownFloatingFwLayout) binding.getRootView();
        if (layout != null) {
            layout.setOnFloatingLayoutChangeListener(this);
        }
    }

    /**
     * Removes the view without checking that it is attached; any exception is printed, not thrown.
     */
    public void detach() {
        try {
            windowManager.removeViewImmediate(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
        // The binder is inflated here, so this call must come before attach, which reads the root
        // view.
        binding.inflate(inflater);
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public void setPositionListener(FloatingPositionListener positionListener) {
        this.listener = positionListener;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void updateLayout() {
        applyPosition();
        // A view with no parent has not been added to the window manager yet, so it is added;
        // otherwise its parameters are updated in place.
        if (layout.getParent() == null) {
            windowManager.addView(layout, layoutParams);
        } else {
            windowManager.updateViewLayout(layout, layoutParams);
        }
    }

    public void setVisibility(int visibility) {

    }

    @Override
    public void onDestroy() {
        // Each guard makes teardown a no-op for a window that was never set up or is already
        // removed, so calling it twice does no harm.
        if (windowManager == null) {
            return;
        }
        if (layout == null) {
            return;
        }
        if (layout.getParent() == null) {
            return;
        }
        windowManager.removeViewImmediate(layout);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

}
