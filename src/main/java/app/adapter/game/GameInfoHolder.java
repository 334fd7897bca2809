/*
 * Binds a recommendation row by placing the bean's prepared ad view in the row's root layout.
 */
package app.adapter.game;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.RecommendAdHolder;

public class GameInfoHolder extends BaseNewHolder<GameInfoAndTagBean, RecommendAdHolder> {
    public GameInfoHolder(View v, RecyclerView.Adapter adapter) {
        super(v, adapter);
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int i) {
        super.bind(bean, i);
        // Attach the bean's ad view, replacing any view left from a previous bind.
        View adView = bean.mNativeOrMrecView;
        // A view can have only one parent, and Android throws if a view that is still attached is
        // added again. So a view still attached elsewhere, such as another recycled row, is
        // detached first. If the view is already the first child, nothing changes.
        if (binding.rootView.getChildCount() == 0 || binding.rootView.getChildAt(0) != adView) {
            binding.rootView.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            binding.rootView.addView(adView);
        }
    }
}
