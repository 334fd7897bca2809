/*
 * JSON-mapped record of a package name, a page path and an integer version code.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MiniProgramInfo
{
    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "pagePath")
    public String pagePath;

    @JSONField(name = "versionCode")
    public int versionCode;
}
