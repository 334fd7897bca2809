/*
 * Binds one topic item from fragment_home_item_card_topic_item: a LinearLayout root with a
 * RoundedImageView icon and a title TextView. inflate fills in the layout, a null parent and
 * attachToRoot true. bindView then casts the root and looks up both children under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

final
public class HomeTopicItemHolder extends ViewBinder {
    public LinearLayout rootView;
    public RoundedImageView iconView;
    public TextView titleText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public HomeTopicItemHolder bindView(View convertView, View rootView, int viewType) {
        // Set first because both findViewById calls search inside this root. Until bindView runs,
        // getRootView returns null.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        this.iconView = this.rootView.findViewById(R.id.fragment_home_item_card_topic_item_icon);
        this.titleText = this.rootView.findViewById(R.id.fragment_home_item_card_topic_item_title);
        return this;
    }

    @Override
    public HomeTopicItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_card_topic_item);
    }

    @Override
    public HomeTopicItemHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public HomeTopicItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public HomeTopicItemHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // With the default null parent the inflater returns the new item root, so that root, not a
        // parent, becomes rootView.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
