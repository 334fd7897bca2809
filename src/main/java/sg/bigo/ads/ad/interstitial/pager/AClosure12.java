/*
 * Receives a loaded bitmap for one image item and puts it on that item. When built with
 * removeFromList true, it first takes the item out of the template's pending list.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;

import sg.bigo.ads.ad.interstitial.multi_img.view.ImageItem;

public final class AClosure12 implements ValueCallback<Bitmap> {
    public final AdTemplate template;
    public final boolean removeFromList;
    public final ImageItem imageItem;

    public AClosure12(AdTemplate adTemplate, boolean z, ImageItem imageItem) {
        this.template = adTemplate;
        this.removeFromList = z;
        this.imageItem = imageItem;
    }

    @Override
    public final void onReceiveValue(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        // A null bitmap does nothing, so the item keeps its old image and stays pending.
        if (bitmap2 != null) {
            if (this.removeFromList) {
                // Removal locks on the list itself, so it is serialized with any other code that
                // synchronizes on the same list.
                synchronized (this.template.pendingImageItems) {
                    this.template.pendingImageItems.remove(this.imageItem);
                }
            }
            this.imageItem.setBitmap(bitmap2);
        }
    }
}
