/*
 * Asks whether to update a game before launching it. updateUrl names both the download and the key
 * of the stored per-app config. The chained setters must run before the view is bound, because
 * onViewBound reads the ignore flags. The update and launch buttons reach handleResult through
 * their click listeners, while the negative-click override only dismisses. Each of these handlers
 * then saves whether the ignore toggle was selected, but only when the dialog is ignorable.
 */
package virtualspace.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.install.preinstall.VirtualAppConfigStore;
import app.download3.DownloadManager2;
import app.network.JsonParser;
import app.ui.holder.GameUpdateDialogHolder;
import app.ui.stats.StatEvents;
import virtualspace.open.check.VSOpenCheckEnvFragment;

/**
 * 游戏检测提示弹框
 */
public class GameUpdateDialog extends BaseAlertDialog {

    public interface UpdateCallback{
        void onUpdate();
    }

    /**
     * Optional. Only the update branch of handleResult calls it, after the download has been
     * requested.
     */
    private UpdateCallback callback;

    private GameUpdateDialogHolder views = new GameUpdateDialogHolder();
    private String updateUrl;
    /**
     * Chooses between the two ignore-label strings. It is also passed to the environment check
     * when the player picks launch.
     */
    private boolean launchOnCancel = true;
    /**
     * When false, the ignore text is INVISIBLE (it still takes its layout space) and saveSelection
     * leaves the stored config untouched.
     */
    private boolean ignorable = true;

    public GameUpdateDialog(Context context) {
        super(context);
    }


    /**
     * 设置更新回调
     */
    public GameUpdateDialog setCallback(UpdateCallback callback){
        this.callback = callback;
        return this;
    }

    public GameUpdateDialog setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    public GameUpdateDialog setLaunchOnCancel(boolean launchOnCancel) {
        this.launchOnCancel = launchOnCancel;
        return this;
    }

    public GameUpdateDialog setUrl(String url) {
        this.updateUrl = url;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_game_update;
    }

    @Override
    public void onViewBound(View view) {
        views.attach(view);

        this.bindPositiveById(R.id.dlg_game_update_close);
        // Three listeners share this dialog as owner. The update button calls handleChoice(true)
        // and the launch button calls handleChoice(false). The ignore text flips its own selected
        // state, which saveSelection later reads.
        views.sureButton.setOnClickListener(new GameUpdateClickListener(this));
        views.startGameButton.setOnClickListener(new GameUpdateLaterClickListener(this));

        views.ignoreText.setOnClickListener(new GameUpdateToggleClickListener(this));
        views.ignoreText.setText(launchOnCancel ? R.string.playmods_250_dlg_vs_game_need_update_ignore : R.string.playmods_250_dlg_vs_game_need_update_ignore_2);
        views.ignoreText.setVisibility(ignorable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNegativeClick(View view) {
        // Dismisses before saving, the same order handleResult uses. The saved flag is the
        // toggle's state at that moment.
        this.dismiss();
        this.saveSelection();
    }

    /**
     * A static bridge that lets the click listeners reach the private handleResult.
     */
    public static void handleChoice(GameUpdateDialog dialog, boolean st) {
        dialog.handleResult(st);
    }

    private void handleResult(boolean update) {
        this.dismiss();
        this.saveSelection();

        if(update){
            StatEvents.logSkList("\u6e38\u620f\u66f4\u65b0\u63d0\u793a\uff08\u7acb\u5373\u66f4\u65b0\uff09");
            // Relies on setUrl having been called; updateUrl is passed to the download manager as
            // it stands.
            DownloadManager2.getInstance().r(updateUrl);
            if(callback != null)callback.onUpdate();
        }else{
            StatEvents.logSkList("\u6e38\u620f\u66f4\u65b0\u63d0\u793a\uff08\u542f\u52a8\u6e38\u620f\uff09");
            // Passes the same url and the launchOnCancel flag on to the environment check.
            VSOpenCheckEnvFragment.openEnvCheck(context,updateUrl,launchOnCancel);
        }
    }

    /**
     * Reads the ignore toggle from the bound view, so it must run after onViewBound. For example,
     * if the player selected the toggle, isUpdateIgnore becomes true, the config is re-serialised
     * to JSON and stored under updateUrl together with the config's imei value.
     */
    private void saveSelection() {
        if(!ignorable)return;
        boolean select = views.ignoreText.isSelected();
        VSOpenAppConfBean vsOpenAppConfBean = VirtualAppConfigStore.getVirtualAppConfig(updateUrl);
        vsOpenAppConfBean.isUpdateIgnore = select;
        String config = JsonParser.getInstance().toJson(vsOpenAppConfBean,VSOpenAppConfBean.class);
        VirtualAppConfigStore.saveVirtualAppConfig(updateUrl,config, vsOpenAppConfBean.imei);
    }
}
