/*
 * Base for the singleton resume handlers. Each one names the path it serves through getPath, using
 * one of the three constants here, and acts on the activity and ResumeVSBean in resume.
 */
package app.core.plugin.space.ui.scheme.resume;

import android.app.Activity;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.bean.ResumeVSBean;

import app.listener.registry.ListenerRegistry;

public abstract class ResumeScheme<T> extends ListenerRegistry<T> {

    public static final String PATH_PICTURE_SELECT = "/picture_select";
    public static final String PATH_INSTALL_PACKAGE_INFO = "/install_from_package_info";
    public static final String PATH_INSTALL_DOWNLOAD = "/install_by_download";

    public abstract void resume(Activity activity, ResumeVSBean bean, Uri data);

    public abstract String getPath();
}
