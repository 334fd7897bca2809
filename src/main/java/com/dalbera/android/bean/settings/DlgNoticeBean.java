/*
 * Carries a title, content and two button labels, each starting as an empty string rather than
 * null.
 */
package com.dalbera.android.bean.settings;

public class DlgNoticeBean {

    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String sureText = "";
}
