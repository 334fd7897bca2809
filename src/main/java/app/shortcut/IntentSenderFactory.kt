/*
 * Creates IntentSenders from PendingIntent.getBroadcast for a given action. On Android 12 (API
 * level S) and newer, FLAG_IMMUTABLE is added because the platform requires an explicit mutability
 * flag. Both variants use request code 0. Intents that are equal apart from their extras therefore
 * map to the same PendingIntent.
 */
package app.shortcut

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle

// Builds IntentSenders that deliver a broadcast
public object IntentSenderFactory {

    /**
     * Implicit broadcast with request code 0 that can fire only once; immutable on Android 12 and newer.
     */
    fun getBroadcastSender(context: Context, action: String): IntentSender {
        return PendingIntent.getBroadcast(
                context,
                0, Intent(action),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
        ).intentSender
    }


    /**
     * Targets the receiver class clz explicitly. FLAG_UPDATE_CURRENT replaces the extras of a
     * matching existing PendingIntent, so the most recent bundle wins. A null bundle adds no
     * extras.
     */
    fun getBroadcastSender(context: Context, action: String, clz: Class<*>, bundle: Bundle?): IntentSender {
        val ait = Intent(action)
        ait.component = ComponentName(context, clz)
        if (bundle != null) {
            ait.putExtras(bundle)
        }

        return PendingIntent.getBroadcast(
                context,
                0, ait,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
        ).intentSender
    }

}
