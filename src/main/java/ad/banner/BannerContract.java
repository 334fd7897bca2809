/*
 * Marker contract for the banner test page that adds nothing to BaseListCallback.
 */
package ad.banner;

import app.list.BaseListCallback;

public interface BannerContract extends BaseListCallback {
}
