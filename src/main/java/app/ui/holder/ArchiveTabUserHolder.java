/*
 * Binds a TabLayout root and three children found by id in the imported tk R class: the user
 * layout, its marquee title text and an arrow image. inflate(inflater) defaults to
 * tk_main_archive_tab_layout, a null parent and attachToRoot true. bindView then casts the result
 * and caches the children in public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.TkMainArchiveMainTabUserLayout;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.widget.text.MarqueeTextView;

final
public class ArchiveTabUserHolder extends ViewBinder {
    public TkMainArchiveMainTabUserLayout userLayout;
    public MarqueeTextView titleText;
    public ImageView arrowView;
    public TabLayout tabLayout;

    @Override
    public View getRootView() {
        return this.tabLayout;
    }

    @Override
    public ArchiveTabUserHolder bindView(View convertView, View rootView, int viewType) {
        // tabLayout must be assigned before the lookups below, because they search inside it.
        // getRootView returns null until bindView has run.
        this.tabLayout = (convertView != null ? (TabLayout) convertView : (TabLayout) rootView);
        this.userLayout = this.tabLayout.findViewById(R.id.tk_main_archive_tab_layout_user);
        this.titleText = this.tabLayout.findViewById(R.id.tk_main_archive_tab_layout_user_tv);
        this.arrowView = this.tabLayout.findViewById(R.id.tk_main_archive_tab_layout_user_arrow);
        return this;
    }

    @Override
    public ArchiveTabUserHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_archive_tab_layout);
    }

    @Override
    public ArchiveTabUserHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public ArchiveTabUserHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public ArchiveTabUserHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // With a null parent the inflater returns the new layout root. With a non-null parent and
        // attachToRoot true it returns the parent itself, and the parent is what gets bound.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
