/*
 * Wraps a layout whose root is itself the HeaderLayout, so no child lookups are done and
 * getRootView returns that header. The inflate overloads fill in the default layout, a null parent
 * and attachToRoot true, then inflate and call bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

public final class RecycleHeaderHolder extends ViewBinder {
    public HeaderLayout headerLayout;

    @Override
    public View getRootView(){
        return headerLayout;
    }
    @Override
    public RecycleHeaderHolder bindView(android.view.View view, android.view.View parent, int position) {
        // The chosen view is the whole binding; when view is null, parent is cast instead and must
        // be a HeaderLayout.
        headerLayout = (HeaderLayout) (view!=null ? view:parent);
        return this;
    }

    @Override
    public RecycleHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.layout_recycle_header_horizontal);
    }

    @Override
    public RecycleHeaderHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public RecycleHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public RecycleHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
