/*
 * Builds intents aimed at NoticeReceiver and wraps intents in PendingIntents. createNoticeIntent
 * sets the action and puts the payload under playmods_data, as raw text for a String and as JSON
 * for anything else. createUpdatePendingIntent calls it with ACTION_APP_UPDATE and a copied list,
 * then wraps the result as a broadcast.
 */
package app.notice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.android.receiver.NoticeReceiver;

import app.network.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class NoticeIntents {

    public static PendingIntent createUpdatePendingIntent(List<ApkInfoBean> apkInfoBeans) {
        ArrayList<ApkInfoBean> list = new ArrayList<>();
        list.addAll(apkInfoBeans);
        return getBroadcastPendingIntent(createNoticeIntent("ACTION_APP_UPDATE", list));
    }

    public static PendingIntent getActivityPendingIntent(Intent intent) {
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // From API 31 a PendingIntent must state its mutability, so
            // without one of these flags creation throws.
            flag |=  PendingIntent.FLAG_MUTABLE;
        }
        // The request code is the current time cut down to an int. Calls made in different
        // milliseconds therefore get separate PendingIntents, and FLAG_UPDATE_CURRENT does not
        // replace the extras of an earlier one.
        return PendingIntent.getActivity(DalberaApplication.instance, (int) System.currentTimeMillis(), intent, flag);
    }

    public static PendingIntent getBroadcastPendingIntent(Intent intent) {
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            flag |=  PendingIntent.FLAG_MUTABLE;
        }
        // Uses the same time-based request code as getActivityPendingIntent.
        return PendingIntent.getBroadcast(DalberaApplication.instance, (int) System.currentTimeMillis(), intent, flag);
    }

    public static Intent createNoticeIntent(String action,Object object) {
        Intent intent = new Intent(DalberaApplication.instance, NoticeReceiver.class);
        intent.setAction(action);
        // An ArrayList and any other object that is not a String take the same JSON path.
        if(object instanceof String) intent.putExtra("playmods_data", object.toString());
        else if(object instanceof ArrayList) intent.putExtra("playmods_data",JsonParser.getInstance().toJson(object));
        else intent.putExtra("playmods_data", JsonParser.getInstance().toJson(object));
        // Sets the class loader that is used when these extras are unparceled.
        intent.setExtrasClassLoader(NoticeIntents.class.getClassLoader());
        return intent;
    }
}
