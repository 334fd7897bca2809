/*
 * Carries an APK's package info, file length, signature text and linked game tag for list rows,
 * with each JSON name fixed by fastjson.
 */
package com.dalbera.android.bean.common;

import android.content.pm.PackageInfo;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

public class ApkInfoBean extends BaseBean {

    @JSONField(name = "sign")
    public String sign = "签名";
    /**
     * mSequence and signature are marked serialize = false, so they never appear in JSON written
     * from this bean.
     */
    @JSONField(serialize = false)
    public CharSequence mSequence = "";
    @JSONField(name = "mFileLength")
    public long mFileLength = 0;
    @JSONField(name = "packageInfo")
    public PackageInfo packageInfo = null;
    @JSONField(serialize = false)
    public String signature = null;
    @JSONField(name = "mTagBean")
    public GameInfoAndTagBean mTagBean = null;

    @JSONField(name = "letter")
    public String letter = "";

    @JSONField(name = "position")
    public int position = -1;

    /**
     * item的viewType
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 1;
}
