package app.recycler.list;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ItemBinder;
import app.callback4.ViewHolderBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List adapter whose rows are BaseNewHolders. A row's click goes to the item click listener, a
 * long click to the long click listener; both get the row's view, position and item.
 */
public abstract class BaseAdapter2<T> extends RecyclerView.Adapter<BaseNewHolder> {

    public List<T> items = new ArrayList<>();
    public Context context;
    public Handler handler;
    public ViewHolderBinder<T> itemClickListener;
    public ItemBinder<T> itemLongClickListener;
    public HashMap<String, BaseNewHolder> holderMap;
    public FragmentManager fragmentManager;
    /** Whether row views are inflated against the RecyclerView, which gives them its layout params. */
    public boolean attachToParent = true;

    public abstract BaseNewHolder createViewHolder(View view, int viewType);

    public abstract int getLayoutId(Context context, int viewType);

    /**
     * A row view made in code; null means the row is inflated from getLayoutId.
     */
    public View createItemView(Context context, int viewType) {
        return null;
    }

    /**
     * Called after the holder has bound its item.
     */
    public void bindItem(BaseNewHolder holder, T item) {
    }

    /**
     * The list is shared, not copied: later changes to it show after a notify.
     */
    public BaseAdapter2<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public BaseAdapter2<T> setItemClickListener(ViewHolderBinder<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void setItemLongClickListener(ItemBinder<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHolderMap(HashMap<String, BaseNewHolder> holderMap) {
        this.holderMap = holderMap;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setAttachToParent(boolean attachToParent) {
        this.attachToParent = attachToParent;
    }

    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = context != null ? context : parent.getContext();
        View view = createItemView(ctx, viewType);
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(getLayoutId(ctx, viewType), attachToParent ? parent : null, false);
        }
        final BaseNewHolder holder = createViewHolder(view, viewType);
        holder.setContext(ctx);
        holder.setHandler(handler);
        // A row whose holder handles its own clicks keeps them; the others report the item they
        // show when clicked.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.position, (T) holder.data);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNewHolder holder, final int position) {
        final T item = getItem(position);
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.bindItem(v, position, item);
                    return true;
                }
            });
        }
        holder.itemClickListener = itemClickListener;
        holder.bind(item, position);
        bindItem(holder, item);
    }
}
