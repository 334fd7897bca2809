/*
 * View contract for FeedbackPresenter: it shows the picked images, the available feedback types
 * and the chosen package name, and it also takes the base list and tip callbacks.
 */
package f1.u.e.f.view.feedback;

import app.callback.view.TipShower;
import app.list.BaseListCallback;
import app.model.AppSettingItemIconBean;
import app.model.FeedbackType;

import java.util.List;

public interface FeedbackView extends BaseListCallback, TipShower {

    void showImagePaths(List<AppSettingItemIconBean> list);

    void showFeedbackTypes(List<FeedbackType> list);

    void showPackageName(String name);
}
