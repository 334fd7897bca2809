/*
 * Binds one search-result item: a margin view, a download item section wrapped in a
 * DownloadItemHolder and a SolidTextView button, all under a LinearLayout root. The inflate
 * overloads supply the layout id, a null parent and attachToRoot true before inflating and calling
 * bindView. bindView stores root first because every later field, the holder included, is found by
 * id under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class NetGameSearchItemBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_net_game_search_item);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // With a parent given, attachToRoot true makes the inflater add the item to that parent
          // and return the parent, so root is then the parent itself.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public View layoutDownloadHorizontalItemMargin;

    public DownloadItemHolder layoutDownloadHorizontalItemNoDown;

    public SolidTextView fragmentNetGameSearchItemBtn;

    @Override
    public NetGameSearchItemBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws unless the chosen view is a LinearLayout.
        root = (LinearLayout) (view == null ? parent : view);
        layoutDownloadHorizontalItemMargin = root.findViewById(R.id.layout_download_horizontal_item_margin);
        // The found view is not kept directly; a new DownloadItemHolder is attached to it, and the
        // field keeps the holder that attach returns.
        layoutDownloadHorizontalItemNoDown = new DownloadItemHolder().attach(root.findViewById(R.id.layout_download_horizontal_item_no_down));
        fragmentNetGameSearchItemBtn = root.findViewById(R.id.fragment_net_game_search_item_btn);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
