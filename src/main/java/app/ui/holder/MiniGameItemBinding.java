/*
 * Binds a LinearLayout tree with a game icon and a name label, kept in public fields. The inflate
 * overloads narrow to the four-argument one, which inflates the resource and hands the result to
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.game.GameIconView;

import net.pro.playmods.R;

public final class MiniGameItemBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public GameIconView icon;

    public TextView nameText;


    @Override
    public MiniGameItemBinding bindView(View contentView, View root, int viewType) {
        // root must be set before the two lookups below, since both search from getRootView().
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.icon = getRootView().findViewById(R.id.layout_mini_game_item_icon);
        this.nameText = getRootView().findViewById(R.id.layout_mini_game_item_name);
        return this;
    }

    @Override
    public MiniGameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_mini_game_item);
    }

    @Override
    public MiniGameItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public MiniGameItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public MiniGameItemBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        // With parent null, LayoutInflater returns the new layout root. With a parent and
        // attachToParent true it returns parent, which is then bound instead.
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
