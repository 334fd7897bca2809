/*
 * A pop menu layout that wires each menu entry to its own listener class and keeps the extra
 * settings entry's visibility in step with process events. onFinishInflate registers the layout
 * with AppEventListenerRegistry, sets the entry's first visibility and attaches one listener per
 * entry, each holding this layout. The listeners reach the pop listener and the kill-all dialog
 * through the static getPopListener and openKillAllDialog accessors. setOnMainPopListener must be
 * called before dismiss and edit clicks have any effect.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;

import virtualspace.dialog.NoticeDialog;
import app.plugin.lifecycle.ProcessEventListener;
import app.ui.helper.DialogManager;
import app.listener.install.AppEventListenerRegistry;
import app.host.util.PackageUtils;

public class VSMainPopLayout extends LinearLayout implements ProcessEventListener {

    /**
     * Null until setOnMainPopListener runs; every listener that uses it checks for null first.
     */
    private OnMainPopListener popListener;

    public VSMainPopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OnMainPopListener getPopListener(VSMainPopLayout layout) {
        return layout.popListener;
    }

    public static void openKillAllDialog(VSMainPopLayout layout, Context context) {
        layout.showKillAllDialog(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Registered so that onProcessStarted and onProcessStopped reach this layout.
        AppEventListenerRegistry.getInstance().add(this);
        refreshExtSettingVisibility();
        // A click on the layout itself, outside any entry that handles its own clicks, dismisses
        // the pop.
        this.setOnClickListener(new DismissListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_edit).setOnClickListener(new EditToolboxListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_helper).setOnClickListener(new HelpFeedbackListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_main_setting).setOnClickListener(new MainSettingListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_ext_setting).setOnClickListener(new ExtSettingListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_attention).setOnClickListener(new AttentionListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_env).setOnClickListener(new PluginCheckListener(this));
        findViewById(R.id.fragment_vs_main_layout_pop_kill).setOnClickListener(new KillListener(this));
    }

    public void setOnMainPopListener(OnMainPopListener listener) {
        this.popListener = listener;
    }

    @Override
    public void onProcessStarted(String packageName) {
        setExtSettingVisible(true);
    }

    @Override
    public void onProcessStopped(String packageName) {
        setExtSettingVisible(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Package info is read again on each show, because process events that arrive while the
        // layout is hidden are dropped by setExtSettingVisible.
        if (visibility == VISIBLE) {
            refreshExtSettingVisibility();
        }
    }

    // The extra settings entry is shown only when package info for the companion package is available.
    private void refreshExtSettingVisibility() {
        setExtSettingVisible(PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap") != null);
    }

    private void setExtSettingVisible(boolean visible) {
        // Changes apply only while the layout is VISIBLE. For example, onProcessStopped on a GONE
        // layout leaves the entry as it was until the next setVisibility(VISIBLE) call refreshes
        // it.
        if (getVisibility() == VISIBLE) {
            findViewById(R.id.fragment_vs_main_layout_pop_ext_setting).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void showKillAllDialog(Context context) {
        final NoticeDialog dialog = new NoticeDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle(getResources().getString(R.string.playmods_text_game_detail_mod_info));
        dialog.setContent(Html.fromHtml(getResources().getString(R.string.playmods_250_dlg_vs_notice_virtual_kill_all_notice)));
        dialog.setSureText(getResources().getString(R.string.playmods_250_dlg_vs_notice_virtual_kill_all_confirm));
        dialog.setCancelText(getResources().getString(R.string.playmods_dlg_prompt_no));
        dialog.setIconRes(R.drawable.icon_dlg_one_key_repair);
        // The negative listener runs the kill with the given context; the layout's own context is
        // used only to add the dialog.
        dialog.setNegativeListener(new KillAllAppsListener(this, context));
        DialogManager.getInstance().addDialog(getContext(), dialog);
    }
}
