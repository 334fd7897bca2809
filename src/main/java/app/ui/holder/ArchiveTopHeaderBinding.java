/*
 * Binds a header that holds a search row and, inside a horizontal scroller, a tab layout with four
 * tab texts. Each view is kept in a public field. Calls start at the shortest inflate overload and
 * pass through the longer ones, each adding a default, down to the four-argument form, which
 * inflates the layout and calls bindView. The fields are null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.ArchiveTopHeaderLayout;
import com.dalbera.archive.widget.TabLayout;

public final class ArchiveTopHeaderBinding extends ViewBinder {

    public ArchiveTopHeaderLayout root;
    public LinearLayout searchLayout;
    public TextView searchText;
    public HorizontalScrollView tabScroll;
    public TabLayout subTabLayout;
    public TextView allTab;
    public TextView jzRwTab;
    public TextView rwTab;
    public TextView jzTab;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveTopHeaderBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be an ArchiveTopHeaderLayout. customView wins whenever it is
        // non-null, so defaultView only matters when customView is null.
        this.root = (ArchiveTopHeaderLayout) (customView == null ? defaultView : customView);
        this.searchLayout = root.findViewById(R.id.tk_archive_top_header_layout_search_layout);
        this.searchText = root.findViewById(R.id.tk_archive_top_header_layout_search);
        this.tabScroll = root.findViewById(R.id.tk_archive_top_header_layout_tab_scroll);
        this.subTabLayout = root.findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout);
        // The four tab TextViews are looked up from root, not from subTabLayout, so they are found
        // wherever their ids sit in the tree below root.
        this.allTab = root.findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout_all);
        this.jzRwTab = root.findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout_jz_rw);
        this.rwTab = root.findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout_rw);
        this.jzTab = root.findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout_jz);
        return this;
    }

    @Override
    public ArchiveTopHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_archive_top_header_layout);
    }

    @Override
    public ArchiveTopHeaderBinding inflate(LayoutInflater inflater, int layoutRes) {
        // Passing a null parent means the inflater returns the newly inflated view itself, even
        // though the next overload sets attach to true.
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public ArchiveTopHeaderBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public ArchiveTopHeaderBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1, the same for every header instance.
        return 1;
    }
}
