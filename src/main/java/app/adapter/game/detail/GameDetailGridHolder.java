package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailToolItemHolder;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

/**
 * Grid cell holder that hands the item's binding to an inner GameDetailEditionHolder.
 */
public class GameDetailGridHolder extends BaseNewHolder<GameInfoAndTagBean, GameDetailToolItemHolder> {
    public GameDetailGridHolder(View view,RecyclerView.Adapter adapter) {
        super(view,adapter);
    }

    public GameDetailEditionHolder editionHolder;

    @Override
    public void onInitView() {
        super.onInitView();
        // The inner holder is created in onInitView, so it must exist before onBindData runs, or
        // onBindData throws a NullPointerException.
        this.editionHolder = new GameDetailEditionHolder(binding.editionItem, adapter);
    }

    @Override
    public void onBindData(GameInfoAndTagBean item) {
        super.onBindData(item);
        this.editionHolder.bind(item, position);
    }
}
