/*
 * Carries download state across a broadcast. sendDownloadBroadcast serializes a bean to JSON in an
 * explicit intent aimed at this receiver, and onReceive parses it back and hands it to
 * DownloadManager according to its status. DownloadServer's listener sends one of these for every
 * task callback except the idle one.
 */
package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadManager;
import app.network.JsonParser;

/**
 * Receives download state broadcasts and forwards them to the DownloadManager, by status:
 * 4 progress, 8 waiting, 16 paused, 32 failed, 64 canceled, 128 end.
 */
public class DownloadReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            String data = intent.getStringExtra("playmods_data");
            DownloadFileBean fileBean = JsonParser.getInstance().fromJson(data, DownloadFileBean.class);
            if (fileBean != null)
            {
                // Only status 8 adds the url to the manager. Statuses 16, 32, 64 and 128 remove it
                // before their callback, 4 leaves it untouched, and any other status falls through
                // with nothing done.
                switch (fileBean.status)
                {
                    case 4:
                        DownloadManager.getInstance().onDownloadProgress(fileBean);
                        break;
                    case 8:
                        DownloadManager.getInstance().addUrl(fileBean.url);
                        DownloadManager.getInstance().onDownloadWait(fileBean);
                        break;
                    case 32:
                        DownloadManager.getInstance().removeUrl(fileBean.url);
                        DownloadManager.getInstance().onDownloadFailed(fileBean);
                        break;
                    case 16:
                        DownloadManager.getInstance().removeUrl(fileBean.url);
                        DownloadManager.getInstance().onDownloadPaused(fileBean);
                        break;
                    case 64:
                        DownloadManager.getInstance().removeUrl(fileBean.url);
                        DownloadManager.getInstance().onDownloadCanceled(fileBean);
                        break;
                    case 128:
                        DownloadManager.getInstance().removeUrl(fileBean.url);
                        DownloadManager.getInstance().onDownloadEnd(fileBean);
                        break;
                }
            }
        }
        catch (Exception e)
        {
            // A malformed or missing payload ends here: the error is printed and the broadcast is
            // dropped.
            e.printStackTrace();
        }
    }

    public static void sendDownloadBroadcast(Context context, DownloadFileBean fileBean)
    {
        // The intent names this class as its component, and the bean travels as JSON under the
        // same extra key that onReceive reads.
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(fileBean));
        context.sendBroadcast(intent);
    }

}
