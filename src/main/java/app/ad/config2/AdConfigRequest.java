/*
 * Request that returns a RootConfig object and is addressed by the fixed path config/getAdConfig.
 */
package app.ad.config2;

import ad.config.RootConfig;
import request.ObjectRequest;

public class AdConfigRequest extends ObjectRequest<RootConfig> {
    public static final String PATH = "config/getAdConfig";

    @Override
    public String getPath() {
        return PATH;
    }
}
