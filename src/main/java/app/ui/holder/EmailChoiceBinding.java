/*
 * Binds an email choice layout and its one tab layout child, exposing both as public fields. The
 * inflate overloads add the default layout, a null parent and attach set to true in turn. The last
 * overload then inflates the layout and passes the view to bindView, which sets root and finds the
 * tab layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.tabwidget.PagerTabLayout;
import com.dalbera.lib.widget.text.EmailChoiceLayout;

public final class EmailChoiceBinding extends ViewBinder {

    public EmailChoiceLayout root;
    public PagerTabLayout tabLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public EmailChoiceBinding bindView(View customView, View defaultView, int viewType) {
        // The root must be an EmailChoiceLayout. defaultView is used only when customView is null.
        this.root = (EmailChoiceLayout) (customView == null ? defaultView : customView);
        // This stays null if the bound layout has no view with this id.
        this.tabLayout = root.findViewById(R.id.layout_email_choice_content);
        return this;
    }

    @Override
    public EmailChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_email_choice);
    }

    @Override
    public EmailChoiceBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public EmailChoiceBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public EmailChoiceBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
