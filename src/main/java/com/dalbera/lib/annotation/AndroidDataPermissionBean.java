package com.dalbera.lib.annotation;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The package whose Android/data (or Android/obb) folder an @AndroidDataPermission method needs,
 * and the state of the request for it. It travels to the permission page as JSON.
 */
public class AndroidDataPermissionBean {

    public String packageName;
    public boolean isData;
    public boolean isArchive;
    public String path;
    public Uri uri;
    public Uri requestUri;
    public boolean isExists;

    public AndroidDataPermissionBean() {
    }

    public AndroidDataPermissionBean(String packageName) {
        this.packageName = packageName;
    }

    public String toJSONString() {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", packageName);
            json.put("isData", isData);
            json.put("isArchive", isArchive);
            json.put("path", path);
            json.put("uri", uri == null ? null : uri.toString());
            json.put("requestUri", requestUri == null ? null : requestUri.toString());
            json.put("isExists", isExists);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void writeJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            packageName = json.optString("packageName", null);
            isData = json.optBoolean("isData");
            isArchive = json.optBoolean("isArchive");
            path = json.optString("path", null);
            String uriText = json.optString("uri", null);
            uri = TextUtils.isEmpty(uriText) ? null : Uri.parse(uriText);
            String requestUriText = json.optString("requestUri", null);
            requestUri = TextUtils.isEmpty(requestUriText) ? null : Uri.parse(requestUriText);
            isExists = json.optBoolean("isExists");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
