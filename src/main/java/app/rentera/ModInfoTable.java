/*
 * Schema constants for mod records: column names, the provider URI and the creation SQL, plus
 * three key names used inside the ext JSON.
 */
package app.rentera;

import android.net.Uri;

public class ModInfoTable {
    public static final String TABLE_NAME = "vs_mod_info";
    public static final String COL_PACKAGE_NAME = "package_name";
    public static final String COL_URL = "url";
    public static final String COL_CONTENT = "content";
    public static final String COL_EXT = "ext";

    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content")
            .authority("net.pro.playmods.provider.VSNetProvider").path(TABLE_NAME).build();

    /**
     * The primary key is package_name alone, so url is not part of the key.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s text,%s text,%s text,primary key(%s))",
            TABLE_NAME, COL_PACKAGE_NAME, COL_URL,
            COL_CONTENT, COL_EXT, COL_PACKAGE_NAME
    );

    /**
     * These three are not table columns. ModInfoDao reads them as keys of the ext JSON object.
     */
    public static final String COL_TIME = "time";
    public static final String COL_VERSION_CODE = "versionCode";
    public static final String COL_MD5 = "md5";
}
