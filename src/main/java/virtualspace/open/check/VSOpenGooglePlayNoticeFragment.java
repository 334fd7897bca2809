/*
 * Short-lived transparent page for Play Store packages. openGooglePlayNotice launches it in
 * TransparentActivity with the package name. As soon as its view is built, it passes the package
 * to StartHelper.startFromActivity and finishes its own activity.
 */
package virtualspace.open.check;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.activity.TransparentActivity;

import app.base.ui.TitleFragment;
import app.ui.launch.ActivityLauncher;
import app.vspace.launch.PackageInfoFragment;
import app.config7.StartHelper;

public class VSOpenGooglePlayNoticeFragment extends TitleFragment<PackageInfoFragment> {
    private void showGooglePlayNotice() {
        StartHelper.startFromActivity(activity, presenter.getPackageName());
    }

    public static void openGooglePlayNotice(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setClass(context, TransparentActivity.class);
        intent.putExtra("has_title", false);
        intent.putExtra("package_name", packageName);
        ActivityLauncher.launchWithIntent(context, VSOpenGooglePlayNoticeFragment.class, intent);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        showGooglePlayNotice();
        // Finishing right after the start call means the page shows nothing of its own.
        // StartHelper still receives the activity before it finishes.
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "VSOpenGooglePlayNoticeFragment";
    }
}
