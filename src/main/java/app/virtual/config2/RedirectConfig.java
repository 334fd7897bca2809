/*
 * Top-level redirect settings: a version number plus one PackageRedirect per game, read from
 * "gamesinfo".
 */
package app.virtual.config2;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class RedirectConfig {
    @JSONField(name = "version")
    public int version;
    @JSONField(name = "gamesinfo")
    public List<PackageRedirect> games = new ArrayList<>();
}
