/*
 * Fetches icon-button AdBean lists for one area; the position set before getPath decides the path,
 * e.g. "icon/area/discover-icon-btn".
 */
package app.ad.request;

import com.dalbera.android.bean.ad.AdBean;

import request.ListRequest;

public class AdIconRequest extends ListRequest<AdBean> {
    public static final String HOME_ICON_BTN = "home-icon-btn";
    public static final String DISCOVER_ICON_BTN = "discover-icon-btn";

    private String position;

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getPath() {
        return String.format("icon/area/%s", position);
    }
}
