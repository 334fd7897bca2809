/*
 * Caches the views of a local-apps screen from the virtual space UI package. The screen has a
 * permission notice, a search row with an input and a button, a list area, a bottom bar and
 * install controls with a question hint. bindView resolves the FrameLayout root, looks up the
 * plain views by id and attaches nested PackageInfoNoticeHolder and RecycleViewBinding holders to
 * their sub-views. The inflate overloads default to the package's local layout with no parent and
 * attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.bottom.VSLocalBottomLayout;

public final class VsLocalHolder extends ViewBinder {
    public FrameLayout root;

    public PackageInfoNoticeHolder permission;

    public LinearLayout searchLayout;

    public EditText searchInput;

    public TextView searchButton;

    public RecycleViewBinding recycleView;

    public VSLocalBottomLayout bottomLayout;

    public TextView installCheck;

    public ImageView installQuestion;

    public TextView installButton;

    public TextView installQuestionNotice;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsLocalHolder bindView(View view, View defParent, int position) {
        // A null view makes defParent the root, and that view must be a FrameLayout.
        this.root = (FrameLayout) (view != null ? view : defParent);

        // The permission and list areas get new nested holders on each bindView call, so their
        // inner views are reached through permission and recycleView.
        this.permission = (PackageInfoNoticeHolder) (new PackageInfoNoticeHolder()).attach(this.root.findViewById(R.id.layout_vs_package_permission));
        this.searchLayout = this.root.findViewById(R.id.fragment_vs_local_search_layout);
        this.searchInput = this.root.findViewById(R.id.fragment_vs_local_input);
        this.searchButton = this.root.findViewById(R.id.fragment_vs_local_search_btn);
        this.recycleView = (RecycleViewBinding) (new RecycleViewBinding()).attach(this.root.findViewById(R.id.layout_recycleview));
        this.bottomLayout = this.root.findViewById(R.id.fragment_vs_local_bottom);
        // The install check, question icon, button and question notice are stored separately; this
        // class adds no listeners or state that link them.
        this.installCheck = this.root.findViewById(R.id.fragment_vs_local_install_check);
        this.installQuestion = this.root.findViewById(R.id.fragment_vs_local_install_question);
        this.installButton = this.root.findViewById(R.id.fragment_vs_local_install_btn);
        this.installQuestionNotice = this.root.findViewById(R.id.fragment_vs_local_install_question_notice);

        return this;
    }

    @Override
    public VsLocalHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_vs_local);
    }

    @Override
    public VsLocalHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public VsLocalHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public VsLocalHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
