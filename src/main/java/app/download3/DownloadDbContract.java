package app.download3;

import android.net.Uri;

/**
 * The virtual space's download records, one row per package, in the table "virtual_down" of the
 * virtual space provider.
 */
public class DownloadDbContract {

    public static final String TABLE_NAME = "virtual_down";

    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("net.pro.playmods.install.VirtualProvider").path(TABLE_NAME).build();

    /**
     * The columns DownloadDbUtils writes and reads; start_time orders the records.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s (%s text,%s bigint,%s int,%s text,%s text,%s text,%s text,%s text,%s bigint,%s bigint,%s text,primary key(%s))",
            TABLE_NAME, "download_url", "total_bytes", "version_code", "version_name", "app_name", "icon", "md5", "package_name", "start_time", "update_time", "ext", "package_name");
}
