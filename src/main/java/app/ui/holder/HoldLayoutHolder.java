/*
 * Binds a game icon, a name text, a download container and a community icon held in a LinearLayout
 * root. The inflate overloads fill in the default layout, a null parent and attachToRoot true in
 * turn, and the four-argument form inflates and passes the result to bindView with position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class HoldLayoutHolder extends ViewBinder {
    public LinearLayout rootView;
    public ImageView gameIcon;
    public TextView nameText;
    public FrameLayout downloadLayout;
    public RatioColorFilterImageView communityIcon;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public HoldLayoutHolder bindView(android.view.View view, android.view.View parent, int position) {
        // If both view and parent are null, the cast yields null and the next findViewById throws
        // NullPointerException.
        rootView = (LinearLayout) (view!=null ? view:parent);
        gameIcon = rootView.findViewById(R.id.tk_main_layout_game_icon);
        nameText = rootView.findViewById(R.id.tk_main_layout_hold_layout_name);
        // downloadLayout is kept as a plain FrameLayout container; nothing inside it is bound
        // here, so its children are reached through it.
        downloadLayout = rootView.findViewById(R.id.tk_main_layout_down);
        communityIcon = rootView.findViewById(R.id.tk_main_layout_community);
        return this;
    }

    @Override
    public HoldLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.tk_main_layout_hold_layout);
    }

    @Override
    public HoldLayoutHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public HoldLayoutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public HoldLayoutHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
