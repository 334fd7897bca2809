/*
 * Unbinds a linked account at unbindThird; the platform number is sent as text, so 2 becomes "2".
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;

/**
 * 解绑第三方请求
 */
public class UnbindThirdRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return "unbindThird";
    }

    public void setPlatform(int platform) {
        this.params.platform = String.valueOf(platform);
    }

}
