// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.http.ResponseInfo): the result of an upload.
package com.qiniu.android.http;

public class ResponseInfo {
    public static final int InvalidToken = -5;
    public static final int ZeroSizeFile = -6;
    public static final int FileNotFound = -3;
    public static final int NetworkError = -1;

    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    public boolean isNetworkBroken() {
        return statusCode == NetworkError;
    }

    public boolean isServerError() {
        return statusCode >= 500 && statusCode < 600;
    }

    public boolean isNotQiniu() {
        return false;
    }
}
