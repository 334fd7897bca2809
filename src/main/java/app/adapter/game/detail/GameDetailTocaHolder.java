/*
 * Shows the archive entry row of the game detail page and makes the whole row open the archive
 * screen via GameDetailTocaClickListener.
 */
package app.adapter.game.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailInfoHolder;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

public class GameDetailTocaHolder extends BaseNewHolder<GameDetailItemBean, GameDetailInfoHolder> {
    public GameDetailTocaHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public static Context getContext(GameDetailTocaHolder holder) {
        return holder.context;
    }

    @Override
    public void onBindData(GameDetailItemBean gameBean) {
        super.onBindData(gameBean);
        // The label is the archive string followed by ">>"; none of the item's fields are shown.
        this.binding.textView.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_archive) + ">>");
        // A new listener is set on each bind, replacing the previous one on this recycled view.
        this.itemView.setOnClickListener(new GameDetailTocaClickListener(this));
    }
}
