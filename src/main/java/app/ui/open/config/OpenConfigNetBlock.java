package app.ui.open.config;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.melravik.ShowNotifier;
import app.ui.holder.VsConfigHolder;

/**
 * The "block the game's network" row of the virtual-space app settings. Its state is the config's
 * reportedDisconnection flag; a tap flips it and reports it through ShowNotifier, which the
 * settings presenter (app.config9.ConfigPresenter.onFlag) saves.
 */
public class OpenConfigNetBlock {

    private OpenConfigNetBlock() {
    }

    public static void bindNetBlock(final VsConfigHolder binding, final String packageName, VSOpenAppConfBean bean) {
        binding.netBlockCheck.setText(R.string.text_vs_config_net_block);
        binding.netBlockCheck.setSelected(bean != null && bean.isReportedDisconnection());
        binding.netBlockCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean block = !v.isSelected();
                v.setSelected(block);
                ShowNotifier.getInstance().onFlag(packageName, block);
            }
        });
    }
}
