/*
 * Describes one app offered for selection: name, icon, package data and version, plus an isSelect
 * flag for the choice.
 */
package com.dalbera.lib.bean.setting;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import com.dalbera.lib.bean.BaseBean;

/**
 * 应用信息Bean
 */
public class AppChoiceItemBean extends BaseBean {

	public CharSequence name;
	public Drawable icon;
	public PackageInfo packageInfo;
	public String packageName;
	public int versionCode;
	public String versionName;

	public boolean isSelect;

	/**
	 * Two items with the same packageName return equal keys, and a null packageName gives a null
	 * key.
	 */
	@Override
	public String getHolderMapKey() {
		return packageName;
	}
}
