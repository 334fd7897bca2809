/*
 * View for an XAPK file list: list callbacks plus file selection, found files, end of scan,
 * install clicks and clicks on an item's child views.
 */
package app.xapk.view;

import android.view.View;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.list.ListPresenterView;
import app.xapk.callback.XApkFileCallback;

public interface XApkFileView extends ListPresenterView<XApkFileBean>, XApkFileCallback {

    void onFileFound(XApkFileBean xApkFileBean);

    void onInstallItemClick(XApkFileBean xApkFileBean);

    void onScanFinished();

    void onItemChildClick(View itemView, int pos, XApkFileBean bean);

}
