/*
 * Shows an image and a line of text in a cancelable alert dialog. Both values come from
 * setImageUrl and setDescription, which should be called before the view is ready.
 */
package tk.peldetra.floating2;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.FloatingMapDetailHolder;
import app.util.ImageLoader;

public class SimpleDetailDialog extends BaseAlertDialog<FloatingMapDetailHolder> {
    private String description;
    private String imageUrl;

    public SimpleDetailDialog(Context context) {
        super(context);
        this.setCancelable(true);
    }

    public void setDescription(String text) {
        this.description = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onViewReady(View view) {
        // The placeholder color fills the icon while the image loads; the URL is passed to the
        // loader as it is, even when null.
        new ImageLoader.ImageRequestBuilder().context(this.getContext()).model(imageUrl)
                .placeholder(R.color.color_bg).imageView(this.binding.icon).load();
        this.binding.name.setText(this.description);
    }
}
