/*
 * Binds an article card whose ConstraintLayout root contains a cover image, a title, a
 * description, a category label and a time text. Each inflate overload fills one default in turn:
 * the default layout, a null parent, then attachToRoot true. The last one inflates and calls
 * bindView at position 0, which casts the root and then resolves each child by id. Callers read
 * the public fields afterwards to fill the card.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.article.R;
import com.dalbera.lib.widget.icon.RoundedImageView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class HomeArticleCardHolder extends ViewBinder {
    public SolidTextView categoryText;
    public ConstraintLayout rootView;
    public TextView descText;
    public TextView timeText;
    public TextView titleText;
    public RoundedImageView coverImage;
    @Override
    public HomeArticleCardHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // The cast applies to the parent when view was null and throws if that view is not a
        // ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.rootView = constraintLayout;
        // The first lookup uses the local variable and the rest use rootView; both refer to the
        // same view, so the order does not matter.
        this.coverImage = constraintLayout.findViewById(R.id.fragment_home_item_card_article_cover);
        this.titleText = this.rootView.findViewById(R.id.fragment_home_item_card_article_title);
        this.descText = this.rootView.findViewById(R.id.fragment_home_item_card_article_desc);
        this.categoryText = this.rootView.findViewById(R.id.fragment_home_item_card_article_category);
        this.timeText = this.rootView.findViewById(R.id.fragment_home_item_card_article_time);
        return this;
    }

    @Override
    public HomeArticleCardHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_card_article_item);
    }

    @Override
    public HomeArticleCardHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeArticleCardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * Attaching to a non-null parent makes LayoutInflater return the parent, which then becomes
     * the bound root.
     */
    @Override
    public HomeArticleCardHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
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
