/*
 * Binds a ConstraintLayout dialog tree and caches seven child views: a close icon, a title, a
 * notice, two content containers and one button for each container. The inflate chain picks the
 * default layout, a null parent and attachToParent true, then inflates and passes the result to
 * bindView. bindView sets root first because each following lookup searches from getRootView().
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.icon.BigIconBtn;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class FloatingPermissionDialogBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public ConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public RatioColorFilterImageView closeButton;

    public TextView titleText;

    public TextView noticeText;

    /**
     * content1 is a ConstraintLayout while content2 is a LinearLayout. The layout must give those
     * two ids these exact types, or the assignments in bindView throw ClassCastException.
     */
    public ConstraintLayout content1;

    public BigIconBtn button1;

    public LinearLayout content2;

    public BigIconBtn button2;


    @Override
    public FloatingPermissionDialogBinding bindView(View contentView, View root, int viewType) {
        // If contentView is null, the root argument is cast instead. If both are null, root stays
        // null and the next line throws NullPointerException.
        this.root = (ConstraintLayout) (contentView != null ? contentView : root);
        this.closeButton = getRootView().findViewById(R.id.dlg_check_floating_permission_close);
        this.titleText = getRootView().findViewById(R.id.dlg_check_floating_permission_title);
        this.noticeText = getRootView().findViewById(R.id.dlg_check_floating_permission_notice);
        this.content1 = getRootView().findViewById(R.id.dlg_check_floating_permission_content_1);
        this.button1 = getRootView().findViewById(R.id.dlg_check_floating_permission_btn_1);
        this.content2 = getRootView().findViewById(R.id.dlg_check_floating_permission_content_2);
        this.button2 = getRootView().findViewById(R.id.dlg_check_floating_permission_btn_2);
        return this;
    }

    @Override
    public FloatingPermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_check_floating_permission);
    }

    @Override
    public FloatingPermissionDialogBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public FloatingPermissionDialogBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public FloatingPermissionDialogBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
