/*
 * Builds view intents that carry a route path in the data URI under a custom scheme and a
 * ResumeVSBean extra under the key "data", then passes them to ActivityLauncher. Each static entry
 * point fills a new bean with only the fields its route needs. It then adds one path segment
 * through RouteBuilder, attaches the bean and calls launch. Path segments and query parameters go
 * into the Uri.Builder first, and launch sets the scheme and builds the URI last, so every change
 * to the URI must happen before launch.
 */
package com.dalbera.plugin.virtual_host.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.plugin.virtual_space.bean.ResumeVSBean;

import app.ui.launch.ActivityLauncher;

public class PM2VSResumeActivity extends TransparentActivity {

    private static final String PATH_INSTALL_BY_DOWNLOAD = "/install_by_download";

    private static final String PATH_INSTALL_FROM_PACKAGE_INFO = "/install_from_package_info";

    private static final String KEY_DATA = "data";

    /**
     * Keeps the intent and the Uri.Builder apart until launch joins them, so the intent has no
     * data URI before then.
     */
    public static class RouteBuilder {

        public Intent intent = new Intent(Intent.ACTION_VIEW);

        public Uri.Builder uriBuilder = new Uri.Builder();

        public Context context;

        public RouteBuilder(Context context) {
            this.context = context;
        }

        public RouteBuilder appendPathSegment(String path) {
            // Drops one leading slash, so "/install_by_download" becomes the single segment
            // "install_by_download". appendPath encodes the segment and adds its own separator, so
            // an inner slash, as in "a/b", is percent-encoded instead of splitting the path. A
            // null path throws at startsWith.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            uriBuilder.appendPath(path);
            return this;
        }

        public RouteBuilder putParcelableExtra(String name, Parcelable value) {
            intent.putExtra(name, value);
            return this;
        }

        // Opens the collected path under the custom scheme
        public void launch() {
            // The scheme is set only here, so a builder that is never launched never gets one. No
            // authority is set, so the built URI has just the scheme and the path.
            uriBuilder.scheme("pmpro_2_foza");
            intent.setData(uriBuilder.build());
            ActivityLauncher.startIntent(context, intent);
        }
    }

    /**
     * Sends only the title and package name under the install_from_package_info path. The bean's
     * apkPath, icon and versionName stay null.
     */
    public static void resumeInstallFromPackageInfo(Context context, String title, String packageName) {
        ResumeVSBean bean = new ResumeVSBean();
        bean.title = title;
        bean.packageName = packageName;
        new RouteBuilder(context)
                .appendPathSegment(PATH_INSTALL_FROM_PACKAGE_INFO)
                .putParcelableExtra(KEY_DATA, bean)
                .launch();
    }

    /**
     * Also sends the downloaded APK path, icon and version name, so the receiver has what
     * ResumeVSBean.buildInstallParams reads.
     */
    public static void resumeInstallByDownload(Context context, String title, String packageName, String apkPath, String icon, String versionName) {
        ResumeVSBean bean = new ResumeVSBean();
        bean.title = title;
        bean.packageName = packageName;
        bean.apkPath = apkPath;
        bean.icon = icon;
        bean.versionName = versionName;
        new RouteBuilder(context)
                .appendPathSegment(PATH_INSTALL_BY_DOWNLOAD)
                .putParcelableExtra(KEY_DATA, bean)
                .launch();
    }

    /**
     * Comes back to the page the route names for the app.
     */
    public static void start(Context context, String packageName, String route) {
        // Only the package name is set. The route is whatever path the caller passes, with one
        // leading slash removed.
        ResumeVSBean bean = new ResumeVSBean();
        bean.packageName = packageName;
        new RouteBuilder(context)
                .appendPathSegment(route)
                .putParcelableExtra(KEY_DATA, bean)
                .launch();
    }

    /**
     * As start, with the app's name and the launch id and process id of the run in the route.
     */
    public static void startWithExtras(Context context, String packageName, String route, String appName, String launchId, String pid) {
        ResumeVSBean bean = new ResumeVSBean();
        bean.packageName = packageName;
        bean.title = appName;
        RouteBuilder builder = new RouteBuilder(context)
                .appendPathSegment(route)
                .putParcelableExtra(KEY_DATA, bean);
        // RouteBuilder has no method for query parameters, so they go straight onto its public
        // uriBuilder. This must happen before launch, or they miss the built URI.
        builder.uriBuilder.appendQueryParameter("launch_id", launchId).appendQueryParameter("pid", pid);
        builder.launch();
    }
}
