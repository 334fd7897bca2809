package app.recycler.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ViewHolderBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a shared item list; subclasses give the row layout and holder. Holders get the
 * item click listener and wire it with bindClick.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    public List<T> items = new ArrayList<>();
    public ViewHolderBinder<T> itemClickListener;

    public abstract BaseHolder<T> createViewHolder(View view, int viewType);

    public abstract int getLayoutId(Context context, int viewType);

    /**
     * The list is shared, not copied: later changes to it show after a notify.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(ViewHolderBinder<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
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
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(context, viewType), parent, false);
        BaseHolder<T> holder = createViewHolder(view, viewType);
        holder.itemClickListener = itemClickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.itemClickListener = itemClickListener;
        holder.bind(getItem(position), position);
    }
}
