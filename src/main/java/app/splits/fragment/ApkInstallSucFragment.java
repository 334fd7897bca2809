/*
 * Shows the install-success screen: the installed app's icon and label, a horizontal strip of
 * recommended games and an ad container. initView wires three listeners, for the recommend title,
 * the done button and the open button. Each listener holds this fragment and reaches back through
 * its public static accessors for the activity, presenter or finish call. Item clicks open game
 * details, onItemAction and onItemSelected add and remove an ad view, and showEmpty hides the
 * recommend section.
 */
package app.splits.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.splits.R;

import app.activity.launch.ActivityLauncher;
import app.ui.holder.ApkInstallSuccessBinding;
import app.recycler.list.BaseNewHolder;
import app.splits.adapter.GameInfoItemHolder;
import app.ui.page.BasePresenter;
import app.util.BrowserLauncher;
import app.util.Dimens;
import app.xapk.presenter.GameRecommendPresenter;
import app.xapk.view.GameRecommendView;
import app.base.ui.LinearRecycleFragment;

public class ApkInstallSucFragment extends LinearRecycleFragment<GameRecommendPresenter, GameInfoAndTagBean, ApkInstallSuccessBinding> implements GameRecommendView {

    // 供同包的点击监听访问基类成员
    public static Activity getActivityForAd(ApkInstallSucFragment fragment) {
        return fragment.activity;
    }

    public static void finishForClose(ApkInstallSucFragment fragment) {
        fragment.finishActivity();
    }

    public static Activity getActivityForOpen(ApkInstallSucFragment fragment) {
        return fragment.activity;
    }

    /**
     * Typed as BasePresenter, so the open listener must cast it to GameRecommendPresenter to read
     * the package name.
     */
    public static BasePresenter getPresenterForOpen(ApkInstallSucFragment fragment) {
        return fragment.presenter;
    }

    public static void startForPackage(Context context, String packageName) {
        Intent intent = new Intent();
        // Only the package name and a no-title flag travel in the intent; the empty string passed
        // below is the title.
        intent.putExtra("package_name", packageName);
        intent.putExtra("has_title", false);
        ActivityLauncher.startWithTitleIntent(context, ApkInstallSucFragment.class, "", intent);
    }

    @Override
    public void onItemAction(BaseBean baseBean, int i) {
        // Adds the bean's mNativeOrMrecView to the ad container; onItemSelected removes that same
        // view, so the two calls pair up per bean.
        this.binding.adContent.addView(baseBean.mNativeOrMrecView);
    }

    @Override
    public void showEmpty() {
        // Clears the list, then hides both the recommend title and the list so no empty strip
        // stays on screen.
        onClear();
        this.binding.recommendTitle.setVisibility(View.GONE);
        this.binding.recommendList.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(BaseBean baseBean) {
        this.binding.adContent.removeView(baseBean.mNativeOrMrecView);
    }

    @Override
    public void onItemClick(View view, int i, GameInfoAndTagBean bean) {
        super.onItemClick(view, i, bean);
        // Opens the detail page for the game's numeric id as a string.
        LibApplication.instance.openGameDetail(this.activity, String.valueOf(bean.getGame().id));
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.binding.recommendTitle.setOnClickListener(new ApkInstallSucAdClickListener(this));
        this.recyclerView.setPadding(Dimens.dp13, 0, 0, 0);
        // Both calls give a 13dp start inset and zero elsewhere; the relative form keeps the inset
        // at the start edge in right-to-left layouts.
        this.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        // Zero divider height, a 13dp divider width and no divider drawables, matching the
        // horizontal layout from createLayoutManager.
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setDividerWidthPx(Dimens.dp13);
        this.recyclerView.setHorizontalDrawable(null);
        this.recyclerView.setVerticalDrawable(null);
        this.binding.doneButton.setOnClickListener(new ApkInstallSucCloseClickListener(this));
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            // Looks up the package the presenter names; flags 0 request no extra package details.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.presenter.getPackageName(), 0);
            this.binding.icon.setImageDrawable(BrowserLauncher.getAppIcon(packageManager, packageInfo, true));
            this.binding.nameText.setText(BrowserLauncher.getAppLabel(packageManager, packageInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.openButton.setOnClickListener(new ApkInstallSucInstallClickListener(this));
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        return new GameInfoItemHolder(view, this.adapter);
    }

    @Override
    public int getItemLayout(Context context, int i) {
        return R.layout.fragment_apk_install_suc_item_layout;
    }

    @Override
    public String getPageName() {
        return "ApkInstallSucFragment";
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Horizontal and not reversed, so the recommended games scroll sideways from the start
        // edge.
        return new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
    }
}
