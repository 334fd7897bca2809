package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

/**
 * Binds a search result row: a spacer view, a nested download item holder and an action button.
 */
public final class NetGameSearchItemBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_net_game_search_item);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // The default attaches the inflated layout to the parent and returns the parent.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public NetGameSearchItemBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public View layoutDownloadHorizontalItemMargin;

    public DownloadItemHolder layoutDownloadHorizontalItemNoDown;

    public SolidTextView fragmentNetGameSearchItemBtn;

    @Override
    public NetGameSearchItemBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. The cast throws unless the chosen view is a LinearLayout.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // The spacer is kept as a plain View, so only View methods are available without a cast.
        layoutDownloadHorizontalItemMargin = root.findViewById(R.id.layout_download_horizontal_item_margin);
        // A new holder is attached to the item view. If the id is missing, attach receives null.
        layoutDownloadHorizontalItemNoDown = new DownloadItemHolder().attach(root.findViewById(R.id.layout_download_horizontal_item_no_down));
        fragmentNetGameSearchItemBtn = root.findViewById(R.id.fragment_net_game_search_item_btn);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
