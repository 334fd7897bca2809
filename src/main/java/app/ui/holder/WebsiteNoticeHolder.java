/*
 * Binds a website notice dialog whose LinearLayout root holds a content text and an action button.
 * Calling inflate(inflater) passes the default layout, a null parent and attachToRoot true through
 * the overloads to LayoutInflater. bindView then stores the root and resolves both children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class WebsiteNoticeHolder extends ViewBinder {
    public SolidTextView actionButton;
    public SolidTextView contentText;
    public LinearLayout rootView;

    @Override
    public WebsiteNoticeHolder bindView(View view, View parent, int position) {
        // A null view falls back to parent, and the cast requires a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        // A layoutId without these ids leaves the matching fields null, because findViewById
        // returns null for missing ids.
        this.contentText = linearLayout.findViewById(R.id.dlg_notice_website_content);
        this.actionButton = this.rootView.findViewById(R.id.dlg_notice_website_btn);
        return this;
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_notice_website);
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * The view returned by LayoutInflater is bound; when attaching to a parent, that is the parent
     * itself.
     */
    @Override
    public WebsiteNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
