/*
 * Binds a LinearLayout row that holds an app button and a nested FrameHolder. The default layout
 * comes from the imported settings R class. The overloads default to a null parent, so a plain
 * inflate(inflater) builds a standalone row and then binds it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class AppChoiceHolder extends ViewBinder {
    public SolidTextView appButton;
    public FrameHolder frameHolder;
    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AppChoiceHolder bindView(View view, View parent, int position) {
        this.root = (LinearLayout) (view == null ? parent : view);
        // The child found by R.id.layout_frame is passed to the attach method of a new
        // FrameHolder, and whatever attach returns is stored. If that id is missing from the
        // inflated layout, attach receives null.
        this.frameHolder = new FrameHolder().attach(this.root.findViewById(R.id.layout_frame));
        this.appButton = this.root.findViewById(R.id.fragment_app_choice_app_btn);
        return this;
    }

    @Override
    public AppChoiceHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_app_choice_app);
    }

    @Override
    public AppChoiceHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public AppChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public AppChoiceHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With a null parent the inflater returns the newly inflated root. With a non-null parent
        // and attachToRoot true it returns parent, and bindView then casts parent.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
