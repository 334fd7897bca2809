/*
 * Opens the vs_info.db SQLite database and creates its tables from the create statements held in
 * the contract classes.
 */
package app.storage3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download3.DownloadDbContract;
import app.install.preinstall.AppInfoContract;
import app.install.preinstall.AppPinContract;
import app.install.preinstall.PraiseContract;
import app.install.preinstall.PraiseCountContract;
import app.install.preinstall.PreInstallContract;
import app.install.preinstall.VirtualAppConfigContract;

public class VsInfoDbHelper extends SQLiteOpenHelper {

    /**
     * The schema version is one large int; raising it makes SQLiteOpenHelper call onUpgrade on
     * databases stored with a lower version.
     */
    public static final int version = 2022090717;

    public VsInfoDbHelper(Context context) {
        super(context, "vs_info.db", null, VsInfoDbHelper.version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建安装信息
        db.execSQL(AppInfoContract.CREATE_TABLE_SQL);
        db.execSQL(PraiseContract.CREATE_TABLE_SQL);
        db.execSQL(PraiseCountContract.CREATE_TABLE_SQL);
        db.execSQL(VirtualAppConfigContract.CREATE_TABLE_SQL);
        db.execSQL(PreInstallContract.CREATE_TABLE_SQL);
        db.execSQL(DownloadDbContract.CREATE_TABLE_SQL);
        db.execSQL(AppPinContract.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns the same create statements on the existing database; no table is
        // dropped first, and oldVersion and newVersion are not consulted.
        onCreate(db);
    }

}
