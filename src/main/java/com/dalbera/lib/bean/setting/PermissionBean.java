/*
 * Holds three permission flags read from JSON; fastjson leaves any flag whose key is absent at
 * false, the Java default.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 是否需要给予相机权限、获取存储卡读写权限标记
 */
public class PermissionBean {
	
	@JSONField(name = "needCamera")
	public boolean needCamera;

	@JSONField(name = "needStorage")
	public boolean needStorage;

    @JSONField(name = "isStorageAndroidR")
    public boolean isStorageAndroidR;
}
