/*
 * Shows a choice dialog for installing an app either into the virtual space or locally, with a
 * notice text and a grid of feature tiles built from the app's config flags. Callers must set the
 * request, config, notice text and listener before the view is bound, because onViewBound reads
 * noticeText and appInfo only once, while building the views. The two buttons report the choice to
 * the listener. The close button only shows a toast and dismisses, so the listener hears nothing
 * in that case.
 */
package app.install.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_host.R;
import com.dalbera.plugin.virtual_host.bean.VirtualTitleBean;
import com.dalbera.plugin.virtual_host.bean.install.VirtualInstall2VirtualRequestBean;
import com.dalbera.plugin.virtual_space.ui.widget.custom.ScrollGridView;

import app.host.util.ToastUtils;
import app.install.listener.InstallChoiceListener;
import app.vhost.adapter.VirtualFuncAdapter;
import app.vhost.config.VirtualSupportConfig;
import virtualspace.dialog.BaseAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class InstallChoiceDialog extends BaseAlertDialog {

    public InstallChoiceDialog(Context context) {
        super(context);
    }

    /**
     * Feature flags for the app being installed; while null, the grid holds only the password-free
     * tile.
     */
    private VirtualSupportConfig appInfo;

    private TextView noticeView;

    private ScrollGridView functionGrid;

    private VirtualFuncAdapter adapter;

    private String noticeText;

    private InstallChoiceListener listener;

    private VirtualInstall2VirtualRequestBean request;

    /**
     * Builds the tiles in a fixed order: password-free always first, then archive, the
     * Google-related item, speed and auto-click when their flags are set, and the mod tile last.
     */
    private List<VirtualTitleBean> buildFunctionList() {
        List<VirtualTitleBean> list = new ArrayList<>();
        list.add(new VirtualTitleBean(getContext().getString(R.string.dlg_vs_install_func_pwd_free),
                0, R.drawable.ic_vs_pwd_free));
        // the password-free item already counts as one
        int count = 1;
        if (appInfo != null) {
            if (appInfo.isCloudStoreSupported()) {
                count++;
                list.add(new VirtualTitleBean(getContext().getString(R.string.dlg_vs_install_func_archive),
                        0, R.drawable.ic_vs_archive));
            }
            if(appInfo.isNeedGoogleEnabled()){
                count++;
                list.add(new VirtualTitleBean(
                        getContext().getString(R.string.dlg_vs_install_func_google_free),
                        0,
                        R.drawable.ic_vs_free_google
                ));
            }
            if (this.appInfo.isSpeedSupported()) {
                count++;
                list.add(new VirtualTitleBean(getContext().getString(R.string.dlg_vs_install_func_speed),
                        0, R.drawable.ic_vs_speed));
            }
            if (this.appInfo.isAutoClickSupported()) {
                count++;
                list.add(new VirtualTitleBean(getContext().getString(R.string.dlg_vs_install_func_auto_click),
                        0, R.drawable.ic_vs_auto_click));
            }
            // With all four optional flags set, count is 1 + 4 = 5, which is still below 6, so the
            // mod tile is added whenever its own flag is on.
            if (count < 6 && this.appInfo.isBuiltInMenuEnabled()) {
                list.add(new VirtualTitleBean(getContext().getString(R.string.dlg_vs_install_func_mod),
                        0, R.drawable.ic_vs_mod));
            }
        }
        return list;
    }

    /**
     * Keeps one adapter across calls and only swaps in a freshly built list; functionGrid must
     * already be found, so this works only from onViewBound onward.
     */
    private void refreshFunctionGrid() {
        if (adapter == null) {
            adapter = new VirtualFuncAdapter(getContext());
        }
        adapter.setItems(buildFunctionList());
        functionGrid.setAdapter(adapter);
    }

    private void notifyCancel() {
        if (listener != null) {
            listener.onInstallCancelled();
        }
    }

    private void notifyConfirm() {
        if (listener != null) {
            listener.onInstallConfirmed(request);
        }
    }

    public void setRequest(VirtualInstall2VirtualRequestBean request) {
        this.request = request;
    }

    public void setAppInfo(VirtualSupportConfig appInfo) {
        this.appInfo = appInfo;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setListener(InstallChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtual_dlg_install_choice_notice;
    }

    @Override
    public void onViewBound(View root) {
        noticeView = root.findViewById(R.id.virtual_dlg_install_choice_notice_notice);
        // noticeText is read here, so setNoticeText has to be called before the dialog is shown
        // for the text to appear.
        noticeView.setText(context.getString(R.string.dlg_vs_install_notice_content, noticeText));

        functionGrid = root.findViewById(R.id.virtual_dlg_install_choice_function);
        refreshFunctionGrid();

        TextView cancelBtn = root.findViewById(R.id.dlg_two_btn_cancel);
        cancelBtn.setText(R.string.text_vs_install_2_local);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener before dismissing, while confirm dismisses first,
                // so the confirm callback runs after the dialog is gone.
                notifyCancel();
                dismiss();
            }
        });

        TextView confirmBtn = root.findViewById(R.id.dlg_two_btn_sure);
        confirmBtn.setText(R.string.text_vs_install_2_virtual);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the request stored through setRequest, which may be null if
                // that setter was never called.
                dismiss();
                notifyConfirm();
            }
        });

        // Closing counts as neither choice: the user gets a toast, and no listener method is
        // called.
        View closeBtn = root.findViewById(R.id.virtual_dlg_install_choice_notice_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showLongToast(R.string.text_vs_install_notice_by_close);
                dismiss();
            }
        });
    }
}
