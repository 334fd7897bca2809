/*
 * Holds the data for one share action, read and written by fastjson. Two factories fill it, one
 * for a game detail page and one for a default topic share.
 */
package app.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.settings.R;

import app.callback5.SimpleCallback;
import app.config3.ConfigManager;

public class ShareInfoBean {
  @JSONField(
      name = "shareUrl"
  )
  public String shareUrl;
  @JSONField(
      name = "shareDocument"
  )
  public String shareDocument;
  @JSONField(
      name = "shareImage"
  )
  public String shareImage;
  @JSONField(
      name = "gameId"
  )
  public String gameId;
  @JSONField(
      name = "gameName"
  )
  public String gameName;
  @JSONField(
      name = "shareFlag"
  )
  public boolean shareFlag;
  @JSONField(
      name = "isDetail"
  )
  public boolean isDetail;
  @JSONField(
      name = "isArticle"
  )
  public boolean isArticle;
  @JSONField(
      name = "location"
  )
  public int location;
  public SimpleCallback shareSource;
  /**
   * Left out when fastjson writes this bean, though it can still be filled when one is read.
   */
  @JSONField(
      serialize = false
  )
  public String shareKey;

  /**
   * Copies the name, share text, cover image and id from the game, turning the id into a string;
   * isDetail is set and location is 1. gameInfo must be non-null.
   */
  public static ShareInfoBean fromGameInfo(GameInfo gameInfo, String shareUrl, SimpleCallback shareSource) {
    ShareInfoBean bean = new ShareInfoBean();
    bean.gameName = gameInfo.name;
    bean.shareDocument = gameInfo.getShareDocument();
    bean.shareUrl = shareUrl;
    bean.shareImage = gameInfo.coverImage;
    bean.gameId = String.valueOf(gameInfo.id);
    bean.isDetail = true;
    bean.location = 1;
    bean.shareSource = shareSource;
    return bean;
  }

  /**
   * Only the text and URL are filled; shareFlag, isDetail and isArticle stay false and location
   * stays 0.
   */
  public static ShareInfoBean fromTopicDefault() {
    ShareInfoBean bean = new ShareInfoBean();
    bean.shareDocument = LibApplication.instance.getString(R.string.playmods_dlg_share_game_topic_content);
    bean.shareUrl = ConfigManager.getInstance().getShareUrl();
    return bean;
  }
}
