/*
 * Binds an update request screen made of a header row, a list area handled by a nested
 * RecycleViewBinding, and an update button. The inflate overloads fill in defaults until the
 * four-argument form inflates the layout. bindView then picks the root, looks up the header and
 * button, and builds the nested list binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class RequestAppUpdateBinding extends ViewBinder {

    public ConstraintLayout root;
    public LinearLayout header;
    public RecycleViewBinding recyclerHolder;
    public SolidTextView updateButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RequestAppUpdateBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be a ConstraintLayout. A non-null customView is preferred.
        this.root = (ConstraintLayout) (customView == null ? defaultView : customView);
        this.header = root.findViewById(R.id.fragment_request_app_update_header);
        // This uses the same layout_recycleview id and nested binding type as the nest binding, so
        // any layout bound here must contain a view with that id.
        this.recyclerHolder = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));
        // This is null if the layout has no update button id.
        this.updateButton = root.findViewById(R.id.fragment_request_app_update_btn);
        return this;
    }

    @Override
    public RequestAppUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_request_app_update);
    }

    @Override
    public RequestAppUpdateBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public RequestAppUpdateBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public RequestAppUpdateBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
