/*
 * Share page. restoreState reads the share description from JSON and an optional result binder.
 * initData hands the content to the chosen share target, and the page finishes once the share is
 * judged done. It is judged done when the page returns to the foreground after a pause, or after
 * 1.5 seconds if no pause has happened. Either path calls onShareResult, which notifies the caller
 * before finishing.
 */
package app.login.ui;

import android.os.Bundle;
import android.os.IBinder;

import com.dalbera.lib.bean.IntentBean;

import app.activity.launch.ActivityLauncher;
import app.login.share.OnShareResultListener;
import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.util.BrowserLauncher;
import login.view.LoginPageView;

public class ShareIntentPresenter extends BasePresenter<LoginPageView> implements OnShareResultListener {
    private static final int SHARE_REQUEST_CODE = 192;

    public IntentBean shareIntent;
    public OnShareResultListener shareCallback;
    /**
     * Set on the first pause, meaning another screen took over; it is read by onResume and by the
     * delayed check.
     */
    public boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the share target
        if (this.resumed) {
            this.onShareResult();
        }
    }

    @Override
    public void onShareResult() {
        // Exceptions from the remote listener are swallowed so that finish still runs.
        if (this.shareCallback != null) {
            try {
                this.shareCallback.onShareResult();
            } catch (Exception e) {
            }
        }
        this.finish();
    }

    @Override
    public void initData() {
        super.initData();
        try {
            BrowserLauncher.shareContent(this.activity,
                    this.shareIntent.packageName, this.shareIntent.className,
                    this.shareIntent.shareContent, this.shareIntent.shareUrl,
                    this.shareIntent.shareImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finish anyway if the share target never took over the screen
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A pause has already happened, so onResume will report the result; the delayed
                // check therefore does nothing.
                if (ShareIntentPresenter.this.resumed) return;
                ShareIntentPresenter.this.onShareResult();
            }
        }, 1500L);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        String data = bundle.getString("playmods_data");
        this.shareIntent = JsonParser.getInstance().fromJson(data, IntentBean.class);
        IBinder actionBinder = ActivityLauncher.getBinder(bundle);
        if (actionBinder != null) {
            this.shareCallback = OnShareResultListener.Stub.asInterface(actionBinder);
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
