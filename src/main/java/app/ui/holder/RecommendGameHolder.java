/*
 * Binds a recommendation section: a horizontal image strip, a title, a list area and a content row
 * with two download items. bindView resolves the LinearLayout root and attaches a new nested
 * holder to each composite sub-view, so their children are reached through horizontalList,
 * recycleView, content1 and content2. The inflate overloads default to the recommend layout with
 * no parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class RecommendGameHolder extends ViewBinder {
    public LinearLayout root;

    public HorizontalImageHolder horizontalList;

    public TextView recommendTitle;

    public RecycleViewBinding recycleView;

    public LinearLayout recommendContent;

    public DownloadItemHolder content1;

    public DownloadItemHolder content2;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RecommendGameHolder bindView(View view, View defParent, int position) {
        this.root = (LinearLayout) (view != null ? view : defParent);

        // This id comes from the imported library R class, while the other ids and the default
        // layout use the fully qualified net.pro.playmods.R. The bound layout must therefore
        // contain ids from both resource sets.
        this.horizontalList = (HorizontalImageHolder) (new HorizontalImageHolder()).attach(this.root.findViewById(R.id.layout_horizontal_10));
        this.recommendTitle = this.root.findViewById(net.pro.playmods.R.id.fragment_game_detail_info_recommend_title);
        this.recycleView = (RecycleViewBinding) (new RecycleViewBinding()).attach(this.root.findViewById(net.pro.playmods.R.id.layout_recycleview));
        this.recommendContent = this.root.findViewById(net.pro.playmods.R.id.fragment_game_detail_info_recommend_content_2);
        // content1 and content2 are two separate DownloadItemHolder instances over two distinct
        // sub-views.
        this.content1 = (DownloadItemHolder) (new DownloadItemHolder()).attach(this.root.findViewById(net.pro.playmods.R.id.fragment_game_detail_info_recommend_content_2_1));
        this.content2 = (DownloadItemHolder) (new DownloadItemHolder()).attach(this.root.findViewById(net.pro.playmods.R.id.fragment_game_detail_info_recommend_content_2_2));

        return this;
    }

    @Override
    public RecommendGameHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, net.pro.playmods.R.layout.fragment_game_detail_info_recommend);
    }

    @Override
    public RecommendGameHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public RecommendGameHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public RecommendGameHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
