/*
 * Builds the app's popup dialogs and routes each one through the shared WindowQueue instead of
 * showing it directly. Every show method creates a dialog and passes it to showDialog with a TYPE_
 * constant that becomes the queue priority. During onCreate, dialogs are only queued as not ready;
 * later calls either queue a ready dialog or remove the entry with that name, and then ask the
 * queue to show what is pending. adShown links the ad dialog to the view dialog, and dismissDialog
 * clears the whole queue.
 */
package app.update;

import android.app.Activity;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import app.dialog.BirthdayDialog;
import app.dialog.InvitationDialog;
import app.dialog.MainAdDialog;
import app.dialog.NativeAdDialog;
import app.dialog.WebsiteNoticeDialog;
import f1.u.b.p.home.HomeDiscoverPresenter.BirthdayCallback;
import f1.u.e.f.listener.IndexListener;
import com.blankj.utilcode.util.TimeUtils;
import app.window.ManagedWindow;
import app.window.WindowQueue;
import app.window.WindowType;
import app.window.WindowWrapper;

public class DialogManager {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully built instance.
   */
  private static volatile DialogManager instance = null;

  /**
   * True when the last showAdDialog call passed ready; while it is set, showViewDialog does
   * nothing.
   */
  private boolean adShown;

  private DialogManager() {
  }

  /**
   * There are three cases. From onCreate, the dialog is only queued as not ready and nothing is
   * shown. When ready, it is queued and the queue is asked to show pending windows. Otherwise, any
   * queued entry with this dialog's name is removed before pending windows are shown.
   */
  private void showDialog(Activity activity, ManagedWindow dialog, int type,
      boolean isFromOnCreate, boolean ready) {
    if (isFromOnCreate) {
      enqueueDialog(dialog, type, false);
      return;
    }
    if (ready) {
      enqueueDialog(dialog, type, true);
      WindowQueue.getInstance().showPendingWindow(activity);
    } else {
      WindowQueue.getInstance().removeWindow(dialog.getName());
      WindowQueue.getInstance().showPendingWindow(activity);
    }
  }

  private void enqueueDialog(ManagedWindow dialog, int type, boolean ready) {
    WindowWrapper wrapper = new WindowWrapper.Builder()
        .setPriority(type)
        .setType(WindowType.DIALOG)
        .setWindow(dialog)
        .setReady(ready)
        .setName(dialog.getName())
        .build();
    WindowQueue.getInstance().addWindow(wrapper);
  }

  public static DialogManager getInstance() {
    if (instance == null) {
      synchronized (DialogManager.class) {
        if (instance == null) {
          instance = new DialogManager();
        }
      }
    }
    return instance;
  }

  public void showDailyDialog(Activity activity, boolean isFromOnCreate, boolean ready,
      BirthdayCallback callback) {
    // The dialog receives the current day as a yyyy-MM-dd string.
    String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
    BirthdayDialog dialog = new BirthdayDialog(activity, day);
    dialog.setCallback(new IndexListener() {
      @Override
      public void onIndexSelected(int i) {
        if (callback != null) {
          callback.onSelected(i);
        }
      }
    });
    showDialog(activity, dialog, DialogManager.TYPE_DAILY, isFromOnCreate, ready);
  }

  public void showDailyTaskDialog(Activity activity, boolean isFromOnCreate, boolean ready,
      BirthdayCallback callback) {
    String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
    BirthdayDialog dialog = new BirthdayDialog(activity, day);
    dialog.setCallback(new IndexListener() {
      @Override
      public void onIndexSelected(int i) {
        if (callback != null) {
          callback.onSelected(i);
        }
      }
    });
    // Works like showDailyDialog but is queued under the TYPE_WEEKLY priority.
    showDialog(activity, dialog, DialogManager.TYPE_WEEKLY, isFromOnCreate, ready);
  }

  public void showMessageDialog(Activity activity, String info, boolean isFromOnCreate,
      boolean ready) {
    showDialog(activity, new InvitationDialog(activity).setInvitationCode(info), TYPE_MESSAGE,
        isFromOnCreate, ready);
  }

  public void showAdDialog(Activity activity, AdBean adBean, boolean isFromOnCreate, boolean ready) {
    showDialog(activity, new MainAdDialog(activity).setAdBean(adBean), TYPE_AD, isFromOnCreate,
        ready);
    adShown = ready;
  }

  public void showViewDialog(Activity activity, View customView,
      boolean isFromOnCreate, boolean ready) {
    if (adShown) {
      return;
    }
    showDialog(activity, new NativeAdDialog(activity).setCustomView(customView), TYPE_VIEW,
        isFromOnCreate, ready);
  }

  public void showLoadingDialog(Activity activity, boolean isFromOnCreate, boolean ready) {
    showDialog(activity, new WebsiteNoticeDialog(activity), TYPE_LOADING, isFromOnCreate, ready);
  }

  public void showUpdateDialog(Activity activity, GameBoxUpdateBean gameBoxUpdateBean,
      boolean isFromOnCreate, boolean ready) {
    UpdateDialog dialog = new UpdateDialog(activity);
    dialog.setUpdateBean(gameBoxUpdateBean);
    showDialog(activity, dialog, TYPE_UPDATE, isFromOnCreate, ready);
  }

  public void showAllDialogs(Activity activity) {
    // Queues the update dialog, both birthday dialogs and the ad dialog as not-ready entries with
    // empty beans and no callbacks, without showing any of them; the ad call also resets adShown
    // to false.
    showUpdateDialog(activity, new GameBoxUpdateBean(), true, false);
    showDailyDialog(activity, true, false, null);
    showDailyTaskDialog(activity, true, false, null);
    showAdDialog(activity, new AdBean(), true, false);
  }

  public void dismissDialog() {
    WindowQueue.getInstance().clearAll();
  }

  /**
   * These values serve both as queue priorities and as type tags.
   */
  public static final int TYPE_MESSAGE = 102;
  public static final int TYPE_LOADING = 103;
  public static final int TYPE_VIEW = 104;
  public static final int TYPE_AD = 105;
  public static final int TYPE_WEEKLY = 106;
  public static final int TYPE_DAILY = 107;
  public static final int TYPE_UPDATE = 108;

}
