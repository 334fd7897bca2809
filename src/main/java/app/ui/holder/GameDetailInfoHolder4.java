/*
 * Binds a detail section made of an icon, a grid container and six info rows (version, size,
 * update, category, network and one more), each row wrapped by its own GameDetailInfoItemHolder.
 * bindView resolves the plain views by id, then creates one item holder per row id and passes it
 * the matching child view. The inflate overloads end in the four-argument form, which inflates the
 * layout and calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.custom.CustomGridLayout;

import net.pro.playmods.R;

public final class GameDetailInfoHolder4 extends ViewBinder {
    public LinearLayout rootView;
    public ImageView adultIcon;
    public CustomGridLayout contentGrid;
    public GameDetailInfoItemHolder versionItem;
    public GameDetailInfoItemHolder sizeItem;
    public GameDetailInfoItemHolder updateItem;
    public GameDetailInfoItemHolder categoryItem;
    public GameDetailInfoItemHolder networkItem;
    public GameDetailInfoItemHolder googleItem;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public GameDetailInfoHolder4 bindView(android.view.View view, android.view.View parent, int position) {
        // view is used when non-null, otherwise parent; the result must be a LinearLayout.
        rootView = (LinearLayout) (view!=null ? view:parent);
        adultIcon = rootView.findViewById(R.id.fragment_game_detail_info_detail_adult_icon);
        // The rows below are found from rootView, not from contentGrid, so they resolve wherever
        // they sit under the root.
        contentGrid = rootView.findViewById(R.id.fragment_game_detail_info_detail_content);
        // Each row gets a new GameDetailInfoItemHolder instance; the cast throws
        // ClassCastException if attach returns another type.
        versionItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_version));
        sizeItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_size));
        updateItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_update));
        categoryItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_category));
        networkItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_network));
        googleItem = (GameDetailInfoItemHolder) new GameDetailInfoItemHolder()
                .attach(rootView.findViewById(R.id.fragment_game_detail_info_detail_item_google));
        return this;
    }

    @Override
    public GameDetailInfoHolder4 inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.fragment_game_detail_info_detail);
    }

    @Override
    public GameDetailInfoHolder4 inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public GameDetailInfoHolder4 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot true only matters when parent is non-null; the inflater then returns parent
        // and bindView binds against it.
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public GameDetailInfoHolder4 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
