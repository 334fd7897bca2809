package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.custom.CustomFaceItemLayout;

import net.pro.playmods.R;

/**
 * Root of fragment_face_item_layout is itself a CustomFaceItemLayout, so only the root is held.
 */
public final class FaceItemLayoutHolder extends ViewBinder {
    public CustomFaceItemLayout rootView;

    @Override
    public FaceItemLayoutHolder bindView(View view, View view2, int i) {
        // Null view is replaced by the parent, which must then be a CustomFaceItemLayout.
        if (view == null) {
            view = view2;
        }
        this.rootView = (CustomFaceItemLayout) view;
        return this;
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_face_item_layout);
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        // The default path attaches to a given parent, which is then what gets cast.
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public FaceItemLayoutHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindView(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
