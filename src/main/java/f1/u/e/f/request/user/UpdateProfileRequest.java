/*
 * Sends profile edits to ApiPaths.UPDATE_PROFILE; each setter copies its value straight into
 * params without any check, so a null passes through as null and a field whose setter is never
 * called is never written here.
 */
package f1.u.e.f.request.user;

import com.dalbera.plugin.user.bean.UserInfoBean;

import request.ObjectRequest;
import f1.u.e.f.request.ApiPaths;

/**
 * 修改用户信息
 */
public class UpdateProfileRequest extends ObjectRequest<UserInfoBean> {

    @Override
    public String getPath() {
        return ApiPaths.UPDATE_PROFILE;
    }


    public void setNickName(String nickName) {
        this.params.nickName = nickName;
    }


    public void setSignature(String signature) {
        this.params.signature = signature;
    }


    public void setSex(String sex) {
        this.params.sex = sex;
    }


    public void setBirthday(String birthday) {
        this.params.birthday = birthday;
    }


    public void setArea(String area) {
        this.params.area = area;
    }

    public void setHeadIcon(String headIcon) {
        this.params.headIcon = headIcon;
    }
}
