package app.sdk;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.io.File;

import app.channel.reader.ChannelData;
import app.channel.reader.ChannelReader;

/**
 * The distribution channel written into the installed APK's signing block. It is read once; an APK
 * without a channel gives an empty name.
 */
public class ChannelInfo {

    private static volatile ChannelInfo instance;

    private String channelName;

    private ChannelInfo() {
    }

    public static ChannelInfo getInstance() {
        if (instance == null) {
            synchronized (ChannelInfo.class) {
                if (instance == null) {
                    instance = new ChannelInfo();
                }
            }
        }
        return instance;
    }

    public synchronized String getChannelName() {
        if (channelName == null) {
            ChannelData data = ChannelReader.readChannel(new File(LibApplication.instance.getApplicationInfo().sourceDir));
            channelName = data == null || TextUtils.isEmpty(data.getChannel()) ? "" : data.getChannel();
        }
        return channelName;
    }
}
