package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.dalbera.android.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a game's download button shows: open, update or download by the installed version, and a
 * download cut off by the app's end coming back paused.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStatusTest {

    private final List<String> shown = new ArrayList<>();

    @Test
    public void theInstalledVersionDecidesBetweenOpenAndUpdate() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.tiletown";
        installed.versionCode = 100;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        DownloadHelper.updateStatusByVersion(bean("https://example.com/tiletown-100.apk", "com.example.tiletown", 100), new Recorder());
        DownloadHelper.updateStatusByVersion(bean("https://example.com/tiletown-120.apk", "com.example.tiletown", 120), new Recorder());
        DownloadHelper.updateStatusByVersion(bean("https://example.com/skyracer.apk", "com.example.skyracer", 7), new Recorder());

        assertEquals("[idle 129, idle 130, idle 1]", shown.toString());
    }

    @Test
    public void aDownloadRunningWhenTheAppEndedComesBackPaused() {
        DownloadFileBean running = bean("https://example.com/skyracer-7.apk", "com.example.skyracer", 7);
        running.status = DownloadFileBean.TYPE_DOWN_RUNNING;
        DownloadManager.getInstance().insertDownload(running);

        DownloadManager.getInstance().restoreDownloads();
        DownloadHelper.updateStatusByVersion(bean(running.url, running.pkgName, 7), new Recorder());

        assertEquals("[paused 16]", shown.toString());
    }

    private static DownloadFileBean bean(String url, String pkgName, int versionCode) {
        DownloadFileBean bean = new DownloadFileBean();
        bean.url = url;
        bean.pkgName = pkgName;
        bean.versionCode = versionCode;
        bean.versionName = String.valueOf(versionCode);
        return bean;
    }

    private class Recorder extends EmptyDownloadListener {
        @Override
        public void onDownloadIde(DownloadFileBean bean) {
            shown.add("idle " + bean.status);
        }

        @Override
        public void onDownloadPaused(DownloadFileBean bean) {
            shown.add("paused " + bean.status);
        }
    }
}
