/*
 * Lets the user pick the normal, dark or automatic theme, as modes 0, 1 and 2. updateThemeMode
 * maps a mode onto the automatic switch and the two status views. The automatic toggle and the
 * normal and dark listeners each call it and then store the same mode through SettingConfigHelper.
 * initView seeds the screen from the stored mode before binding any listener.
 */
package app.settings.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.setting.SettingConfigBean;
import com.dalbera.lib.settings.R;

import app.activity.launch.ActivityLauncher;
import app.analytics.SettingConfigHelper;
import app.misc.ToggleSwitchDrawer;
import app.ui.contract.ExtraView;
import app.ui.holder.ThemeSwitchHolder;
import app.ui.presenter.ExtraPresenter;
import app.ui.refresh.BaseRefreshBindingFragment;

public class ThemeSwitchFragment extends BaseRefreshBindingFragment<ExtraPresenter, ThemeSwitchHolder> implements ExtraView {

    public static void startThemeSwitch(Context context) {
        ActivityLauncher.startWithTitle(context, ThemeSwitchFragment.class
                , context.getResources().getString(R.string.playmods_190_theme_switch_dark));
    }

    /**
     * Mode 2 checks the automatic switch and hides the normal/dark layout; any other mode unchecks
     * it and shows the layout. Mode 0 selects normal and mode 1 selects dark, while mode 2 selects
     * neither, and so would any other value such as 3.
     */
    public void updateThemeMode(int themeMode) {
        boolean isAutoTheme = 2 == themeMode;
        binding.automaticCheck.setCheck(isAutoTheme);
        if (!isAutoTheme) {
            binding.normalOrDarkLayout.setVisibility(View.VISIBLE);
        }else {
            binding.normalOrDarkLayout.setVisibility(View.GONE);
        }
        binding.normalStatus.setSelected(themeMode == 0);
        binding.darkStatus.setSelected(1 == themeMode);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Reads the stored mode so the screen matches settings before any listener can change it.
        updateThemeMode(SettingConfigHelper.getInstance().getConfig().themeMode);
        binding.automaticCheck.setOnCheckListener(new ToggleSwitchDrawer.OnToggleListener() {
            @Override
            public void onStateChanged(View v, boolean isCheck) {
                // Turning automatic off falls back to mode 0, not to the previous manual choice;
                // for example dark (1), then on (2), then off gives normal (0).
                int themeMode = isCheck ? 2 : 0;
                updateThemeMode(themeMode);
                SettingConfigHelper.getInstance().setThemeMode(themeMode);
            }
        });
        // One listener instance serves both the text and the status view of each option, so either
        // tap applies the same mode.
        LightThemeClickListener lightThemeClickListener = new LightThemeClickListener(this);
        binding.normalText.setOnClickListener(lightThemeClickListener);
        binding.normalStatus.setOnClickListener(lightThemeClickListener);
        SystemThemeClickListener systemThemeClickListener = new SystemThemeClickListener(this);
        binding.darkText.setOnClickListener(systemThemeClickListener);
        binding.darkStatus.setOnClickListener(systemThemeClickListener);
    }

    @Override
    public String getPageName() {
        return "ThemeSwitchFragment";
    }
}
