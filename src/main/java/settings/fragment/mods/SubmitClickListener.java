/*
 * Submits the free-text mod request: the click hides the soft keyboard for the page's activity,
 * then hands reading and submitting the input to a SubmitTextRunnable run through
 * LibApplication.runOnMainThread2.
 */
package settings.fragment.mods;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.util.InputMethodHelper;

/**
 * 提交点击事件
 */
public class SubmitClickListener implements View.OnClickListener {

    public final RequestModsDetailFragment fragment;

    public SubmitClickListener(RequestModsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodHelper.getInstance().hideKeyboardForActivity(RequestModsDetailFragment.getActivityForSubmit(fragment));
        LibApplication.instance.runOnMainThread2(new SubmitTextRunnable(this));
    }
}
