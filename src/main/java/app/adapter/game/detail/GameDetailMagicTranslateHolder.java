/*
 * Shows the magic translate entry's name as a title and routes taps on it through
 * MagicTranslateClickListener, which reads this holder's bound bean.
 */
package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.MagicTranslateItemHolder;

public class GameDetailMagicTranslateHolder extends BaseNewHolder<GameDetailItemBean, MagicTranslateItemHolder> {

    public GameDetailMagicTranslateHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        binding.titleView.setOnClickListener(new MagicTranslateClickListener(this));
    }

    @Override
    public void onBindData(GameDetailItemBean bean) {
        super.onBindData(bean);
        // Expects magicTranslate to be set; a null entry throws NullPointerException during bind.
        binding.titleView.setText(bean.magicTranslate.name);
    }
}
