/*
 * Binds a share card layout with a CardView root holding a game icon, game name, description, QR
 * code image, content text and logo text. bindView casts the root and looks up each child by id,
 * and getRootView returns the same CardView. The inflate overloads narrow to one call that
 * inflates a layout and then binds it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import net.pro.playmods.R;

public final class ShareImageHolder extends ViewBinder {

    public ImageView gameIcon;
    public TextView gameNameText;
    public TextView descText;
    public ImageView qrCodeImage;
    public TextView contentText;
    public TextView logoText;

    /**
     * This is the root of the bound layout. bindView sets it, and it is null before the first
     * bind.
     */
    public CardView cardView;

    @Override
    public View getRootView() {
        return this.cardView;
    }

    @Override
    public ShareImageHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The view must be a CardView. If it is null because view and parent were both null, the
        // next lookup throws NullPointerException.
        this.cardView = (CardView) (inflateView);
        // Lookups search the card and its descendants, and an absent id leaves the field null.
        this.gameIcon = this.cardView.findViewById(R.id.dlg_share_image_content_game_icon);
        this.gameNameText = this.cardView.findViewById(R.id.dlg_share_image_content_game_name);
        this.descText = this.cardView.findViewById(R.id.dlg_share_image_content_desc);
        this.qrCodeImage = this.cardView.findViewById(R.id.dlg_share_image_content_qrcode);
        this.contentText = this.cardView.findViewById(R.id.dlg_share_image_content_text);
        this.logoText = this.cardView.findViewById(R.id.dlg_share_image_content_text_logo);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ShareImageHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated without a parent, so the card is returned detached.
        return inflate(inflater, R.layout.dlg_share_image_content);
    }

    @Override
    public ShareImageHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public ShareImageHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public ShareImageHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is non-null, LayoutInflater returns root because attachToRoot is true, so root
        // must be a CardView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
