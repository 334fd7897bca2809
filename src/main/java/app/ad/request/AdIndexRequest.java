/*
 * Requests a list of AdBean from the fixed "ad/index" path, setting no parameters of its own.
 */
package app.ad.request;

import com.dalbera.android.bean.ad.AdBean;

import request.ListRequest;

public class AdIndexRequest extends ListRequest<AdBean> {
    @Override
    public String getPath() {
        return "ad/index";
    }
}
