/*
 * Lists the redirect rules for one package and version; RedirectConfig holds one of these per
 * game.
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PackageRedirect {
    @JSONField(name = "pkgName")
    public String packageName;
    @JSONField(name = "pkgVersion")
    public int packageVersion;
    /**
     * Starts empty, so JSON without a "redirect" key leaves an empty list rather than null.
     */
    @JSONField(name = "redirect")
    public List<RedirectRule> redirects = new ArrayList<>();
}
