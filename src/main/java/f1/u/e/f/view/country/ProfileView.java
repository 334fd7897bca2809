/*
 * View contract that joins list callbacks, the user-info change notice and the event sink.
 */
package f1.u.e.f.view.country;

import app.list.BaseListCallback;
import app.list.EventSink;
import f1.u.e.f.listener.LifecycleListener;

public interface ProfileView extends BaseListCallback, LifecycleListener, EventSink {
}
