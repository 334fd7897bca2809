/*
 * List view of APK info beans that also reacts to letter-index changes and to app install events,
 * so one implementer handles all three.
 */
package download;

import app.plugin.lifecycle.AppInstallListener;
import app.list.ListPresenterView;

import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.android.widget.text.CustomLetterView;

public interface ApkInfoView extends ListPresenterView<ApkInfoBean>, CustomLetterView.OnLetterChangeListener, AppInstallListener {
}
