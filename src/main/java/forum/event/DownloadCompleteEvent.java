package forum.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted on the event bus when a mod's library file has finished downloading.
 */
public class DownloadCompleteEvent {

    public String soId;

    public DownloadCompleteEvent setSoId(String soId) {
        this.soId = soId;
        return this;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
