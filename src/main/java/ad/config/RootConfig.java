/*
 * Root of the parsed configuration: a list of game ids, an fbsdk flag and the AdConfig.
 */
package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RootConfig {

    @JSONField(name = "gameIdJson")
    public List<Integer> gameIds;

    @JSONField(name = "fbsdk")
    public boolean fbSdk;

    @JSONField(name = "adConfig")
    public AdConfig adConfig;
}
