package app.adapter.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.RecommendAdHolder;

/**
 * Holder that places a bean's native or MREC view into the row.
 */
public class GameInfoHolder extends BaseNewHolder<GameInfoAndTagBean, RecommendAdHolder> {
    public GameInfoHolder(View v, RecyclerView.Adapter adapter) {
        super(v, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int i) {
        super.bind(bean, i);
        // Attach the ad view only once per holder.
        if (binding.rootView.getChildCount() == 0) {
            binding.rootView.addView(bean.mNativeOrMrecView);
        }
    }
}
