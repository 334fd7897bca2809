/*
 * Defines the downloads table: its column names, the SQL that creates it, and the content URI
 * under the "net.pro.playmods" authority through which the DAO reaches it. The database helper and
 * DownloadDao both read these constants, so a column renamed here changes the table definition and
 * every query together.
 */
package app.storage.contract;

import android.net.Uri;

public class DownloadsContract {
    public static final String APK_NAME = "apk_name";
    public static Uri CONTENT_URI;
    public static final String COMPLETED_TIME = "completed_time";
    public static final String CREATE_TABLE_SQL;
    public static final String CURRENT_BYTES = "current_bytes";
    public static final String DESTINATION_PATH = "destination_path";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String EXT = "ext";
    public static final String GAME_ID = "game_id";
    public static final String ICON_URL = "icon_url";
    public static final String PACKAGE_NAME = "package_name";
    public static final String START_TIME = "start_time";
    public static final String STATUS = "status";
    public static final String TABLE_NAME = "downloads";
    public static final String TOTAL_BYTES = "total_bytes";
    public static final String VERSION_CODE = "version_code";
    public static final String VERSION_NAME = "version_name";

    static {
        CONTENT_URI = new Uri.Builder().scheme("content").authority("net.pro.playmods").appendPath(TABLE_NAME).build();
        // Placeholders are filled strictly in order: download_url becomes the text primary key,
        // the byte counts and times are bigint, status and version_code are integer, and ext is
        // text. Because the statement uses "if not exists", a column added here does not reach a
        // table that already exists.
        CREATE_TABLE_SQL = String.format("create table if not exists %s (%s text primary key,%s text,%s text,%s text,%s text,%s text,%s bigint,%s bigint,%s integer,%s bigint,%s bigint,%s integer,%s text,%s text)", new Object[]{TABLE_NAME, DOWNLOAD_URL, GAME_ID, ICON_URL, PACKAGE_NAME, APK_NAME, DESTINATION_PATH, CURRENT_BYTES, TOTAL_BYTES, STATUS, START_TIME, COMPLETED_TIME, VERSION_CODE, VERSION_NAME, EXT});
    }
}
