/*
 * Binds the views of a search panel: a background root, a text input, clear and search buttons, a
 * tab bar, two labels and a nested list binding. The inflate overloads fill in defaults step by
 * step (the default layout, then no parent, then attachToRoot true) and end in bindView, which
 * looks every child up under the root. The public fields stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.ArchiveSearchBgLayout;
import com.dalbera.archive.widget.TabLayout;

public final class ArchiveSearchHolder extends ViewBinder {

    public ArchiveSearchBgLayout root;
    public EditText input;
    public ImageView clearButton;
    public TextView searchButton;
    public TabLayout tabLayout;
    public TextView hotText;
    public TextView newText;

    public RecycleViewBinding recycleList;


    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveSearchHolder bindView(View rootView, View parent, int viewType) {
        // rootView is used when present, else parent; the chosen view must be an
        // ArchiveSearchBgLayout or the cast throws ClassCastException.
        this.root = (ArchiveSearchBgLayout) (rootView == null ? parent : rootView);
        this.input = this.root.findViewById(R.id.tk_archive_search_layout_input);
        this.clearButton = this.root.findViewById(R.id.tk_archive_search_layout_clear);
        this.searchButton = this.root.findViewById(R.id.tk_archive_search_layout_btn);
        this.tabLayout = this.root.findViewById(R.id.tk_archive_search_layout_tab);
        this.hotText = this.root.findViewById(R.id.tk_archive_search_layout_hot);
        this.newText = this.root.findViewById(R.id.tk_archive_search_layout_new);
        // The list part is wrapped in its own RecycleViewBinding, attached to the subview with id
        // layout_recycleview.
        this.recycleList = new RecycleViewBinding().attach(this.root.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public ArchiveSearchHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_archive_search_layout);
    }

    @Override
    public ArchiveSearchHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // When parent is non-null and attachToRoot is true, LayoutInflater.inflate returns parent
        // itself, so parent becomes root and must be the type cast in bindView.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
