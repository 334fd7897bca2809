/*
 * Holds the app's settings as one cached object that fastjson reads and writes under the
 * @JSONField keys, so a key absent from stored JSON keeps the initializer shown here. The
 * THEME_MODE_* constants are the values of themeMode, whose default 0 is THEME_MODE_NORMAL.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.cache.BaseCacheBean;

/**
 * 应用设置数据缓存
 */
public class SettingConfigBean extends BaseCacheBean {

	// 正常模式
	public final static int THEME_MODE_NORMAL = 0;
	// 暗黑模式
	public final static int THEME_MODE_DARK = 1;
	// 跟随系统
	public final static int THEME_MODE_SYSTEM = 2;

	/**
	 * lang and androidId start as empty strings, not null, while orderNo, pushToken and
	 * lastCountryCode have no initializer and stay null until set.
	 */
	@JSONField(name = "lang")
	public String lang = "";

	@JSONField(name = "androidId")
	public String androidId = "";

	/**
	 * The field is base_url but its JSON key is host, so stored or incoming JSON must use host for
	 * it.
	 */
	@JSONField(name = "host")
	public String base_url = "http://api.appservice.example/app/";

	@JSONField(name = "check_url")
	public String check_url = "https://www.google.com/";

	@JSONField(name = "proxyEnable")
	public boolean proxyEnable = false;

	@JSONField(name = "logEnable")
	public boolean logEnable = false;

	@JSONField(name = "checkGP")
	public boolean checkGP = false;

	@JSONField(name = "hasGP")
	public boolean hasGP = false;

	@JSONField(name = "website_notice")
	public boolean website_notice = false;

	/**
	 * Starts at -1 rather than 0, so an unset value differs from a stored 0.
	 */
	@JSONField(name = "tokenLog")
	public int tokenLog = -1;

	// 主题模式，默认正常模式
	@JSONField(name = "themeMode")
	public int themeMode = 0;

	// 是否WIFI下载
	@JSONField(name = "downByWifi")
	public boolean downByWifi = true;

	// 是否安装完成删除安装包
	@JSONField(name = "delAfterInstall")
	public boolean delAfterInstall = true;

	// 是否开启应用更新提醒
	@JSONField(name = "appUpdateNotice")
	public boolean appUpdateNotice = true;

	// 保存的App更新版本
	@JSONField(name = "app_update_version")
	public int app_update_version = 0;

	/**
	 * 是否提示过申请Mods
	 */
	@JSONField(name = "hasRequestModsTip")
	public boolean hasRequestModsTip = false;

	/**
	 * 描述是否折叠
	 */
	@JSONField(name = "vsDescFold")
	public boolean vsDescFold = false;

	/**
	 * 是否显示登录提示框
	 */
	@JSONField(name = "isShowLoginTipsDlg")
	public boolean isShowLoginTipsDlg = true;

	/**
	 * 是否是第一次登录
	 */
	@JSONField(name = "isFirstLogin")
	public boolean isFirstLogin = true;

	/**
	 * 是否是来自登录提示框打开的登录页面
	 */
	@JSONField(name = "isFromLoginTipsDialog")
	public boolean isFromLoginTipsDialog = false;

	/*** 是否忽略支付反馈弹窗 true：忽略，false：不忽略*/
	@JSONField(name = "isIgnorePayFeedbackDlg")
	public boolean isIgnorePayFeedbackDlg = false;

	/**
	 * 订单号
	 */
	@JSONField(name = "orderNo")
	public String orderNo;

	/**
	 * 推送token
	 */
	@JSONField(name = "pushToken")
	public String pushToken;

	/**
	 * 最后一次订阅的地区编码
	 */
	@JSONField(name = "lastCountryCode")
	public String lastCountryCode;
}
