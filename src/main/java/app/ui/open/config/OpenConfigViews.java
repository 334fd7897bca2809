package app.ui.open.config;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.callback6.ToggleCallback;
import app.ui.helper.ContextUtils;
import app.ui.holder.VsConfigHolder;

/**
 * The "run with Google services" row of the virtual-space app settings and the notice under it.
 * Its state is the config's needGoogle flag; a tap flips it and hands it to the callback (the page,
 * which passes it to ConfigPresenter.onResult to save). The notice shows while the row is on.
 */
public class OpenConfigViews {

    private OpenConfigViews() {
    }

    public static void bindGmsToggle(final VsConfigHolder binding, VSOpenAppConfBean bean, final String packageName, final ToggleCallback callback) {
        binding.questionText.setText(R.string.text_vs_config_question);
        binding.gmsCheckText.setText(R.string.text_vs_config_gms);
        binding.gmsNoticeText.setText(gmsNotice(binding));
        boolean needGoogle = bean != null && bean.needGoogle;
        show(binding, needGoogle);
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = !binding.gmsCheckText.isSelected();
                show(binding, on);
                if (callback != null) {
                    callback.onResult(packageName, on);
                }
            }
        };
        binding.gmsCheckLayout.setOnClickListener(toggle);
        binding.gmsCheckText.setOnClickListener(toggle);
    }

    private static void show(VsConfigHolder binding, boolean needGoogle) {
        binding.gmsCheckText.setSelected(needGoogle);
        binding.gmsNoticeText.setVisibility(needGoogle ? View.VISIBLE : View.GONE);
    }

    /** The framework notice with its middle part in red. */
    private static CharSequence gmsNotice(VsConfigHolder binding) {
        android.content.res.Resources res = binding.gmsNoticeText.getResources();
        SpannableStringBuilder builder = new SpannableStringBuilder(res.getString(R.string.dlg_vs_config_notice_6));
        int start = builder.length();
        builder.append(res.getString(R.string.dlg_vs_config_notice_7));
        ContextUtils.setSpan(builder, new ForegroundColorSpan(res.getColor(R.color.color_red)), start, builder.length());
        builder.append(res.getString(R.string.dlg_vs_config_notice_8));
        return builder;
    }
}
