/*
 * Carries one install request: the package name that keys events, the local file path, the
 * download record, the report data and the package name given to the loader.
 */
package app.download2;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.setting.ReportInfoBean;

public class DownloadTask {
    public String packageName;
    public String filePath;
    public DownloadFileBean downloadFile;
    public ReportInfoBean reportInfo;
    public String realPkgName;
}
