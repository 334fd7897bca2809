/*
 * Binds a gift code row whose mode is chosen by bean.state rather than by whether code is null.
 * Icon, name, description and code text are set on every bind. State 0 then shows a
 * remaining-percentage bar when totalCount is positive and hides the code. Any other state hides
 * the bar and shows the code. No click listeners are attached here.
 */
package app.giftcode.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import com.blankj.utilcode.util.StringUtils;
import app.util.Dimens;
import app.util.ImageLoader;
import app.ui.holder.GiftCodeDetailItemHolder;
import app.recycler.list.BaseNewHolder;

import java.util.Locale;

public class GiftCodeStateHolder extends BaseNewHolder<GiftCodeBean, GiftCodeDetailItemHolder> {

    public GiftCodeStateHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBindData(GiftCodeBean bean) {
        super.onBindData(bean);

        new ImageLoader.ImageRequestBuilder().context(getContext()).model(bean.icon).defaultIcon().imageView(binding.iconView).size(Dimens.dp54).load();

        binding.nameText.setText(bean.name);
        // The text is set before the state check, so it is already in place whenever the code view
        // is made visible.
        binding.codeText.setText(StringUtils.getString(R.string.playmods_260_txt_code, bean.code));
        binding.descText.setText(bean.desc);

        // When state is 0 and totalCount is 0 or less, both the progress and the code are hidden.
        if (bean.state == 0) {
            if (bean.totalCount > 0) {
                int left;
                // The remaining count is totalCount minus the larger of realCount and fakeCount
                // minus cancelCount. For example, 200 - 40 - 10 = 150 gives a rate of 0.75 and
                // shows 75%.
                if (bean.realCount < bean.fakeCount) {
                    left = bean.totalCount - bean.fakeCount - bean.cancelCount;
                } else {
                    left = bean.totalCount - bean.realCount - bean.cancelCount;
                }
                float rate = (float) left / bean.totalCount;
                int progress = 100;
                if (rate != 1) {
                    // Locale.ENGLISH yields a dot decimal separator so Float.parseFloat can read
                    // the two-place rounded rate back before it is scaled to a whole percentage.
                    progress = (int) (Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", rate)) * 100);
                }
                binding.progressBar.setProgress(progress);
                binding.leftText.setText(progress + "% " + StringUtils.getString(R.string.playmods_260_txt_left));
                binding.progressParent.setVisibility(View.VISIBLE);
                binding.codeText.setVisibility(View.GONE);
            } else {
                binding.progressParent.setVisibility(View.GONE);
                binding.codeText.setVisibility(View.GONE);
            }
        } else {
            binding.progressParent.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.VISIBLE);
        }
    }

}
