/*
 * Points the official community list at association/list; everything else comes from ListRequest.
 */
package f1.u.e.f.request;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import request.ListRequest;

/**
 * 官方社区列表请求
 */
public class OfficialCommunityRequest extends ListRequest<OfficialCommunityItemBean> {

    @Override
    public String getPath() {
        return "association/list";
    }


}
