/*
 * View contract that joins the base list callbacks with the feedback marker.
 */
package f1.u.e.f.view.country;

import app.list.BaseListCallback;
import f1.u.e.f.listener.FeedbackMarker;

public interface AccountView extends BaseListCallback, FeedbackMarker {
}
