/*
 * Defines the provider table that holds apps waiting to be installed: its name, its column keys,
 * the content URI used to reach it and the SQL that creates it. PreInstallStore reads and writes
 * rows through CONTENT_URI using these keys.
 */
package app.install.preinstall;

import android.net.Uri;

public class PreInstallContract {
    public static final String TABLE_NAME = "vs_pre_install";
    public static final String COLUMN_APK_PATH = "apk_path";
    public static final String COLUMN_APP_ICON = "app_icon";
    public static final String COLUMN_APP_NAME = "app_name";
    public static final String COLUMN_APP_VERSION_NAME = "app_version_name";
    public static final String COLUMN_EXT = "ext";
    public static final String COLUMN_FROM_LOCAL = "from_local";
    public static final String COLUMN_IS_LINK = "is_link";
    public static final String COLUMN_PACKAGE_NAME = "package_name";
    public static final String COLUMN_TIME = "time";
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("net.pro.playmods.install.VirtualProvider").path(TABLE_NAME).build();
    /**
     * Creates nine columns keyed by package_name, so each package has at most one row; is_link and
     * from_local hold 0 or 1 flags, and time holds milliseconds.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s text,%s text,%s text,%s text,%s int,%s int,%s bigint,%s text,primary key(%s))", new Object[]{TABLE_NAME, "package_name", "app_name", "app_icon", "app_version_name", "apk_path", COLUMN_IS_LINK, COLUMN_FROM_LOCAL, "time", "ext", "package_name"});
}
