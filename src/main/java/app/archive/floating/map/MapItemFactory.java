/*
 * A list adapter for map entries. It handles every view type except 1 and leaves type 1, the
 * footer row, to the default handling in FloatingBottomAdapter.
 */
package app.archive.floating.map;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.recycler.list.BaseHolder;
import gameplugin.floating.ui.FloatingBottomAdapter;

public class MapItemFactory extends FloatingBottomAdapter {

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (viewType != 1) {
            return R.layout.tk_velrovan_map_item;
        }
        // Type 1 gets the parent adapter's own layout rather than one chosen here.
        return super.getLayoutId(context, viewType);
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        // Any type other than 1, including 0, becomes a map row.
        if (viewType != 1) {
            return new MapItemHolder(view, this);
        }
        return super.createViewHolder(view, viewType);
    }
}
