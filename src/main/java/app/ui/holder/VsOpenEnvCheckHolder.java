/*
 * Binds the environment check screen: a FrameLayout root containing an address text, a googleIcon
 * image, an adLayout LinearLayout and a progress text, all found by id in bindView. The inflate
 * overloads fill in the env check layout, a null parent and attachToRoot true, then inflate and
 * bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsOpenEnvCheckHolder extends ViewBinder
{
    public FrameLayout root;
    public TextView address;
    public ImageView googleIcon;
    public LinearLayout adLayout;
    public TextView progressText;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public VsOpenEnvCheckHolder bindView (View layout, View container, int index)
    {
        // Requires a FrameLayout root, and container is used only when layout is null.
        root = (FrameLayout) (layout != null ? layout : container);
        address = root.findViewById(R.id.fragment_vs_open_env_check_layout_address);
        // These lookups use ids from two naming groups, the env check layout ids and the open game
        // ids, all searched within the same root.
        googleIcon = root.findViewById(R.id.fragment_vs_open_game_google);
        adLayout = root.findViewById(R.id.fragment_vs_open_game_ad);
        progressText = root.findViewById(R.id.fragment_vs_open_game_env_check_progress);
        return this;
    }

    @Override
    public VsOpenEnvCheckHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_vs_open_env_check_layout);
    }

    @Override
    public VsOpenEnvCheckHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsOpenEnvCheckHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsOpenEnvCheckHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        // Returns a constant 1 whatever is bound.
        return 1;
    }

}
