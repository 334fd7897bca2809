package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.icon.RefreshIconView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

/**
 * Binds the clear-title header: title, description and a refresh icon under a custom constraint
 * layout root.
 */
public final class ClearTitleNoSelectBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_app_clear_title_no_select);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // The default attaches to the parent, which then becomes the value cast below.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public CustomConstraintLayout root;

    public TextView title;

    public TextView desc;

    public RefreshIconView refresh;

    @Override
    public ClearTitleNoSelectBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. The cast throws for any other root type.
        root = (CustomConstraintLayout) (p1 == null ? p2 : p1);
        // The field names are shortened, but each lookup still uses the full id.
        title = root.findViewById(R.id.fragment_app_clear_title_no_select_title);
        desc = root.findViewById(R.id.fragment_app_clear_title_no_select_desc);
        // If the refresh view is absent, the field is null and no error is raised here.
        refresh = root.findViewById(R.id.fragment_app_clear_title_no_select_refresh);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
