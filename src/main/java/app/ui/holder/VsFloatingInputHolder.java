/*
 * Binds the fragment_vs_4_floating_input_layout, a RelativeLayout holding an input row, a button
 * inside its own FrameLayout and a second VSInputView. The inflate overloads fill in the default
 * layout, a null parent and attachToRoot true. The last one calls bindView at position 0, which
 * casts the root and looks up each child by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.virtual_space.vs4floating.widget.VSInputView;

public final class VsFloatingInputHolder extends ViewBinder
{
    public RelativeLayout rootLayout;

    /**
     * The container views are bound as well as the views inside them; every lookup searches the
     * whole tree from rootLayout, not from these containers.
     */
    public LinearLayout inputLayout;

    public VSInputView input;

    public FrameLayout buttonLayout;

    public SolidTextView button;

    public VSInputView input2;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public VsFloatingInputHolder bindView(View convertView, View parent, int position)
    {
        this.rootLayout = (RelativeLayout) (convertView == null ? parent : convertView);
        this.inputLayout = this.rootLayout.findViewById(R.id
                .fragment_vs_4_floating_input_layout_layout);
        this.input = this.rootLayout.findViewById(R.id.fragment_vs_4_floating_input_layout_input);
        this.buttonLayout = this.rootLayout.findViewById(R.id
                .fragment_vs_4_floating_input_layout_btn_layout);
        this.button = this.rootLayout.findViewById(R.id.fragment_vs_4_floating_input_layout_btn);
        // input2 uses an id without the _input suffix of the first input; both fields are
        // VSInputView, so each id must be on a view of that type.
        this.input2 = this.rootLayout.findViewById(R.id.fragment_vs_4_floating_input_layout_2);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public VsFloatingInputHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_vs_4_floating_input_layout);
    }

    @Override
    public VsFloatingInputHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsFloatingInputHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsFloatingInputHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
