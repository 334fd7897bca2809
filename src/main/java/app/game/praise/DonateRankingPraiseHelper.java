package app.game.praise;

import user.cache.UserCache;

/**
 * Handles the liking/unliking of people in the donate ranking. Note this doesn't send
 * an action to the server, but only for local caching of the state.
 */
public class DonateRankingPraiseHelper extends PraiseHelper {

  private static volatile DonateRankingPraiseHelper instance = null;

  /**
   * Same "userId_key" layout as the base class, so both read the same pref entries.
   */
  private String buildKey(String key) {
    return UserCache.getInstance().getUserId() + '_' + key;
  }

  private void deletePraised(String id) {
    prefs.edit().remove(buildKey((id))).apply();
  }

  /**
   * Double-checked lock on a volatile field so only one helper is ever created.
   */
  public static DonateRankingPraiseHelper getInstance() {
    if (instance == null) {
      synchronized (DonateRankingPraiseHelper.class) {
        if (instance == null) {
          instance = new DonateRankingPraiseHelper();
        }
      }
    }
    return instance;
  }

  public boolean isPraised(String id) {
    if (UserCache.getInstance().isLoggedIn()) {
      return prefs.getBoolean(buildKey(id), false);
    }
    return false;
  }

  /**
   * Always returns true; commit writes the flag synchronously.
   */
  public boolean setPraised(String key) {
    prefs.edit().putBoolean(buildKey(key), true).commit();
    return true;
  }

  @Override
  public void sendPraise(String key, boolean isPraised) {
    // No action. We don't send anything to the server for this.
  }

  @Override
  public String getPrefsName() {
    return "DonateRankingPraiseHelper";
  }
}
