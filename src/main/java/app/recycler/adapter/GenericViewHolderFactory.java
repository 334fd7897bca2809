/*
 * A BaseListAdapter whose overrides give a null holder and layout id 0 for every view type, so it
 * supplies neither itself.
 */
package app.recycler.adapter;

import android.content.Context;
import android.view.View;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;

public class GenericViewHolderFactory<T> extends BaseListAdapter<T> {

    @Override
    public BaseHolder<T> createViewHolder(View view, int viewType) {
        return null;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return 0;
    }
}
