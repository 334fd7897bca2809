/*
 * Base for dialogs whose content comes from a ViewBinder given as a type argument. The constructor
 * walks the class's generic type arguments, instantiates each one and keeps the one that is a
 * ViewBinder. The final onCreate sizes the window, wraps the content in a width-aware layout or a
 * plain one, and may switch to an overlay window type. It then inflates the binding and calls
 * onViewReady, then onBindingReady. Confirm and cancel clicks go through listener objects to
 * onConfirmClick or onCancelClick, which run the callback and dismiss. dismiss also clears the
 * handler and removes the dialog from DialogManager; dismissSilently does not.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.dlg.DlgLinearLayout;

import app.util.Dimens;
import app.util.DialogManager;
import app.util.DisplayHelper;
import app.ui.helper.HandlerUtils;
import app.util.ViewUtils;
import app.callback4.ItemClickListener;
import app.callback4.TypeVisitor;
import app.network.ReflectionUtil;
import app.ui.holder.ViewBinder;

import java.lang.reflect.Type;

public abstract class BaseAlertDialog<VB extends ViewBinder> extends AlertDialog {
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog. dismiss clears all of its pending tasks.
     */
    public Handler handler = new Handler();

    /**
     * Read only when useDlgLayout is true; false builds DlgLinearLayout through its three-argument
     * form with false.
     */
    public boolean dlgBackground = true;

    /**
     * Read once in onCreate, so it must be set before the first show.
     */
    public boolean systemOverlay;

    /**
     * 是否使用通用的Dialog布局 能够控制宽度
     */
    public boolean useDlgLayout = true;

    public LayoutInflater inflater;
    /**
     * Stays null when no generic type argument can be built into a ViewBinder. onCreate's guarded
     * block then fails, and onViewReady and onBindingReady are never called.
     */
    public VB binding;

    /**
     * The binding's root view, not the wrapper layout passed to setContentView; it is set in
     * onCreate.
     */
    public View contentView;

    /**
     * The context passed at construction; DialogManager, getThemedContext and getResourcesOf use
     * it.
     */
    public Context context;

    /**
     * Accepts any object; anything that is not a ViewBinder is ignored.
     */
    public static void injectBinding(BaseAlertDialog alertDialog, Object instance) {
        alertDialog.setBinding(instance);
    }

    /**
     * The cast is unchecked. If several type arguments are ViewBinders, each later one replaces
     * the one stored before it.
     */
    private void setBinding(Object instance) {
        if (instance instanceof ViewBinder) {
            binding = (VB) instance;
        }
    }

    public ItemClickListener confirmCallback;
    public ItemClickListener cancelCallback;

    public BaseAlertDialog(Context context) {
        // Uses the library's dialog_alert style as the default theme.
        this(context, R.style.dialog_alert);
    }

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Each visited type is cast to Class and built with newInstance, which needs a no-argument
        // constructor. A type that fails, including one that is not a Class, is printed and
        // skipped.
        ReflectionUtil.visitGenericTypes(getClass(), new TypeVisitor() {
            @Override
            public void visitType(Type type) {
                try {
                    injectBinding(BaseAlertDialog.this, ((Class)type).newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void dismissSafely(BaseAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called after onViewReady, once the content has been set.
     */
    public void onBindingReady(){
    }

    /**
     * Receives the binding's root view, which is already attached to the dialog, so findViewById
     * works from here on.
     */
    public abstract void onViewReady(View rootView);

    /**
     * 设置Dialog显示位置
     */
    public void setGravity(int gravity) {
        // Edits the window's attribute object directly. onCreate sets gravity to center on the
        // first show, so a value set before then is replaced.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = gravity;
            }
        }
    }

    /**
     * Call only after content is set, for example from onViewReady. An unknown id gives a null
     * view, and setConfirmClick then throws a NullPointerException.
     */
    public void setConfirmClickById(@IdRes int idInt) {
        setConfirmClick(findViewById(idInt));
    }

    public void setConfirmClick(View confirmButton) {
        // The listener first checks TaskExecutor.isClickAllowed, then calls onConfirmClick;
        // exceptions from that call are printed and dropped.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public BaseAlertDialog setConfirmCallback(ItemClickListener callback) {
        this.confirmCallback = callback;
        return this;
    }

    public BaseAlertDialog setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public void showWithManager() {
        // Hands the dialog to DialogManager instead of calling show here.
        DialogManager.getInstance().addDialog(context, this);
    }

    /**
     * 主动在主线程上展示
     */
    public BaseAlertDialog showOnMainThread() {
        // show is wrapped so that a failure is printed rather than thrown. When called off the
        // main thread, this returns before the dialog appears.
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                try {
                    show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.runOnMainThread(showTask);
        } else {
            showTask.run();
        }
        return this;
    }

    public BaseAlertDialog showIfAlive(Activity activity) {
        // A finishing activity returns at once without showing.
        if (ViewUtils.isActivityFinishing(activity)) {
            return this;
        }
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                try {
                    show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.runOnMainThread(showTask);
        } else {
            showTask.run();
        }
        return this;
    }

    @Override
    public void dismiss() {
        try {
            // Pending handler tasks are removed first so they cannot run against a closed dialog.
            // The manager removal below still runs if super.dismiss throws.
            HandlerUtils.removeAllCallbacks(handler);
            super.dismiss();
        } catch (Exception e) {

        }
        DialogManager.getInstance().removeDialog(this);
    }

    /**
     * Same as dismiss, but the dialog stays registered in DialogManager.
     */
    public void dismissSilently() {
        try {
            HandlerUtils.removeAllCallbacks(handler);
            super.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * 获取通用的对话框宽度 通用的对话框两边留有边距
     */
    public int getDialogWidth() {
        DisplayMetrics displayMetrics = DisplayHelper.getInstance().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // In landscape the shorter side, the height, is used without margins. For example,
        // 2400x1080 gives 1080, while portrait 1080x2400 gives 1080 minus twice Dimens.dp36.
        if (width > height) {
            width = height;
        } else {
            width = width - (Dimens.dp36 * 2);
        }
        return width;
    }

    public Context getThemedContext() {
        // Used for the plain LinearLayout when useDlgLayout is false.
        return ViewUtils.unwrapContext(context);
    }

    public Resources getResourcesOf() {
        return context.getResources();
    }

    public String getStringById(int id) {
        // Resolves against application resources, not the dialog's own context.
        return LibApplication.instance.getResources().getString(id);
    }


    public String getStringFormatted(int formatId, Object... values) {
        return LibApplication.instance.getResources().getString(formatId, values);
    }

    /**
     * 宽度设为屏幕宽度的4/5 高度自适应
     */
    public void applyWidthRatio() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int width = DisplayHelper.getInstance().getScreenWidth();
        // Example: a 1080 px screen gives 864 px. When useDlgLayout is true, onCreate writes the
        // width again, so this should be called after the first show.
        layoutParams.width = width * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup rootView = null;
        if (useDlgLayout) {
            int dialogWidth = getDialogWidth();
            WindowManager.LayoutParams w = getWindow().getAttributes();
            // This sets the width on the attribute object, and the root layout below is built with
            // the same width.
            w.width = dialogWidth;
            if (dlgBackground) {
                rootView = new DlgLinearLayout(getContext(), dialogWidth);
            } else {
                rootView = new DlgLinearLayout(getContext(), dialogWidth, false);
            }
        } else {
            rootView = new LinearLayout(getThemedContext());
        }
        // On Android 8.0 and later, app overlays must use TYPE_APPLICATION_OVERLAY; earlier
        // versions use TYPE_PHONE. Devices whose name contains the tested string always get
        // TYPE_SYSTEM_ALERT. Any failure is printed, and the dialog keeps its normal window type.
        if (isSystemOverlay()) {
            try {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                if (!Build.DEVICE.toLowerCase().contains("vivo")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置Dialog在中间展示
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Order matters here: the binding is inflated and its root added to the wrapper before
        // setContentView, and both hooks run only after that, so views can be looked up inside
        // them. Any exception stops the rest of the block and is printed.
        try {
            binding.inflate(inflater);
            contentView = binding.getRootView();
            LibApplication.instance.bindView(this, contentView);
            rootView.addView(contentView);
            {
                setContentView(rootView);
                onViewReady(contentView);
                onBindingReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isSystemOverlay() {
        return systemOverlay;
    }

    /**
     * 代表确认的点击
     */
    public void onConfirmClick(View v) throws NoSuchMethodException {
        // The callback runs while the dialog is still showing, then dismiss runs even when there
        // is no callback. ConfirmClickListener catches the checked exception.
        if (confirmCallback != null) {
            confirmCallback.onItemClick(v, this);
        }
        dismiss();
    }


    /**
     * 在Dialog的Handler上运行任务
     */
    public void postToHandler(Runnable runnable) {
        // Tasks posted here are dropped when the dialog is dismissed.
        HandlerUtils.post(handler, runnable);
    }

    /**
     * 在Dialog的Handler上延迟运行任务
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(handler, runnable, delayMillis);
    }

    public void setCancelClickById(@IdRes int idInt) {
        // Same rule as setConfirmClickById: the view must exist when this is called.
        setCancelClick(findViewById(idInt));
    }

    public void setCancelClick(View cancelButton) {
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * 代表取消的点击
     */
    public void onCancelClick(View v) {
        // The callback runs before dismiss; with no callback the dialog only dismisses.
        if (cancelCallback != null) {
            cancelCallback.onItemClick(v, this);
        }
        dismiss();
    }

    public BaseAlertDialog setCancelCallback(ItemClickListener callback) {
        this.cancelCallback = callback;
        return this;
    }

    public BaseAlertDialog setDismissCallback(DialogInterface.OnDismissListener callback) {
        // Dialog keeps one dismiss listener, so this replaces any set before.
        setOnDismissListener(callback);
        return this;
    }

    public void setSystemOverlay(boolean systemOverlay) {
        this.systemOverlay = systemOverlay;
    }
}
