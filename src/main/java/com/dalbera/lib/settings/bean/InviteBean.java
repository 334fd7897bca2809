/*
 * Carries an invite code and a flag saying whether it is enabled.
 */
package com.dalbera.lib.settings.bean;

import com.dalbera.lib.bean.BaseBean;

/**
 * 邀请码状态
 */
public class InviteBean extends BaseBean {

    public String code;
    public boolean enableFlag;

}
