package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * The VS tab: user name, download badge, menu, feedback and help entries, the description with
 * its fold toggle, the tool row, the member offer with its price, and the frame of the app grid.
 */
public final class FragmentVsBinding extends BaseViewBinding {
    public LinearLayout root;
    public TextView userName;
    public TextView badge;
    public ImageView more;
    public ImageView vip;
    public ImageView floating;
    public TextView desc;
    public ImageView fold;
    public LinearLayout toolsLayout;
    public TextView becomeMember;
    public TextView price;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public FragmentVsBinding bindView(View view, View parent, int position) {
        root = (LinearLayout) (view != null ? view : parent);
        userName = root.findViewById(R.id.fragment_vs_user_name);
        badge = root.findViewById(R.id.fragment_vs_badge);
        more = root.findViewById(R.id.fragment_vs_more);
        vip = root.findViewById(R.id.fragment_vs_vip);
        floating = root.findViewById(R.id.fragment_vs_floating);
        desc = root.findViewById(R.id.fragment_vs_desc);
        fold = root.findViewById(R.id.fragment_vs_fold);
        toolsLayout = root.findViewById(R.id.fragment_vs_tools);
        becomeMember = root.findViewById(R.id.fragment_vs_become_member);
        price = root.findViewById(R.id.fragment_vs_price);
        return this;
    }

    @Override
    public FragmentVsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs);
    }

    @Override
    public FragmentVsBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FragmentVsBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FragmentVsBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
