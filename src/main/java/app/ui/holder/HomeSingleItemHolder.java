/*
 * Binds one home item: a horizontal icon section, a cover image, a flag image and a download row,
 * with the icon section and the download row each bound by a nested holder. Ids come from two
 * resource classes: the horizontal section from the imported R, and everything else, including the
 * default layout, from a second, fully qualified R class.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.RoundedImageView;

public final class HomeSingleItemHolder extends ViewBinder {
    public LinearLayout rootView;
    public HorizontalIconHolder horizontalBinder;
    public RoundedImageView coverImage;
    public ImageView flagImage;
    public DownloadHorizontalItemHolder downloadBinder;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public HomeSingleItemHolder bindView(android.view.View view, android.view.View parent, int position) {
        rootView = (LinearLayout) (view!=null ? view:parent);
        // The nested holder receives the child found by that id; the cast throws
        // ClassCastException if attach returns another type.
        horizontalBinder = (HorizontalIconHolder) new HorizontalIconHolder()
                .attach(rootView.findViewById(R.id.layout_horizontal_10_no_bg));
        // These ids are qualified because they belong to a different R class than the imported
        // one; both kinds must exist in the inflated layout for the fields to be non-null.
        coverImage = rootView.findViewById(net.pro.playmods.R.id.fragment_home_item_single_item_cover);
        flagImage = rootView.findViewById(net.pro.playmods.R.id.fragment_home_item_single_item_flag);
        downloadBinder = (DownloadHorizontalItemHolder) new DownloadHorizontalItemHolder()
                .attach(rootView.findViewById(net.pro.playmods.R.id.layout_download_horizontal_item));
        return this;
    }

    @Override
    public HomeSingleItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,net.pro.playmods.R.layout.fragment_home_item_single_item);
    }

    @Override
    public HomeSingleItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public HomeSingleItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public HomeSingleItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
