/*
 * Test screen that shows one banner slot plus the device's name, model, brand and manufacturer.
 * initData wires this fragment's BannerAdPresenter to the activity, the handler and a listener
 * that puts loaded views into the ad container, then starts loading. onDestroy tears the presenter
 * down.
 */
package ad.banner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import ad.base.AdType2;
import app.activity.launch.ActivityLauncher;
import app.ui.holder.BannerTestHolder;
import app.ui.refresh.BaseRefreshBindingFragment;

/**
 * Banner广告测试Fragment，展示Banner广告位并测试加载和交互。
 */
public class BannerTestFragment extends BaseRefreshBindingFragment<BannerState, BannerTestHolder>
        implements BannerContract {

    private BannerAdPresenter bannerPresenter = new BannerAdPresenter();

    public static void launch(Context context) {
        ActivityLauncher.startWithTitle(context, BannerTestFragment.class, "测试Banner");
    }

    @Override
    public void initData() {
        super.initData();
        // All setters must run before start, because every loadAdAt step checks activity, position
        // and listener, and every callback posts to this handler.
        bannerPresenter
                .setActivity(activity)
                .setHandler(handler)
                .setPosition(AdType2.BANNER)
                .setListener(new BannerListenerAdapter() {
            @Override
            public void onAdHidden(View adView) {
                binding.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(View adView) {
                // Each loaded callback adds one more view; nothing here removes earlier ones from
                // the container.
                binding.adContainer.addView(adView);
                binding.adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                // Failure hides the container; a later successful load adds a view and makes it
                // visible again.
                binding.adContainer.setVisibility(View.GONE);
            }
        });
        loadBanner();

        // 显示机型信息
        String deviceName = Settings.Global.getString(activity.getContentResolver(), "device_name");
        binding.model1Text.setText(deviceName);
        binding.model2Text.setText(Build.MODEL);
        binding.model3Text.setText(Build.BRAND);
        binding.model4Text.setText(Build.MANUFACTURER);
    }

    /**
     * 触发Banner广告加载
     */
    private void loadBanner() {
        this.bannerPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's listener, so callbacks already posted skip the binding once the
        // fragment is destroyed.
        if (this.bannerPresenter != null) {
            this.bannerPresenter.onDestroy();
        }
    }

    @Override
    public String getPageName() {
        return "BannerTestFragment";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
