/*
 * Binds the install-success screen. The inflate overloads default to the success layout, no parent
 * and attach=true, then pass the inflated view to bindView. bindView casts the root to
 * LinearLayout and collects the icon, name, done and open buttons, recommendation title and ad
 * container. It also wraps two sub-layouts, found by shared ids, in the nested holders
 * HorizontalImageHolder and RecycleViewBinding. All fields are null until bindView runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.splits.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class ApkInstallSuccessBinding extends ViewBinder {
    /**
     * Root of the bound tree; getRootView returns it, so it is null before the first bindView or
     * inflate call.
     */
    public LinearLayout rootLayout;

    public ImageView icon;
    public TextView nameText;
    public SolidTextView doneButton;
    public SolidTextView openButton;
    /**
     * Created fresh on every bindView, so a reference kept from an earlier bind points at the
     * previous holder, not the current one.
     */
    public HorizontalImageHolder horizontalHolder;
    public TextView recommendTitle;
    public RecycleViewBinding recommendList;
    public FrameLayout adContent;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ApkInstallSuccessBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);

        icon = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_icon);
        nameText = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_name);
        doneButton = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_done);
        openButton = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_open);
        // findViewById returns the first view carrying the shared id layout_horizontal_10, so only
        // one included horizontal layout in this tree gets bound.
        horizontalHolder = new HorizontalImageHolder().attach(rootLayout.findViewById(R.id.layout_horizontal_10));
        recommendTitle = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_recommend_title);
        recommendList = new RecycleViewBinding().attach(rootLayout.findViewById(R.id.layout_recycleview));
        adContent = rootLayout.findViewById(R.id.fragment_apk_install_suc_layout_ad_content);

        return this;
    }

    @Override
    public ApkInstallSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_apk_install_suc_layout);
    }

    @Override
    public ApkInstallSuccessBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ApkInstallSuccessBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ApkInstallSuccessBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With a null parent the inflater returns the new layout's root, which becomes rootLayout;
        // position is passed as 0.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
