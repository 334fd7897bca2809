/*
 * APK manager page whose three text buttons copy the APK to the SD card, share it, or reset the
 * presenter. Each button has its own listener, which routes the click through the TaskExecutor
 * click aspect before it calls the matching on...ButtonClick method here.
 */
package app.settings.fragment;

import android.view.LayoutInflater;
import android.view.View;

import app.tools.ApkCopyFragment;
import app.ui.refresh.BaseRefreshBindingFragment;

import app.ui.holder.ApkManagerHolder;

public class ApkManagerFragment extends BaseRefreshBindingFragment<ApkCopyFragment, ApkManagerHolder> {
    @Override
    public String getPageName() {
        return "ApkManagerFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.copySdcardText.setOnClickListener(new FirstClickListener(this));
        binding.shareText.setOnClickListener(new SecondClickListener(this));
        binding.hotPointText.setOnClickListener(new ThirdClickListener(this));
    }

    public void onFirstButtonClick() {
        presenter.copyApkToSdCard();
    }

    public void onSecondButtonClick() {
        presenter.shareApk();
    }

    public void onThirdButtonClick() {
        presenter.reset();
    }
}
