/*
 * For each image item it receives, asks the template to load a bitmap. When a non-null bitmap
 * arrives, the item is removed from the pending list and given the bitmap.
 */
package sg.bigo.ads.ad.interstitial.pager;

import android.graphics.Bitmap;
import android.webkit.ValueCallback;

import sg.bigo.ads.ad.interstitial.multi_img.view.ImageItem;

public final class AClosure5 implements ValueCallback<ImageItem> {
    public final AdTemplate template;

    public AClosure5(AdTemplate adTemplate) {
        this.template = adTemplate;
    }

    @Override
    public final void onReceiveValue(ImageItem imageItem) {
        final ImageItem imageItem2 = imageItem;
        this.template.loadImage(new ValueCallback<Bitmap>() {
            @Override
            public final void onReceiveValue(Bitmap bitmap) {
                Bitmap bitmap2 = bitmap;
                // Unlike the callback that takes a flag, this one always removes the item from the
                // pending list. Null results are ignored, and the item stays pending.
                if (bitmap2 != null) {
                    synchronized (template.pendingImageItems) {
                        template.pendingImageItems.remove(imageItem2);
                    }
                    imageItem2.setBitmap(bitmap2);
                }
            }
        });
    }
}
