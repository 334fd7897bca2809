/*
 * Popup window whose content comes from a ViewBinder type argument that the constructor builds by
 * reflection. Callers chain setters for the anchor, offsets, gravity and dimming, then call
 * inflateContent with a context, then showAnchored. inflateContent must come first, because
 * binding has no views before it. When dimming is on, showAnchored lowers the given activity
 * window's alpha to 0.6, and dismiss puts it back to 1.0.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.callback4.TypeVisitor;
import app.network.ReflectionUtil;
import app.ui.holder.ViewBinder;

import java.lang.reflect.Type;

public abstract class BasePopupWindow<VB extends ViewBinder> extends PopupWindow {
    public Handler handler = new Handler();
    public Context context;

    public LayoutInflater inflater;
    public VB binding;

    /**
     * Set together with dimBackground by setDimActivity; the dimming in showAnchored and dismiss
     * needs both.
     */
    public Activity anchorActivity;
    public boolean dimBackground;
    public View anchorView;

    /**
     * True uses showAsDropDown below the anchor; false uses showAtLocation in the anchor's window.
     */
    public boolean asDropDown = true;
    /**
     * In drop-down mode this aligns the popup to the anchor; in location mode it places the popup
     * within the window.
     */
    public int gravity = Gravity.TOP | Gravity.START;
    public int yOffset;
    public int xOffset;

    public static void injectBinding(BasePopupWindow popupWindow, Object instance) {
        popupWindow.setBinding(instance);
    }

    private void setBinding(Object instance) {
        if (instance instanceof ViewBinder) {
            binding = (VB) instance;
        }
    }

    public BasePopupWindow() {

        // As in BaseAlertDialog, each type argument that can be built with a no-argument
        // constructor and is a ViewBinder becomes binding. Failures are printed.
        ReflectionUtil.visitGenericTypes(getClass(), new TypeVisitor() {
            @Override
            public void visitType(Type type) {
                try {
                    injectBinding(BasePopupWindow.this, ((Class)type).newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Touches outside the popup can dismiss it.
        setOutsideTouchable(true);
    }

    public BasePopupWindow setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public BasePopupWindow setDimActivity(Activity activity, boolean dimBackground) {
        anchorActivity = activity;
        this.dimBackground = dimBackground;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The activity window's alpha is restored only when dimming was set up with a non-null
        // activity.
        if (dimBackground && anchorActivity != null) {
            WindowManager.LayoutParams lp = anchorActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            anchorActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            anchorActivity.getWindow().setAttributes(lp);
        }
    }

    public BasePopupWindow setAsDropDown(boolean asDropDown) {
        this.asDropDown = asDropDown;
        return this;
    }

    public BasePopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public BasePopupWindow setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    /**
     * 根据绑定类生成内容视图
     *
     * @param context
     */
    public void inflateContent(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Throws a NullPointerException when no ViewBinder type argument was built. This must run
        // before either show method.
        binding.inflate(inflater);
        setContentView(binding.getRootView());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Called after the content view and the wrap-content size are set.
        onInflated();
    }

    public abstract void onInflated();

    public void showAnchored() {
        if (asDropDown) {
            // anchorView must have been set with setAnchorView first.
            showAsDropDown(anchorView, xOffset, yOffset, gravity);
        } else {
            showAtLocation(anchorView, gravity, xOffset, yOffset);
        }
        if (dimBackground && anchorActivity != null) {
            WindowManager.LayoutParams lp = anchorActivity.getWindow().getAttributes();
            // Example: a fully opaque activity window drops to alpha 0.6 while the popup is open.
            lp.alpha = 0.6f;
            anchorActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            anchorActivity.getWindow().setAttributes(lp);
        }
    }

    public void showBelowAnchor() {
        // Uses only the anchor; offsets, gravity and dimming are ignored.
        showAsDropDown(anchorView);
    }
}
