/*
 * Gathers the fields reported for one download: ids and versions as strings, cpuBit as an int, and
 * a DownloadExtInfo in extInfo.
 */
package com.dalbera.lib.bean.setting;

import app.download4.DownloadExtInfo;

public class ReportInfoBean {

    public String url;
    public String versionId;
    public String versionCode;
    public String versionName;
    public int cpuBit;
    public String gameId;
    public String packageName;
    public DownloadExtInfo extInfo;
}
