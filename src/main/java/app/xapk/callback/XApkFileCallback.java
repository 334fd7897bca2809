/*
 * Receives the list position and bean of a chosen XAPK file.
 */
package app.xapk.callback;

import com.dalbera.lib.splits.bean.XApkFileBean;

public interface XApkFileCallback {

    void onFileSelected(int pos, XApkFileBean bean);
}
