package com.dalbera.lib.bean;

/**
 * What the share page sends, and to which app and activity: text, link and image.
 */
public class IntentBean {

    public String packageName;

    public String className;

    public String shareContent;

    public String shareUrl;

    public String shareImage;

    public int type;

    public boolean isShareImg;
}
