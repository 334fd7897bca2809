/*
 * Binds a title view and a nested recycler section inside a NestedScrollableLinearLayout root.
 * bindView finds the title by id and hands the recycler container to a new RecycleViewBinding
 * through attach; the inflate overloads end by inflating the layout and calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.scroll.NestedScrollableLinearLayout;
import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class GameDiscoverHolder extends ViewBinder {
    public NestedScrollableLinearLayout rootView;
    public ReverseTextColorView titleView;
    public RecycleViewBinding recyclerBinder;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public GameDiscoverHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The position argument is ignored; the cast throws unless the chosen root is a
        // NestedScrollableLinearLayout.
        rootView = (NestedScrollableLinearLayout) (view!=null ? view:parent);
        titleView = rootView.findViewById(R.id.fragment_game_discover_item_layout_title);
        // The child is looked up by the generic layout_recycleview id, so it is found only if the
        // inflated layout holds a view with that id; otherwise attach receives null.
        recyclerBinder = (RecycleViewBinding) new RecycleViewBinding()
                .attach(rootView.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public GameDiscoverHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.fragment_game_discover_item_layout);
    }

    @Override
    public GameDiscoverHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public GameDiscoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public GameDiscoverHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
