/*
 * Binds a screen under a LinearLayout root with a recycler section and an install button. bindView
 * wraps the included recycler layout in a RecycleViewBinding and looks up the button. The inflate
 * overloads default to the sdcard layout, no parent and attach true, and end in the four-argument
 * form, which inflates and then binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsSdcardHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * Sub-binding for the included list layout; it is rebuilt on every bindView call.
     */
    public RecycleViewBinding recycler;

    public TextView installButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsSdcardHolder bindView(View view, View viewParent, int position) {
        root = (LinearLayout) (view != null ? view : viewParent);

        // The child found by the recycler layout id is passed to attach, and the returned binding
        // is stored.
        recycler = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));

        // Null if the button id is missing under root.
        installButton = root.findViewById(R.id.fragment_vs_sdcard_install_btn);

        return this;
    }

    @Override
    public VsSdcardHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_sdcard);
    }

    @Override
    public VsSdcardHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsSdcardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public VsSdcardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // Given a parent and attach true, inflate returns the parent, so bindView binds within the
        // parent's tree.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
