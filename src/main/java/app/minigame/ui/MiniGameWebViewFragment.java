/*
 * Shows a mini game page in a web view and asks before the user leaves it. finishPage and the
 * isLazyLoad override both lead to showLeaveDialog, and startWebView starts the fragment in a
 * titled host activity with the url in its intent.
 */
package app.minigame.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.minigame.view.MiniGameSubView;
import app.presenter.minigame.MiniGameCategoryPresenter;
import app.ui.fragment2.WebViewBaseFragment;
import app.ui.holder.WebViewHolder;

import net.pro.playmods.R;

@SuppressLint("SetJavaScriptEnabled")
public class MiniGameWebViewFragment extends WebViewBaseFragment<MiniGameCategoryPresenter, WebViewHolder> implements MiniGameSubView {
    @Override
    public void finishPage() {
        showLeaveDialog();
    }

    // goes back in the web history if possible, otherwise asks before leaving
    @Override
    public boolean isLazyLoad() {
        // A missing binding or webView is treated like an empty history, so the dialog is shown
        // instead of going back.
        if (binding == null || webView == null || !webView.canGoBack()) {
            showLeaveDialog();
        } else {
            webView.goBack();
        }
        // Returns true on every path.
        return true;
    }

    private void showLeaveDialog() {
        // Builds the notice dialog: the confirm listener dismisses it and finishes the host
        // activity, while the cancel listener only dismisses it.
        new NoticeDialog.Builder(activity)
                .setCancel(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title))
                .setTitle(LibApplication.instance.getResources().getString(R.string.playmods_text_leave_mini_game))
                .setThird(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_yes))
                .setConfirm(LibApplication.instance.getResources().getString(R.string.playmods_dlg_prompt_no))
                .setConfirmListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
    }

    public static void startWebView(Context context, String url, String pageTitle) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // "flag" is set to true on every launch.
        intent.putExtra("flag", true);
        // has_title is true only for a non-empty pageTitle; null or "" gives false.
        intent.putExtra("has_title", !TextUtils.isEmpty(pageTitle));
        ActivityLauncher.startWithTitleIntent(
                context,
                MiniGameWebViewFragment.class,
                pageTitle,
                intent);
    }

    @Override
    public String getPageName() {
        return "MiniGameWebViewFragment";
    }
}
