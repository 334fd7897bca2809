/*
 * Binds a search screen with a FrameLayout root holding a recycler area and a notice text. The
 * recycler area is wrapped in a new RecycleViewBinding through attach. inflate passes a default
 * layout, a null parent and attachToRoot true down its overloads before bindView runs at position
 * 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.lib.settings.R;

public final class NetGameSearchHolder extends ViewBinder {
    public RecycleViewBinding recyclerHelper;
    public FrameLayout rootView;
    public TextView noticeText;

    @Override
    public NetGameSearchHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // The parent fallback must also be a FrameLayout or this cast throws.
        FrameLayout frameLayout = (FrameLayout) view;
        this.rootView = frameLayout;
        // A new RecycleViewBinding is created on every bind, and the value attach returns is the
        // one kept.
        this.recyclerHelper = new RecycleViewBinding().attach(frameLayout.findViewById(R.id.layout_recycleview));
        this.noticeText = this.rootView.findViewById(R.id.fragment_net_game_search_notice);
        return this;
    }

    @Override
    public NetGameSearchHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_net_game_search);
    }

    @Override
    public NetGameSearchHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public NetGameSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * When attaching to a non-null parent, the inflater returns the parent, and that parent is
     * bound as the root.
     */
    @Override
    public NetGameSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
