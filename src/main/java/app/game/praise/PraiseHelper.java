/*
 * Base for like helpers: keeps per-user like flags in a SharedPreferences file named by
 * getPrefsName and binds them to TextViews. bindPraiseViewWithState shows the stored state and
 * count, registers a per-bean callback for the view's context and installs a PraiseClickListener.
 * A click leads to the subclass's sendPraise, which reports the result through onValueChanged;
 * that dispatches to the registered callbacks, which update the view, the count and the stored
 * flag. The static Of methods give other classes in the package access to the private flag
 * methods.
 */
package app.game.praise;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.bean.comment.PraiseBean;

import app.callback4.ValueCallback2;
import app.listener.registry.ListenerRegistry;
import app.util.FileUtils;
import app.util.ViewUtils;
import user.cache.UserCache;

public abstract class PraiseHelper extends ListenerRegistry<ValueCallback2> implements ValueCallback2 {

  public static void storePraisedOf(final PraiseHelper praiseHelper, String key) {
    praiseHelper.storePraised(key);
  }

  public static void deletePraisedOf(final PraiseHelper praiseHelper, String key) {
    praiseHelper.deletePraised(key);
  }

  /**
   * Returns false whenever no user is logged in, whatever is stored.
   */
  public static boolean loadPraisedOf(final PraiseHelper praiseHelper, String key) {
    return praiseHelper.isPraised(key);
  }

  public Application context = null;
  public SharedPreferences prefs = null;

  /**
   * initPrefs calls the abstract getPrefsName, so the subclass's implementation runs before its
   * own fields are initialized.
   */
  public PraiseHelper() {
    initPrefs(DalberaApplication.instance2);
  }

  /** Constructs key label for the shared prefs. */
  private String buildKey(String key) {
    // Combines the current user id from UserCache with the item id, so the flag read or written
    // depends on who is signed in at the time of the call.
    return UserCache.getInstance().getUserId() + '_' + key;
  }

  /**
   * Returns whether the comment with the given id is liked.
   *
   * @param id the id
   * @return {@code true} if the comment is liked
   */
  private boolean isPraised(String id) {
    if (UserCache.getInstance().isLoggedIn()) {
      return prefs.getBoolean(buildKey(id), false);
    }
    return false;
  }

  private void storePraised(String id) {
    // commit writes synchronously, while deletePraised uses apply, which writes in the background.
    prefs.edit().putBoolean(buildKey(id), true).commit();
  }

  private void deletePraised(String id) {
    prefs.edit().remove(buildKey((id))).apply();
  }

  public abstract String getPrefsName();

  public void bindPraiseView(TextView textView, PraiseBean bean) {
    bindPraiseViewWithState(textView, bean, false);
  }

  public void bindPraiseViewWithState(TextView textView, final PraiseBean praiseBean, final boolean allowCancel) {
    // Prefs keys, the registration and the click listener all use this string form of the bean id.
    final String id = String.valueOf(praiseBean.id);
    boolean praised = isPraised(id);
    // Reusing the bean's callback means rebinding the same bean creates no new callback.
    ValueCallback2 callback = praiseBean.mListener;
    // Set before the callback is reused so that an existing callback updates the view bound now,
    // not an earlier one.
    praiseBean.textView = textView;
    if (callback == null) {
      callback = new ValueCallback2() {
        public void onValueChanged(String comId, boolean selected) {
          // Changes for other ids are ignored; for a count of 10, selecting gives 11 and stores
          // the flag, and deselecting then returns it to 10 and removes the flag.
          if (FileUtils.equalsSafe(comId, id)) {
            praiseBean.textView.setSelected(selected);
            if (selected) {
              praiseBean.praiseCount += 1;
              PraiseHelper.storePraisedOf(PraiseHelper.this, comId);
            } else {
              praiseBean.praiseCount -= 1;
              PraiseHelper.deletePraisedOf(PraiseHelper.this, comId);
            }
            praiseBean.textView.setText(String.valueOf(praiseBean.praiseCount));
          }
        }
      };
      praiseBean.mListener = callback;
    }

    // The callback is registered under this id with the context unwrapped from the view.
    registerForActivity(ViewUtils.unwrapContext(textView.getContext()), id, callback);
    // Each bind replaces the view's click listener; bindPraiseView passes allowCancel false, so
    // clicks on an already liked item are dropped by PraiseClickRunnable.
    praiseBean.textView.setOnClickListener(new PraiseClickListener(this, id, allowCancel));

    // The selected state comes from prefs, read above, while the count comes from the bean.
    textView.setSelected(praised);
    textView.setText(String.valueOf(praiseBean.praiseCount));
  }

  public void initPrefs(Application application) {
    context = application;
    prefs = application.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
  }

  @Override
  public void onValueChanged(String key, boolean selected) {
    // Passes this method's reflected handle so dispatchToListeners knows which callback to call on
    // the listeners.
    dispatchToListeners(key, new Object() {
    }.getClass().getEnclosingMethod(), key, selected);
  }

  /**
   * isPraised is the state before the click; implementations choose whether to like or cancel from
   * it.
   */
  public abstract void sendPraise(String key, boolean isPraised);
}
