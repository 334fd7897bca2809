/*
 * Binds the fragment_home_item_card_topic layout and splits it into three nested holders: a
 * horizontal icon list, a title and a recycler view. Because the file imports com.dalbera.lib.R, a
 * bare R refers to the library, so app resources are written as net.pro.playmods.R in full.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.R;

public final class HomeTopicCardHolder extends ViewBinder
{
    public LinearLayout rootLayout;

    public HorizontalIconHolder horizontalList;

    public HomeItemTitleHolder title;

    public RecycleViewBinding recyclerHolder;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public HomeTopicCardHolder bindView(View convertView, View parent, int position)
    {
        this.rootLayout = (LinearLayout) (convertView == null ? parent : convertView);
        // layout_horizontal_10_no_bg is resolved through the library R, while the title and
        // recycler ids below come from the app R; changing the import would break these
        // references.
        this.horizontalList = new HorizontalIconHolder().attach(this.rootLayout.findViewById(R
                .id.layout_horizontal_10_no_bg));
        this.title = new HomeItemTitleHolder().attach(this.rootLayout.findViewById(net.pro
                .playmods.R.id.fragment_home_item_title));
        this.recyclerHolder = new RecycleViewBinding().attach(this.rootLayout.findViewById(net.pro
                .playmods.R.id.layout_recycleview));
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public HomeTopicCardHolder inflate(LayoutInflater inflater)
    {
        // The default layout lives in the app package, hence the fully qualified R here.
        return inflate(inflater, net.pro.playmods.R.layout.fragment_home_item_card_topic);
    }

    @Override
    public HomeTopicCardHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeTopicCardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeTopicCardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
