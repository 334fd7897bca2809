/*
 * Base holder that hosts a nested RecyclerView whose rows come from its own children list.
 * onInitView builds the layout manager and an anonymous BaseAdapter2 that answers every item,
 * count, layout and view-holder request by calling back into this class. Subclasses therefore only
 * fill children and supply getChildLayoutId and createChildHolder. A context or handler set later
 * is forwarded to that adapter, so the adapter must already exist by then.
 */
package app.recycler.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.widget.recycler.CustomLinearLayoutManager;

import app.callback4.ViewHolderBinder;

import app.ui.holder.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerFragment<T extends BaseBean, Child extends BaseBean, VB extends ViewBinder> extends BaseNewHolder<T, VB> implements ViewHolderBinder<Child> {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public BaseAdapter2 adapter2;
    /**
     * Backing list for the nested adapter, which reads positions, counts and view types from it
     * each time it asks.
     */
    public List<Child> children = new ArrayList<>();
    public DiffCallback<Child> childList = new DiffCallback<>();

    public Child getChild(int position) {
        return this.children.get(position);
    }

    public int getChildCount() {
        return this.children.size();
    }

    /**
     * Default click handler registered with the nested adapter; it does nothing until a subclass
     * overrides it.
     */
    @Override
    public void onItemClick(View view, int position, Child bean) {

    }

    /**
     * Horizontal, non-reversed list by default; override to change the orientation or use another
     * manager. Called once from onInitView.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    public RecyclerView getRecyclerView() {
        // Looks the RecyclerView up by a fixed id, so the holder's layout must contain
        // layout_recycleview.
        return (RecyclerView) this.findView(R.id.layout_recycleview);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        this.layoutManager = this.createLayoutManager();
        this.adapter2 = new BaseAdapter2<Child>() {

            @Override
            public BaseNewHolder createViewHolder(View view, int viewType) {
                return createChildHolder(view, viewType);
            }

            @Override
            public Child getItem(int pos) {
                return getChild(pos);
            }

            @Override
            public int getLayoutId(Context context, int viewType) {
                return getChildLayoutId(context, viewType);
            }

            @Override
            public int getItemCount() {
                return getChildCount();
            }

            @Override
            public int getItemViewType(int position) {
                // The view type comes from each child bean and is then passed as viewType to
                // getChildLayoutId and createChildHolder.
                return BaseRecyclerFragment.this.children.get(position).getViewType();
            }
        };
        this.adapter2.setItemClickListener(this);
        this.adapter2.setAttachToParent(false);
        this.adapter2.setContext(context);
        this.adapter2.setHandler(handler);
        // The adapter gets this same children field, and its item and count answers go through
        // getChild and getChildCount.
        this.adapter2.setItems(this.children);
        this.recyclerView = this.getRecyclerView();
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter2);
    }

    public abstract int getChildLayoutId(Context context, int viewType);

    public abstract BaseNewHolder createChildHolder(View view, int viewType);

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        // adapter2 is only created in onInitView, so this override and setHandler expect that
        // method to have run first.
        this.adapter2.setContext(context);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        this.adapter2.setHandler(handler);
    }

    public BaseRecyclerFragment(View view, RecyclerView.Adapter mAdapter, VB viewBinder) {
        super(view, mAdapter, viewBinder);
    }

    public BaseRecyclerFragment(View view, RecyclerView.Adapter mAdapter) {
        super(view, mAdapter);
    }

    public BaseRecyclerFragment(VB viewBinder, RecyclerView.Adapter mAdapter) {
        super(viewBinder, mAdapter);
    }

}
