/*
 * Wraps a layout whose root view is a PictureLocalIcon, so binding is a single cast with no child
 * lookups. Every inflate overload funnels into one call that inflates the layout and passes it to
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.icon.PictureLocalIcon;

import net.pro.playmods.R;

public final class LocalPictureItemHolder extends ViewBinder {

    public PictureLocalIcon pictureIcon;


    @Override
    public View getRootView() {
        return this.pictureIcon;
    }

    @Override
    public LocalPictureItemHolder bindView(View view, View parent, int position) {
        // If both arguments are null, the cast yields null, so pictureIcon is null and getRootView
        // returns null.
        View inflateView = view == null ? parent : view;
        // Any root other than a PictureLocalIcon throws ClassCastException.
        this.pictureIcon = (PictureLocalIcon) (inflateView);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public LocalPictureItemHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so the new icon view itself is bound.
        return inflate(inflater, R.layout.fragment_local_picture_item);
    }

    @Override
    public LocalPictureItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public LocalPictureItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public LocalPictureItemHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, LayoutInflater returns root here, so root must be a
        // PictureLocalIcon.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
