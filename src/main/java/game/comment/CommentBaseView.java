/*
 * Merges the list, face-selection, refresh, reload and event-sink contracts; CommentEditView and
 * CommentListView build on it.
 */
package game.comment;

import app.callback.face.FaceSelectListener;
import app.callback.face.RefreshCallback;
import app.callback.face.ReloadCallback;
import app.list.BaseListCallback;
import app.list.EventSink;

public interface CommentBaseView extends BaseListCallback, FaceSelectListener, RefreshCallback, ReloadCallback, EventSink {
}
