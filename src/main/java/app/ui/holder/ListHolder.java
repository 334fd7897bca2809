/*
 * Binds a choice dialog made of a LinearLayout root, a scroll view with a content layout, five
 * item rows and three button sections. bindView keeps the plain views as fields and wraps each row
 * and each button section in a new holder attached to the view it finds by id. All inflate
 * overloads end in one call that inflates a layout and passes it to bindView. getRootView returns
 * the root stored there.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.dlg.DlgVSUploadChoiceContentScrollView;

/**
 * Each bindView call builds eight new holders and overwrites every field.
 */
public final class ListHolder extends ViewBinder {

    public DlgVSUploadChoiceContentScrollView scrollView;
    public LinearLayout contentLayout;
    public ItemHolder item1;
    public ItemHolder item2;
    public ItemHolder item3;
    public ItemHolder item4;
    public ItemHolder item5;
    public TwoButtonHolder2 yhHolder;
    public TwoButtonDialogHolder2 tkHolder;
    public TwoButtonHolder normalHolder;
    public LinearLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public ListHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The root must be a LinearLayout. If view and parent are both null, the next lookup
        // throws NullPointerException.
        this.rootLayout = (LinearLayout) (inflateView);
        // The scroll view is looked up from the root, so it must sit inside the same inflated tree
        // as the other ids.
        this.scrollView = this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_scroll);
        this.contentLayout = this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_content);
        // The five rows use ids ending in 1 to 5, and each row gets its own ItemHolder. A missing
        // id passes null to attach.
        this.item1 = new ItemHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_item_1));
        this.item2 = new ItemHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_item_2));
        this.item3 = new ItemHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_item_3));
        this.item4 = new ItemHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_item_4));
        this.item5 = new ItemHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_item_5));
        // Each of the three button sections gets a different holder type: TwoButtonHolder2,
        // TwoButtonDialogHolder2 and TwoButtonHolder. Swapping two of these ids changes which
        // holder wraps which view.
        this.yhHolder = new TwoButtonHolder2().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_yh));
        this.tkHolder = new TwoButtonDialogHolder2().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_tk));
        this.normalHolder = new TwoButtonHolder().attach(this.rootLayout.findViewById(R.id.dlg_vs_archive_upload_choice_normal));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ListHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is the upload choice dialog. No parent is given, so the result stays
        // detached.
        return inflate(inflater, R.layout.dlg_vs_archive_upload_choice);
    }

    @Override
    public ListHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public ListHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public ListHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true makes LayoutInflater return root, so root must be
        // a LinearLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
