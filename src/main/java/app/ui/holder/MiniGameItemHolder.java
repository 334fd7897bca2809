/*
 * Binds one mini-game list item, keeping its ConstraintLayout root, a rounded icon and a name
 * label. inflate with only an inflater uses the item layout with no parent, and bindView can also
 * be called directly on an existing view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RoundedImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class MiniGameItemHolder extends ViewBinder {
    public ConstraintLayout root;

    public RoundedImageView icon;

    public SolidTextView name;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MiniGameItemHolder bindView(View view, View defParent, int position) {
        // When view is null, defParent becomes the root, and that view must be a ConstraintLayout.
        this.root = (ConstraintLayout) (view != null ? view : defParent);

        this.icon = this.root.findViewById(R.id.fragment_mini_game_list_item_icon);
        this.name = this.root.findViewById(R.id.fragment_mini_game_list_item_name);

        return this;
    }

    @Override
    public MiniGameItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_mini_game_list_item);
    }

    @Override
    public MiniGameItemHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public MiniGameItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // A caller-supplied root with attachToRoot true makes LayoutInflater return that root, so
        // bindView then looks up the icon and name inside the parent.
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public MiniGameItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        // Position 0 is always passed from inflation.
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
