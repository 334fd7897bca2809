/*
 * Holds package and activity class constants for four share apps, plus a fastjson-mapped record of
 * appId, packageName and className.
 */
package app.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareTargets {
  public static final String TWITTER_PACKAGE = "com.twitter.android";
  public static final String TWITTER_COMPOSER_CLASS = "com.twitter.composer.ComposerActivity";
  public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
  public static final String FACEBOOK_COMPOSER_CLASS = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
  public static final String REDDIT_PACKAGE = "com.reddit.frontpage";
  public static final String REDDIT_CLASS = "";
  public static final String WHATSAPP_PACKAGE = "com.whatsapp";
  public static final String WHATSAPP_CLASS = "";
  /**
   * A single shared instance with mutable public fields, so readers of INSTANCE see whatever any
   * caller last wrote.
   */
  public static final ShareTargets INSTANCE = new ShareTargets();
  @JSONField(
      name = "appId"
  )
  public String appId;
  @JSONField(
      name = "packageName"
  )
  public String packageName;
  @JSONField(
      name = "className"
  )
  public String className;
}
