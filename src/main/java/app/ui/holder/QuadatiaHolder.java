/*
 * Binds the tk_quadatia_layout screen: a ConstraintLayout root, a TabLayout, an EditText for
 * input, and a frame area wrapped in a FrameHolder. bindView resolves the two direct widgets by id
 * and attaches a newly made FrameHolder to the view with id layout_frame. The inflate overloads
 * lead there after inflation.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class QuadatiaHolder extends ViewBinder
{
    public ConstraintLayout rootView;
    public TabLayout tabLayout;
    public EditText inputEdit;
    public FrameHolder frameContainer;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public QuadatiaHolder bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        this.rootView = ((ConstraintLayout) view);
        this.tabLayout = view.findViewById(R.id.tk_quadatia_layout_tab);
        this.inputEdit = view.findViewById(R.id.tk_quadatia_layout_input);
        // The frame id has no screen prefix, so if the bound subtree holds several views with that
        // id, findViewById returns the first match its search reaches.
        this.frameContainer = new FrameHolder().attach(view.findViewById(R.id.layout_frame));
        return this;
    }

    @Override
    public QuadatiaHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.tk_quadatia_layout);
    }

    @Override
    public QuadatiaHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public QuadatiaHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public QuadatiaHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
