/*
 * Binds a share dialog made of seven ShareItemView targets (facebook, twitter, reddit, whatsapp,
 * copy, photo, more) and a close image. inflate loads the share dialog layout and passes it to
 * bindView, which resolves every target by id from the LinearLayout root. Click handling is not
 * set here; callers attach listeners to the public fields after binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.android.widget.text.ShareItemView;

import net.pro.playmods.R;

public final class ShareDlgHolder extends ViewBinder {
    public LinearLayout root;
    public ShareItemView facebook;
    public ShareItemView twitter;
    public ShareItemView reddit;
    public ShareItemView whatsapp;
    public ShareItemView copy;
    public ShareItemView photo;
    public ShareItemView more;
    public ImageView close;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ShareDlgHolder bindView(View target, View fallback, int position) {
        // Target takes precedence over fallback. The chosen view must be a LinearLayout or the
        // cast throws.
        root = (LinearLayout) (target == null ? fallback : target);
        facebook = root.findViewById(R.id.dlg_share_facebook);
        twitter = root.findViewById(R.id.dlg_share_twitter);
        reddit = root.findViewById(R.id.dlg_share_reddit);
        whatsapp = root.findViewById(R.id.dlg_share_whatsapp);
        copy = root.findViewById(R.id.dlg_share_copy);
        photo = root.findViewById(R.id.dlg_share_photo);
        more = root.findViewById(R.id.dlg_share_more);
        // close is a plain ImageView, unlike the share targets. A layout supplying another class
        // under this id still assigns, since any ImageView subclass fits.
        close = root.findViewById(R.id.dlg_share_close);
        return this;
    }

    @Override
    public ShareDlgHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_share);
    }

    @Override
    public ShareDlgHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ShareDlgHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // With a real parent and attachToRoot true, LayoutInflater returns that parent, so the
        // parent is what gets bound.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public ShareDlgHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 for every instance.
        return 1;
    }
}
