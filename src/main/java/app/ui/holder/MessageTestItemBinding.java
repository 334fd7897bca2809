/*
 * Binds a single message test list row. The inflate overloads default to the test item layout, a
 * null parent and attach=true. bindView then casts the root to LinearLayout and keeps its one name
 * label.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.fcm.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class MessageTestItemBinding extends ViewBinder {
    public LinearLayout rootLayout;

    /**
     * A SolidTextView from the lib widget package; it is null if the layout under the fcm module's
     * R lacks the name id.
     */
    public SolidTextView nameText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public MessageTestItemBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (LinearLayout) (view == null ? parent : view);
        // This is the only child looked up, so any other views in the row stay unbound and must be
        // reached through getRootView.
        nameText = rootLayout.findViewById(R.id.fragment_message_test_item_name);
        return this;
    }

    @Override
    public MessageTestItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_message_test_item);
    }

    @Override
    public MessageTestItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MessageTestItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public MessageTestItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed at 1.
        return 1;
    }
}
