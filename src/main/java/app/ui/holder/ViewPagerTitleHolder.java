/*
 * Binds fragment_viewpager_has_title: a LinearLayout root with a HorizontalScrollView, a line
 * view, a tip view and two nested pager binders. bindView creates a ViewPagerHolder2 for the child
 * with id layout_viewpager and a ViewPagerHolder for layout_viewpager2, keeping what each attach
 * returns. One bind therefore yields three binders.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.text.ViewPagerBottomTipView;

final
public class ViewPagerTitleHolder extends ViewBinder {
    public LinearLayout rootView;
    public HorizontalScrollView scrollView;
    public View lineView;
    public ViewPagerHolder2 pagerHolder;
    public ViewPagerHolder secondPagerHolder;
    public ViewPagerBottomTipView tipView;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public ViewPagerTitleHolder bindView(View convertView, View rootView, int viewType) {
        // Set before every lookup and both attach calls, since all of them search inside this
        // root.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        this.scrollView = this.rootView.findViewById(R.id.fragment_viewpager_has_title_scroll);
        this.lineView = this.rootView.findViewById(R.id.fragment_viewpager_has_title_line);
        // ViewPagerHolder2 is paired with layout_viewpager and stored in pagerHolder.
        // ViewPagerHolder is paired with layout_viewpager2 and stored in secondPagerHolder.
        this.pagerHolder = new ViewPagerHolder2().attach(this.rootView.findViewById(R.id.layout_viewpager));
        this.secondPagerHolder = new ViewPagerHolder().attach(this.rootView.findViewById(R.id.layout_viewpager2));
        this.tipView = this.rootView.findViewById(R.id.fragment_viewpager_has_title_tip);
        return this;
    }

    @Override
    public ViewPagerTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_viewpager_has_title);
    }

    @Override
    public ViewPagerTitleHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public ViewPagerTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public ViewPagerTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1, whatever view type bindView was given.
        return 1;
    }
}
