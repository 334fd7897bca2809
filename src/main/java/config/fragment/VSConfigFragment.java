/*
 * Shows and edits the virtual-space launch settings for one package, with a ConfigPresenter
 * holding the package name and the config bean. initView attaches the view holder and wires the
 * reset button. refreshData and showGameDetail then fill the icon, notice, net-block, GMS toggle
 * and IMEI rows from the presenter's config, and a reset clears that config before refreshing. The
 * GameView getters read their answers back from the bound views, and onFlag posts a selection
 * change for the shown package onto the net-block row.
 */
package config.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.ui.TitleFragment;
import app.callback6.ToggleCallback;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.ui.holder.VsConfigHolder;
import app.ui.launch.ActivityLauncher;
import app.ui.open.config.AppIconBinder;
import app.ui.open.config.ConfigNotice;
import app.ui.open.config.OpenConfigImei;
import app.ui.open.config.OpenConfigNetBlock;
import app.ui.open.config.OpenConfigViews;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.activity.VSOpenConfigActivity;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;
import app.config9.ConfigPresenter;
import ui.game.GameView;

public class VSConfigFragment extends TitleFragment<ConfigPresenter> implements GameView, ToggleCallback {
    private static final String TAG = VSConfigFragment.class.getSimpleName();

    /**
     * Empty until initView calls attach; the getters below read its views, so they rely on
     * initView having run.
     */
    private VsConfigHolder binding = new VsConfigHolder();

    /**
     * Static bridge that lets ReloadClickListener reach the private reloadConfig.
     */
    public static void reloadFromClick(VSConfigFragment fragment) {
        fragment.reloadConfig();
    }

    public static void launch(Context c, String packageName) {
        Intent data = new Intent(c, VSOpenConfigActivity.class);
        data.putExtra("package_name", packageName);
        data.putExtra("title_linear", false);
        ActivityLauncher.launchWithIntent(c, VSConfigFragment.class, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_config_layout;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_open_config;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.attach(view);
        binding.resetButton.setOnClickListener(new ReloadClickListener(this));
    }

    private void reloadConfig() {
        // The reset must come before refreshData so the rows are rebound from the reset config
        // rather than the old one.
        presenter.resetConfig();
        refreshData();
    }

    @Override
    public void refreshData() {
        String packageName = presenter.getPackageName();
        // mutate gives this action bar its own drawable, so the alpha of 0 below makes only this
        // bar transparent instead of changing a drawable it may share with other views.
        actionBar.setBackgroundDrawable(actionBar.getBackground().mutate());
        actionBar.getBackground().setAlpha(0);
        ConfigNotice.getInstance().bind(activity, binding.questionText, true);
        AppIconBinder.loadAppIcon(activity, binding, packageName);
        showGameDetail();
        super.refreshData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the helper item is handled here; any other item falls through to the base class.
        if (R.id.menu_open_config_helper == item.getItemId()) {
            FeedbackPagerFragment.openGameFeedback(activity, presenter.getPackageName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGameDetail() {
        String packageName = presenter.getPackageName();
        VSOpenAppConfBean bean = presenter.getConfig();
        OpenConfigNetBlock.bindNetBlock(binding, packageName, bean);
        OpenConfigViews.bindGmsToggle(binding, bean, packageName, this);
        OpenConfigImei.bindImei(binding, packageName, bean);
    }

    @Override
    public void onResult(String pkgName, boolean isAdd) {
        presenter.onResult(pkgName, isAdd);
    }

    @Override
    public String getGameName() {
        // Returns the tag of the fixImeiValue view as text, or null when no tag has been set on
        // it.
        Object tag = binding.fixImeiValue.getTag();
        if (tag == null) {
            return null;
        }
        return tag.toString();
    }

    @Override
    public boolean isDownloading() {
        return binding.gmsCheckText.isSelected();
    }

    @Override
    public boolean isGameReady() {
        return binding.netBlockCheck.isSelected();
    }

    @Override
    public void onFlag(String pkgName, final boolean flag) {
        // Empty names and any package other than the one shown are ignored, so this screen never
        // shows another app's flag.
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        if (!pkgName.equals(presenter.getPackageName())) {
            return;
        }
        // The row is updated in a posted Runnable rather than directly; flag is final so the
        // anonymous class can capture it.
        post(new Runnable() {
            @Override
            public void run() {
                // The flag is the net-block setting (ConfigPresenter.onFlag saves it as
                // reportedDisconnection), shown by the net-block row.
                binding.netBlockCheck.setSelected(flag);
            }
        });
    }

    @Override
    public String getPageName() {
        return "VSConfigFragment";
    }
}
