/*
 * Fetches a list of AdBean for one ad slot; the path embeds position, so HOME_BANNER gives
 * "content/ad/home-banner".
 */
package app.ad.request;

import com.dalbera.android.bean.ad.AdBean;

import request.ListRequest;

public class AdBannerRequest extends ListRequest<AdBean> {
    public static final String HOME_BANNER = "home-banner";
    public static final String DISCOVER_BANNER = "discover-banner";
    private String position;

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getPath() {
        // An unset position formats as "null" in the path.
        return String.format("content/ad/%s", position);
    }
}
