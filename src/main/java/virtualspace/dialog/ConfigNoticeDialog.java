/*
 * Shows a configuration notice that cannot be cancelled. An optional section is switched on by a
 * flag that is read once while the view is bound, so setGmsNotice must be called before binding.
 * When the flag is set, the section's text is built from three string resources, with the middle
 * one coloured red. Otherwise the section is hidden. In both cases the close button is bound as
 * the positive action.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.helper.ContextUtils;

public class ConfigNoticeDialog extends BaseAlertDialog {

    /**
     * Defaults to false, which hides the section. Changing it after the view is bound does not
     * change what is shown.
     */
    private boolean gmsNotice;

    public ConfigNoticeDialog(Context context) {
        super(context);
        // Makes the dialog non-cancellable, so the close button bound in onViewBound is the way to
        // close it.
        this.setCancelable(false);
    }

    public void setGmsNotice(boolean gmsNotice) {
        this.gmsNotice = gmsNotice;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_config_notice;
    }

    @Override
    public void onViewBound(View view) {
        if(gmsNotice){
            //使用了GMS
            view.findViewById(R.id.dlg_vs_config_notice_gms_layout).setVisibility(View.VISIBLE);
            TextView content = view.findViewById(R.id.dlg_vs_config_notice_gms_notice_content);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(this.context.getResources().getString(R.string.dlg_vs_config_notice_6));
            // start and end bracket only the second string. If the first string has 12 characters
            // and the second has 5, the red span covers offsets 12 to 17, and the third string
            // appended afterwards stays uncoloured.
            int start = stringBuilder.length();
            stringBuilder.append(this.context.getResources().getString(R.string.dlg_vs_config_notice_7));
            int end = stringBuilder.length();
            ContextUtils.setSpan(stringBuilder, new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_red)), start, end);
            stringBuilder.append(this.context.getResources().getString(R.string.dlg_vs_config_notice_8));
            content.setText(stringBuilder);
        }else{
            view.findViewById(R.id.dlg_vs_config_notice_gms_layout).setVisibility(View.GONE);
        }
        this.bindPositiveById(R.id.dlg_vs_config_notice_close);
    }
}
