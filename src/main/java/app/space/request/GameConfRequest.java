/*
 * Fetches the space configuration from space/getConf and reads the reply as a VirtualSpaceConfig.
 */
package app.space.request;

import request.ObjectRequest;
import app.virtual.config2.VirtualSpaceConfig;

public class GameConfRequest extends ObjectRequest<VirtualSpaceConfig> {

    @Override
    public String getPath() {
        return "space/getConf";
    }
}
