/*
 * Shows the adapterInfo text of the bound GameDetailItemBean in one text view, after the base
 * class's onBindData has run.
 */
package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailInfoAdapterHolder;

public class GameDetailInfoHolder extends BaseNewHolder<GameDetailItemBean, GameDetailInfoAdapterHolder> {
    public GameDetailInfoHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(GameDetailItemBean gameDetailItemBean) {
        super.onBindData(gameDetailItemBean);
        // The text is set on every bind, so a reused row never keeps an earlier item's text.
        this.binding.infoText.setText(gameDetailItemBean.adapterInfo);
    }
}
