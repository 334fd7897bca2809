/*
 * Binds one game in a booking list. It sets the icon and its app-type flag, the name and the
 * publisher. It then shows either the booking count or a release label, depending on the item's
 * state. Each bind puts a new TorsanorClickListener on the row root, so a tap opens that item's
 * detail page. A background resource set through setBackgroundRes is applied when its value is
 * positive.
 */
package app.ui.torsanor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.TorsanorGameItemBinding;
import app.util.Dimens;
import app.util.ImageLoader;

import com.blankj.utilcode.util.StringUtils;

public class TorsanorGameHolder extends BaseNewHolder<TorsanorGameItem, TorsanorGameItemBinding> {
    /**
     * A value of 0 means no background is applied. setBackgroundRes returns the holder, so the
     * call can be chained after construction.
     */
    private int backgroundRes = 0;

    public TorsanorGameHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    // Accessor for the click listener, which lives in its own class.
    public static Context contextOf(TorsanorGameHolder torsanorGameHolder) {
        return torsanorGameHolder.context;
    }

    public TorsanorGameHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    @Override
    public void onBindData(TorsanorGameItem torsanorGameItem) {
        super.onBindData(torsanorGameItem);
        new ImageLoader.ImageRequestBuilder().context(getContext()).model(torsanorGameItem.icon).defaultIcon().imageView(this.binding.icon).size(Dimens.dp64).load();
        this.binding.icon.setGameInfoFlag(torsanorGameItem.appType);
        this.binding.nameText.setText(torsanorGameItem.name);
        this.binding.publisherText.setText(torsanorGameItem.publisher);
        // State 2 shows the booking count and hides the release text. Any other state does the
        // reverse. Both views are set on every bind, so reused rows stay consistent.
        if (torsanorGameItem.state == 2) {
            this.binding.torsanorCountText.setVisibility(View.VISIBLE);
            this.binding.releaseText.setVisibility(View.GONE);
            // The count passes through NumberFormatUtils.formatCount before it goes into the
            // playmods_260_text_torsanor_num string.
            this.binding.torsanorCountText.setText(StringUtils.getString(R.string.playmods_260_text_torsanor_num, NumberFormatUtils.formatCount(torsanorGameItem.torsanorNum)));
        } else {
            this.binding.torsanorCountText.setVisibility(View.GONE);
            this.binding.releaseText.setVisibility(View.VISIBLE);
        }
        this.binding.rootLayout.setOnClickListener(new TorsanorClickListener(this, torsanorGameItem));
        // Non-positive values skip the call and leave the background the row already has.
        if (this.backgroundRes > 0) {
            this.binding.rootLayout.setBackgroundResource(this.backgroundRes);
        }
    }
}
