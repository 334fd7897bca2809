package app.space.request;

import api.request.TypedRequest;
import app.virtual.config2.VirtualSpaceConfig;

/**
 * Fetches the space configuration and takes no parameters.
 */
public class GameConfRequest extends TypedRequest<VirtualSpaceConfig> {

    @Override
    public String getPath() {
        return "space/getConf";
    }
}
