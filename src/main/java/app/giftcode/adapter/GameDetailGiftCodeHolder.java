/*
 * Binds one gift code row in a game's detail list: icon, name and description, then either a claim
 * state or the code. With a null code the row shows a claim button and, when totalCount is
 * positive, a remaining-percentage bar. With a code it shows the code text and a copy button
 * instead. Both click listeners are recreated on every bind, carrying this holder plus the current
 * position or bean.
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
import app.ui.holder.GameGiftCodeItemHolder;
import app.recycler.list.BaseNewHolder;

import java.util.Locale;

public class GameDetailGiftCodeHolder extends BaseNewHolder<GiftCodeBean, GameGiftCodeItemHolder> {

    /**
     * Supplied by the owner at construction and read by DetailItemClickListener through the static
     * getListener.
     */
    private GiftCodeClickListener listener;

    public interface GiftCodeClickListener {
        public void onItemClick(View view, int position);
    }

    public GameDetailGiftCodeHolder(@NonNull View itemView, RecyclerView.Adapter adapter,
                                    GiftCodeClickListener listener) {
        super(itemView, adapter);
        this.listener = listener;
    }

    public static GiftCodeClickListener getListener(GameDetailGiftCodeHolder holder) {
        return holder.listener;
    }

    @Override
    public void bind(GiftCodeBean data, int position) {
        super.bind(data, position);

        new ImageLoader.ImageRequestBuilder().context(getContext()).model(data.icon).defaultIcon().imageView(binding.iconView).size(Dimens.dp54).load();

        binding.nameText.setText(data.name);
        binding.descText.setText(data.desc);
        if (data.code == null) {
            if (data.totalCount > 0) {
                int left;
                // This subtracts the larger of realCount and fakeCount, so left = totalCount -
                // max(realCount, fakeCount) - cancelCount. For example, 200 - max(30, 40) - 10 =
                // 150.
                if (data.realCount < data.fakeCount) {
                    left = data.totalCount - data.fakeCount - data.cancelCount;
                } else {
                    left = data.totalCount - data.realCount - data.cancelCount;
                }
                float rate = (float) left / data.totalCount;
                int progress = 100;
                // A rate of exactly 1.0 shows 100 directly. Otherwise the rate is rounded to two
                // decimals and scaled, e.g. 150/200 = 0.75 → "0.75" → 75. Locale.ENGLISH keeps the
                // dot separator that Float.parseFloat needs.
                if (rate != 1.0) {
                    progress = (int) (Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", rate)) * 100);
                }
                binding.progressBar.setProgress(progress);
                binding.leftText.setText(progress + "% " + StringUtils.getString(R.string.playmods_260_txt_left));
                binding.progressParent.setVisibility(View.VISIBLE);
            } else {
                binding.progressParent.setVisibility(View.GONE);
            }
            binding.claimButton.setVisibility(View.VISIBLE);
            binding.copyButton.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.GONE);
        } else {
            binding.progressParent.setVisibility(View.GONE);
            binding.codeText.setVisibility(View.VISIBLE);
            binding.claimButton.setVisibility(View.GONE);
            binding.copyButton.setVisibility(View.VISIBLE);
            binding.codeText.setText(StringUtils.getString(R.string.playmods_260_txt_code, data.code));
        }

        binding.claimButton.setOnClickListener(new DetailItemClickListener(this, position));

        binding.copyButton.setOnClickListener(new CopyCodeClickListener(this, data));
    }
}
