/*
 * Inflates the comment-translate layout and caches its animation view and status text in public
 * fields; each inflate overload fills in one default and forwards, ending in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameCommentTranslateAnimationView;
import com.dalbera.lib.widget.custom.CustomBgLinearLayout;

import net.pro.playmods.R;

public final class CommentTranslateHolder extends BaseViewHolder {
    public CustomBgLinearLayout root;
    public GameCommentTranslateAnimationView animation;
    public TextView status;

    @Override
    public CommentTranslateHolder bindView(View view, View defaultView, int type) {
        // defaultView is used only when view is null, which LayoutInflater.inflate does not
        // return, so it matters just for direct bindView calls; the cast fails unless the chosen
        // view is a CustomBgLinearLayout.
        this.root = (CustomBgLinearLayout) (null == view ? defaultView : view);
        this.animation = this.root.findViewById(R.id.layout_comment_translate_animation);
        this.status = this.root.findViewById(R.id.layout_comment_translate_status);
        return this;
    }

    @Override
    public CommentTranslateHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_comment_translate);
    }

    @Override
    public CommentTranslateHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public CommentTranslateHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public CommentTranslateHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        // With a non-null parent and attachToRoot true the inflater returns parent, not the new
        // layout, so bindView casts parent.
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
