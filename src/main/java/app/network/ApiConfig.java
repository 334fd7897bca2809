package app.network;

import app.analytics.SettingConfigHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Where the API is: the base URL comes from the settings (the debug page switches it); hosts are
 * written as base URLs ending in "/app/".
 */
public class ApiConfig {

    /**
     * The built-in API hosts.
     */
    public static final List<String> HOST_LIST = Arrays.asList("http://api.service.example/app/");

    private static final String APP_PATH = "app/";

    public static String getApiBaseUrl() {
        return SettingConfigHelper.getInstance().getBaseUrl();
    }

    /**
     * A host as typed ("10.0.0.2:8080") becomes a URL ("http://10.0.0.2:8080").
     */
    public static String formatHost(String input) {
        String host = input.trim();
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://" + host;
        }
        return host;
    }

    /**
     * A host or URL becomes the API base URL on it, e.g. "api.example" gives "http://api.example/app/";
     * a base URL stays as it is.
     */
    public static String toAppBaseUrl(String host) {
        String url = formatHost(host);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (!url.endsWith("/" + APP_PATH)) {
            url = url + APP_PATH;
        }
        return url;
    }

    /**
     * The download URL of a game version, without the version id that is appended to it.
     */
    public static String getApkVersionUrl() {
        return getApiBaseUrl() + "game/version/download/";
    }

    /**
     * The download URL of the app's latest release.
     */
    public static String getReleaseDownloadUrl() {
        return getApiBaseUrl() + "content/release/download";
    }
}
