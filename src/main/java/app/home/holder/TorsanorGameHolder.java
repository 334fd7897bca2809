/*
 * Hosts a nested horizontal RecyclerView of torsanor game items inside one home list row, using
 * the base fragment's children list and adapter2. onInitView precomputes two fixed-size layout
 * params and styles the inner list. onBindData sets the title, points the title click at
 * TorsanorGameClickListener, and replaces the child list with the bean's items before notifying
 * adapter2. createChildHolder picks the wide or narrow params by view type and wraps each cell in
 * app.ui.torsanor.TorsanorGameHolder.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.recycler.list.SnapScrollListener;
import app.ui.holder.HomeTorsanorGameBinding;
import app.util.Dimens;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import com.blankj.utilcode.util.ColorUtils;

import net.pro.playmods.R;

/**
 * Horizontal grid of torsanor games, three rows tall, shown with a title bar and a "more" button.
 */
public class TorsanorGameHolder extends BaseRecyclerFragment<
        GameDiscoverItemBean,
        TorsanorGameItem,
        HomeTorsanorGameBinding> {

    /**
     * With a horizontal GridLayoutManager the span count is the number of rows, so items fill
     * three rows per column.
     */
    public static final int SPAN_COUNT = 3;

    public ViewGroup.LayoutParams wideLayoutParams;
    private ViewGroup.LayoutParams narrowLayoutParams;

    public TorsanorGameHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContext(TorsanorGameHolder holder) {
        return holder.context;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, SPAN_COUNT, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // Narrow cells are Dimens.dp96 narrower than wide ones, and both subtract the same
        // Dimens.dp13 used as the list's start padding; for example, with a 1080 screen width,
        // dp13 of 39 and dp96 of 288, the narrow width is 753 and the wide width is 1041.
        narrowLayoutParams = new ViewGroup.LayoutParams(
                LibApplication.instance.screenWidth - Dimens.dp13 - Dimens.dp96,
                Dimens.dp94
        );

        wideLayoutParams = new ViewGroup.LayoutParams(
                LibApplication.instance.screenWidth - Dimens.dp13,
                Dimens.dp94
        );

        binding.layoutRecycleview.recyclerView.setBackgroundColor(ColorUtils.getColor(R.color.color_common_white));
        binding.layoutRecycleview.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        binding.layoutRecycleview.recyclerView.setDividerWidth(0);
        binding.layoutRecycleview.recyclerView.setVerticalDrawable(null);

        binding.layoutRecycleview.recyclerView.addOnScrollListener(new SnapScrollListener());
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);

        binding.fragmentHomeItemTitle.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.fragmentHomeItemTitle.newDesc, data.desc);
        binding.fragmentHomeItemTitle.root.setOnClickListener(new TorsanorGameClickListener(this));

        // Clearing before addAll makes each bind replace the list rather than append to it;
        // notifyDataSetChanged then redraws every cell.
        children.clear();
        children.addAll(data.getTorsanorGameItemList());
        adapter2.notifyDataSetChanged();
    }

    @Override
    public BaseNewHolder createChildHolder(View root, int viewType) {
        // view type 100 takes the full-width layout
        if (viewType == 100) {
            // The same params objects are shared by every child view of a given type.
            root.setLayoutParams(wideLayoutParams);
        } else {
            root.setLayoutParams(narrowLayoutParams);
        }

        return new app.ui.torsanor.TorsanorGameHolder(root, adapter2);
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        return R.layout.layout_home_item_torsanor_game;
    }
}
