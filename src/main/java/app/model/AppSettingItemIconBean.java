package app.model;

/**
 * Holds a single icon value for a settings item; the field is public and may be null.
 */
public class AppSettingItemIconBean {
    public String value;
}
