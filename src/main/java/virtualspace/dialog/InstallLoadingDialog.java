/*
 * Loading dialog with a spinner, an optional message and a close control. onViewBound sizes the
 * window to full width with 36 dp side padding and starts the spinner. show and dismiss toggle the
 * spinner's visibility. The close control forwards its tap to onPositiveClick through
 * LoadingCloseClickListener and the click advice.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.DisplayHelper;
import com.dalbera.lib.widget.loading.LoadingView;
import com.dalbera.plugin.virtual_space.ui.R;

/**
 * <p>
 * 安装过程中底部加载对话框
 */
public class InstallLoadingDialog extends BaseAlertDialog {

    private String message;

    public InstallLoadingDialog(Context context) {
        super(context);
        useDlgLayout = false;
    }

    /**
     * Before the view is bound, the text is only stored and applied in onViewBound. Afterwards it
     * updates messageView directly, but only if messageView was assigned.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Stays null when the message was empty at bind time, so a later setMessage then changes
     * nothing on screen.
     */
    public TextView messageView;

    private LoadingView loadingView;

    @Override
    public void dismiss() {
        // The spinner is hidden after the dialog is dismissed, and show makes it visible again, so
        // it only animates while the dialog is shown.
        super.dismiss();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_local_install_bottom_loading;
    }

    @Override
    public void onViewBound(View contentView) {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, 36 dp on each side at a density of 2 gives 72 px of padding per side, so
        // the MATCH_PARENT width fills the screen minus 144 px.
        getWindow().getDecorView().setPadding(DisplayHelper.getInstance().dpToPx(36.0F), 0, DisplayHelper.getInstance().dpToPx(36.0F), 0);
        getWindow().setAttributes(params);

        loadingView = contentView.findViewById(R.id.dlg_vs_local_install_loading_icon);
        loadingView.setVisibility(View.VISIBLE);

        // An empty or null message leaves the text view at its layout default and messageView
        // null.
        if (!TextUtils.isEmpty(message)) {
            messageView = contentView.findViewById(R.id.dlg_vs_local_install_loading_text);
            messageView.setText(message);
        }
        contentView.findViewById(R.id.dlg_vs_local_install_loading_close).setOnClickListener(new LoadingCloseClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }
}
