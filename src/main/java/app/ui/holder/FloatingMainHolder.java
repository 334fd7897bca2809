/*
 * Splits one content layout into four tab sections, archive, map, quadatia and about, each bound
 * by its own holder. bindView finds each tab container by id under the root and passes it to a new
 * holder's attach. The inflate overloads end in the four-argument form, which inflates the layout
 * and then calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.main.TkFloatingMainContentLayout;
import com.dalbera.archive.tk.R;

public final class FloatingMainHolder extends ViewBinder {
    public TkFloatingMainContentLayout rootView;
    public app.ui.holder.FloatingMainArchiveHolder archiveTab;
    public app.ui.holder.TkFloatingMapHolder mapTab;
    public app.ui.holder.QuadatiaTabHolder quadatiaTab;
    public app.ui.holder.FloatingAboutHolder aboutTab;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public FloatingMainHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The root must be a TkFloatingMainContentLayout; view is preferred and parent is the
        // fallback.
        rootView = (TkFloatingMainContentLayout) (view!=null ? view:parent);
        // The tabs are bound in this order, and a ClassCastException from any cast leaves the tab
        // fields after it unset.
        archiveTab = (FloatingMainArchiveHolder) new FloatingMainArchiveHolder()
                .attach(rootView.findViewById(R.id.tk_velrovan_main_tab_archive));
        mapTab = (TkFloatingMapHolder) new TkFloatingMapHolder()
                .attach(rootView.findViewById(R.id.tk_velrovan_main_tab_map));
        quadatiaTab = (QuadatiaTabHolder) new QuadatiaTabHolder()
                .attach(rootView.findViewById(R.id.tk_velrovan_main_tab_quadatia));
        aboutTab = (FloatingAboutHolder) new FloatingAboutHolder()
                .attach(rootView.findViewById(R.id.tk_velrovan_main_tab_about));
        return this;
    }

    @Override
    public FloatingMainHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.tk_velrovan_main_content_layout);
    }

    @Override
    public FloatingMainHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public FloatingMainHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public FloatingMainHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        // The view type is the constant 1 regardless of the tab contents.
        return 1;
    }
}
