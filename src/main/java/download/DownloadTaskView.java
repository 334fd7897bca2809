/*
 * Gathers seven contracts (list, state, lifecycle, game action, download, count and invite) into
 * one type, so a single implementer must handle every one of them.
 */
package download;

import app.callback2.GameActionListener;
import app.callback5.CountListener;
import app.callback5.InviteListener;
import app.download.core.DownloadListener;
import app.callback4.StateListener;
import app.list.BaseListCallback;
import f1.u.e.f.listener.LifecycleListener;

public interface DownloadTaskView extends BaseListCallback, StateListener, LifecycleListener, GameActionListener, DownloadListener, CountListener, InviteListener {
}
