/*
 * Names the app_pin table, its columns and its provider URI. The schema keys rows by package_name
 * and holds a bigint pinned time and a text ext column for each package.
 */
package app.install.preinstall;

import android.net.Uri;

public class AppPinContract {

    public static final String TABLE_APP_PIN = "app_pin";

    public static final String COLUMN_PACKAGE_NAME = "package_name";

    public static final String COLUMN_PINNED_TIME = "pinned_time";

    public static final String COLUMN_EXT = "ext";

    /**
     * Uses the same provider authority as the other tables in this package; only the path selects
     * the table.
     */
    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme("content")
            .authority("net.pro.playmods.install.VirtualProvider")
            .path(TABLE_APP_PIN).build();

    public static final String CREATE_TABLE_SQL = String.format("create table if not EXISTS  %s "
                    + "(%s text,%s bigint,%s text,primary key(%s))",
            TABLE_APP_PIN,
            COLUMN_PACKAGE_NAME,
            COLUMN_PINNED_TIME,
            COLUMN_EXT,
            COLUMN_PACKAGE_NAME);

}
