/*
 * Base for the app's dialogs: a subclass supplies a layout id and binds its views, and this class
 * wraps the layout in a sized container, runs show and dismiss on the main thread and routes
 * button clicks. onCreate builds the container, inflates getLayoutId into it, then calls
 * onViewBound and onContentReady in that order, so subclass fields used by onViewBound must be set
 * before the dialog is first shown. Positive and negative buttons route through the click listener
 * classes back to onPositiveClick and onNegativeClick, which run the stored listener and then
 * dismiss.
 */
package virtualspace.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgLinearLayout;

import app.util.InputMethodHelper;
import app.ui.helper.ContextUtils;
import app.ui.helper.DialogManager;
import app.ui.helper.HandlerUtils;
import app.ui.helper.ScreenUtils;

public abstract class BaseAlertDialog extends AlertDialog {
    public Context context;
    public View.OnClickListener negativeListener;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public LayoutInflater layoutInflater;
    public View.OnClickListener positiveListener;
    public BaseAlertDialog self;
    public boolean useDlgLayout;
    public View contentView;

    public static void dismissSafely(BaseAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseAlertDialog(Context context) {
        this(context, 1);
    }

    public BaseAlertDialog(Context context, int i) {
        super(context, i);
        this.context = context;
        this.useDlgLayout = true;
        this.layoutInflater = LayoutInflater.from(context);
        // Dialogs start non-cancelable; subclasses, or a call to cancelableOption, turn back-key
        // cancelling on again.
        setCancelable(false);
    }

    public int getDialogWidth() {
        DisplayMetrics screenMetrics = ScreenUtils.getDisplayMetrics();
        // Shorter screen side minus a 13 dp margin on each side; for a 1080 x 2340 screen where
        // dp2px(13) gives 39, the width is 1080 - 78 = 1002 pixels.
        return Math.min(screenMetrics.widthPixels, screenMetrics.heightPixels) - (ScreenUtils.dp2px(13.0f) * 2);
    }

    public Context getThemedContext() {
        return ContextUtils.unwrapContext(this.context);
    }

    public Resources getAppResources() {
        return this.context.getResources();
    }

    public String getStringById(int resId) {
        return this.context.getResources().getString(resId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // An exception from the platform onCreate is swallowed, and the layout is still built.
            super.onCreate(savedInstanceState);
        } catch (Exception ignored) {
        }

        this.self = this;
        ViewGroup innerContainer;
        if (this.useDlgLayout) {
            // getGravity and usesDlgLayout are hooks that subclasses override to adjust this
            // container.
            innerContainer = new DlgLinearLayout(getContext(), getDialogWidth(), getGravity(), this.usesDlgLayout());
        } else {
            innerContainer = new LinearLayout(getContext());
        }
        if (this.shouldInflateIntoGroup()) {
            // Inflating with a root attaches the layout and returns the root, so contentView is
            // then the container itself; with a null root the layout's own root parameters are
            // dropped, and addView gives it default ones.
            this.contentView = this.layoutInflater.inflate(getLayoutId(), innerContainer);
        } else {
            this.contentView = this.layoutInflater.inflate(getLayoutId(), null);
            innerContainer.addView(this.contentView);
        }
        this.setContentView(innerContainer);
        if (isCancelOnTouchOutside()) {
            setCanceledOnTouchOutside(true);
        }
        // onViewBound runs only after setContentView, so subclasses can look up their views
        // through findViewById here.
        this.onViewBound(this.contentView);
        this.onContentReady();
    }

    public int getGravity() {
        return -1;
    }

    public boolean shouldInflateIntoGroup() {
        return false;
    }

    public boolean usesDlgLayout() {
        return true;
    }

    /**
     * A dialog that returns true is dismissed by a touch outside it.
     */
    public boolean isCancelOnTouchOutside() {
        return false;
    }

    public abstract int getLayoutId();

    public abstract void onViewBound(View view);

    public void onContentReady() {
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches only the inflated contentView, so it works only after onCreate; earlier calls
        // fail on the null contentView.
        return contentView.findViewById(id);
    }

    public void setButtonWithListener(int buttonId, CharSequence text, View.OnClickListener onClickListener) {
        TextView textView = this.contentView.findViewById(buttonId);
        textView.setText(text);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * The caller picks the return type for chaining; naming a type this dialog is not fails with
     * ClassCastException at the call site.
     */
    public <T> T setPositiveListener(View.OnClickListener onClickListener) {
        this.positiveListener = onClickListener;
        return (T) this;
    }

    public <T> T setNegativeListener(View.OnClickListener onClickListener) {
        this.negativeListener = onClickListener;
        return (T) this;
    }

    public void onPositiveClick(View view) {
        View.OnClickListener onClickListener = this.positiveListener;
        // The listener runs first, and the dialog is dismissed whether or not a listener was set.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.dismiss();
    }

    @Override
    public void show() {
        // Nothing is shown once ContextUtils reports the context's activity as finishing, whatever
        // thread makes the call.
        if (ContextUtils.isActivityFinishing(this.context)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.show();
        } else {
            // Calls from other threads are posted to the main looper, so show returns before the
            // window appears.
            HandlerUtils.post(this.mainHandler, new Runnable() {
                @Override
                public void run() {
                    BaseAlertDialog.super.show();
                }
            });
        }
    }

    public void onNegativeClick(View view) {
        View.OnClickListener onClickListener = this.negativeListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.dismiss();
    }

    public void bindPositiveClick(View view) {
        view.setOnClickListener(new PrimaryClickListener(this));
    }

    public void bindNegativeClick(View view) {
        view.setOnClickListener(new SecondaryClickListener(this));
    }

    public void bindPositiveById(int id) {
        bindPositiveClick(findViewById(id));
    }

    public void bindNegativeById(int id) {
        bindNegativeClick(findViewById(id));
    }

    public void setNegativeText(int id, CharSequence text) {
        // Sets the text and sends clicks through TertiaryClickListener to onNegativeClick.
        setButtonWithListener(id, text, new TertiaryClickListener(this));
    }

    public BaseAlertDialog withDismissListener(DialogInterface.OnDismissListener listener) {
        this.setOnDismissListener(listener);
        return this;
    }

    public BaseAlertDialog cancelableOption(boolean canCancel) {
        this.setCancelable(canCancel);
        return this;
    }

    public BaseAlertDialog showAndReturn() {
        this.show();
        return this;
    }

    /**
     * Shows the soft keyboard for the view after 250 ms, by which point the dialog window can take
     * focus.
     */
    public void showKeyboardDelayed(final View view) {
        HandlerUtils.postDelayed(this.mainHandler, new Runnable() {
            @Override
            public void run() {
                InputMethodHelper.getInstance().showKeyboardForced(view);
            }
        }, 250L);
    }

    @Override
    public void dismiss() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.dismiss();
        } else {
            HandlerUtils.post(this.mainHandler, new Runnable() {
                @Override
                public void run() {
                    BaseAlertDialog.super.dismiss();
                }
            });
        }

        // Removal from DialogManager runs at once on the calling thread, even while the real
        // dismiss is still queued.
        DialogManager.getInstance().removeDialog(this);
    }
}
