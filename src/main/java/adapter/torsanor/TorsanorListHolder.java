/*
 * Binds one TorsanorGameItem to a list row. bind loads the icon, sets name and publisher, picks
 * one of two layouts, and attaches fresh listeners for the row and the register button. The
 * register layout shows the count and a button whose text and selected state follow myStatus. The
 * plain layout shows a released label and a download view. Listeners reach back through the static
 * getters, so a button tap does nothing until setCallback has been called.
 */
package adapter.torsanor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.recycler.list.BaseNewHolder;
import app.util.Dimens;
import app.util.ImageLoader;

import app.ui.holder.TorsanorItemHolder;

import com.blankj.utilcode.util.StringUtils;
import app.support2.NumberFormatUtils;

public class TorsanorListHolder extends BaseNewHolder<TorsanorGameItem, TorsanorItemHolder> {

    /**
     * Null until setCallback.
     */
    private TorsanorActionListener callback;

    public TorsanorListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    private void bindTorsanorView(TorsanorGameItem item) {
        binding.torsanorNum.setVisibility(View.VISIBLE);
        binding.released.setVisibility(View.GONE);
        binding.torsanorNum.setText(StringUtils.getString(R.string.playmods_260_text_torsanor_num, NumberFormatUtils.formatCount(item.torsanorNum)));
        binding.torsanor.setVisibility(View.VISIBLE);
        binding.download.setVisibility(View.GONE);
        // Status 2 shows the button unselected with the registered text; any other value shows it
        // selected with the pre-register text.
        if (item.myStatus == 2) {
            binding.torsanor.setSelected(false);
            binding.torsanor.setText(StringUtils.getString(R.string.playmods_260_text_registered_btn));
        } else {
            binding.torsanor.setSelected(true);
            binding.torsanor.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn));
        }
    }

    private void bindPlainView(TorsanorGameItem item) {
        binding.torsanorNum.setVisibility(View.GONE);
        binding.released.setVisibility(View.VISIBLE);
        binding.torsanor.setVisibility(View.GONE);
        binding.download.setVisibility(View.VISIBLE);
        binding.download.bindGameInfo(item, true, 3);
    }

    public static Context getItemContext(TorsanorListHolder holder) {
        return holder.context;
    }

    public static TorsanorActionListener getCallback(TorsanorListHolder holder) {
        return holder.callback;
    }

    @Override
    public void bind(TorsanorGameItem item, int position) {
        super.onBindData(item);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(item.icon).defaultIcon().imageView(binding.icon).size(Dimens.dp64).load();
        binding.name.setText(item.name);
        binding.publisher.setText(item.publisher);

        // State 2 always gets the register layout; otherwise status 1 does, and anything else gets
        // the plain layout. For example, state 1 with status 0 shows the download view.
        if (item.state == 2) {
            bindTorsanorView(item);
        } else {
            if (item.status == 1) {
                bindTorsanorView(item);
            } else {
                bindPlainView(item);
            }
        }
        // Listeners are made on every bind, so a recycled row carries its current item and
        // position.
        binding.root.setOnClickListener(new TorsanorItemClickListener(this, item));
        binding.torsanor.setOnClickListener(new TorsanorButtonClickListener(this, item, position));
    }

    public void setCallback(TorsanorActionListener callback) {
        this.callback = callback;
    }

    public interface TorsanorActionListener {
        void onCancelTorsanor(int position);

        void onTorsanor(int position);
    }
}
