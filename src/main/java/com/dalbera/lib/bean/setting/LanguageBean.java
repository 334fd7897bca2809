/*
 * Pairs a lang value with its display text; the no-argument constructor leaves both null.
 */
package com.dalbera.lib.bean.setting;

import com.dalbera.lib.bean.BaseBean;

/**
 * 语言
 */
public class LanguageBean extends BaseBean {

	public String lang;
	public String text;

	public LanguageBean() {}

	public LanguageBean(String lang, String text) {
		this.lang = lang;
		this.text = text;
	}
}
