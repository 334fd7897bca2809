/*
 * Reports the granted and denied permission lists, then overall completion.
 */
package app.plugin.ads;

import java.util.List;

public interface PermissionListener {

    void onPermissionsResult(List<String> granted, List<String> denied, boolean allGranted);

    void onCompleted(boolean success);
}
