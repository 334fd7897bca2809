/*
 * Looks up several packages at once, with the reply kept as a raw String.
 */
package app.space.request;

import android.text.TextUtils;

import request.ObjectRequest;

public class SelectPackagesRequest extends ObjectRequest<String> {

    public SelectPackagesRequest() {

    }

    /**
     * Names are comma-joined, so ("a", "b") sends "a,b".
     */
    public void setPackageNames(String... packageNames) {
        params.packageNames = TextUtils.join(",", packageNames);
    }

    @Override
    public String getPath() {
        return "space/selectByPackageNames";
    }
}
