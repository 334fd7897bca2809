/*
 * Names the config/getBaseConfig endpoint for a single-object request whose response is typed as
 * BaseConfigBean.
 */
package app.net.request;

import com.dalbera.lib.settings.bean.BaseConfigBean;

import request.ObjectRequest;

/**
 * @类名: BaseConfigRequest
 */
public class BaseConfigRequest extends ObjectRequest<BaseConfigBean> {

    public static final String CONFIG_PATH = "config/getBaseConfig";

    @Override
    public String getPath() {
        return CONFIG_PATH;
    }
}
