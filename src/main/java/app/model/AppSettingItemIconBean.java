package app.model;

/**
 * Holds the image (path or URL) of one attached picture; the field is public and may be null.
 */
public class AppSettingItemIconBean {
    public String icon;
}
