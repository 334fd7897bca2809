package app.recycler.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback4.ViewHolderBinder;

/**
 * Row holder of the list adapters: keeps the adapter that made it, the item it shows and the
 * adapter's item click listener.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerView.Adapter adapter;
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    public T data;
    public int position;
    public ViewHolderBinder<T> itemClickListener;

    public BaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.context = itemView.getContext();
        this.inflater = LayoutInflater.from(context);
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
    }

    /**
     * A click on the row goes to the item click listener with the bound item.
     */
    public void bindClick() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    /**
     * Clicks on the row go to this listener.
     */
    public void setClickListener(ViewHolderBinder<T> listener) {
        this.itemClickListener = listener;
        bindClick();
    }

    public void onItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, data);
        }
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
