/*
 * Translucent share page with no title. startShareActivity copies the share text, URL, image,
 * type, image flag and target package and class name into an IntentBean. It serialises the bean to
 * JSON under "playmods_data", attaches the result listener as a binder, and launches this fragment
 * with an empty title.
 */
package app.login.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.bean.IntentBean;

import app.activity.launch.ActivityLauncher;
import app.login.share.OnShareResultListener;
import app.network.JsonParser;
import app.ui.holder.FrameHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.login.ui.ShareIntentPresenter;
import login.view.LoginPageView;

public class ShareFragment extends BaseRefreshBindingFragment<ShareIntentPresenter, FrameHolder> implements LoginPageView {

    @Override
    public String getPageName() {
        return "ShareFragment";
    }

    /**
     * 打开分享页面
     */
    public static void startShareActivity(Context context, String packageName, String className,
                                          String shareContent, String shareUrl, String shareImage,
                                          int type, boolean isShareImg, OnShareResultListener listener) {
        IntentBean bean = new IntentBean();
        bean.shareContent = shareContent;
        bean.shareUrl = shareUrl;
        bean.shareImage = shareImage;
        bean.type = type;
        bean.isShareImg = isShareImg;
        bean.packageName = packageName;
        bean.className = className;
        Intent intent = new Intent();
        // The bean travels as one JSON string rather than as separate extras, so the reading side
        // must parse it into the same shape.
        intent.putExtra("playmods_data", JsonParser.getInstance().toJson(bean));
        intent.putExtra("has_title", false);
        intent.putExtra("f_translucent", 1);
        ActivityLauncher.putBinder(intent, listener.asBinder());
        ActivityLauncher.startWithTitleIntent(context, ShareFragment.class, "", intent);
    }

    @Override
    public void onDestroy() {
        // Only defers to the superclass; nothing else is released here.
        super.onDestroy();
    }
}
