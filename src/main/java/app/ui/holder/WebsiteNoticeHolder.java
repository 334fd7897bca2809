package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/**
 * Binds the website notice dialog: a LinearLayout holding a content text and one action button.
 */
public final class WebsiteNoticeHolder extends ViewBinder {
    public SolidTextView actionButton;
    public SolidTextView contentText;
    public LinearLayout rootView;

    @Override
    public WebsiteNoticeHolder bindView(View view, View view2, int i) {
        // Uses the parent when no view was inflated; the cast fails unless it is a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) (view == null ? view2 : view);
        this.rootView = linearLayout;
        this.contentText = linearLayout.findViewById(R.id.dlg_notice_website_content);
        this.actionButton = this.rootView.findViewById(R.id.dlg_notice_website_btn);
        return this;
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.dlg_notice_website);
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        // Forwarding with attach true means a non-null parent becomes the bound root.
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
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
