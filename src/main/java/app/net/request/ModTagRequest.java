/*
 * List request to mod/tag whose items are typed as ModItemTypeBean.
 */
package app.net.request;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import request.ListRequest;

public class ModTagRequest extends ListRequest<ModItemTypeBean> {

    @Override
    public String getPath() {
        return "mod/tag";
    }
}
