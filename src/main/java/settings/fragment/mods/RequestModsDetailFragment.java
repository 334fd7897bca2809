/*
 * Hosts the mod request page: a game header, a grid of mod types, a free-text input and a submit
 * button. Same-package click listeners receive the fragment and reach its activity, presenter and
 * binding through the static accessors, while the presenter drives the view back through
 * showModInfo, showModMessage, showModTypes and showTip. initView wires the listeners and fills
 * the header from the presenter, and onDestroy undoes the ListenerDispatcher registration and
 * dismisses the dialogs registered for the activity.
 */
package settings.fragment.mods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import ad.base.ActionSource;
import ad.base.AdType2;
import app.activity.launch.ActivityLauncher;
import app.dialog2.FullscreenDialog;
import app.misc.ListenerDispatcher;
import app.modrequest.ModRequestPresenter;
import app.ui.contract.game.ModView;
import app.ui.holder.RequestModsHolder;
import app.ui.holder.RequestModsTypeHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.ViewUtils;

import java.util.List;

public class RequestModsDetailFragment extends BaseRefreshBindingFragment<ModRequestPresenter, RequestModsHolder> implements ModView {

    public static void launchEmpty(Context context) {
        ActivityLauncher.startWithTitle(context, RequestModsDetailFragment.class, "");
    }

    /**
     * A null bean falls back to an empty-titled launch; otherwise the game's id as a decimal
     * string, its name, icon, real package name and version code and name travel as intent extras
     * under the keys below.
     */
    public static void launchWithGame(Context context, GameInfoAndTagBean bean) {
        if (bean == null) {
            launchEmpty(context);
            return;
        }
        GameInfo game = bean.getGame();
        VersionInfo versionInfo = game.getVersionInfo();

        Intent intent = new Intent();
        intent.putExtra("_id", String.valueOf(game.id));
        intent.putExtra("app_name", game.name);
        intent.putExtra("image_url", versionInfo.icon);
        intent.putExtra("package_name", game.getRealPackageName());
        intent.putExtra("version_code", versionInfo.versionCode);
        intent.putExtra("version_name", versionInfo.versionName);

        ActivityLauncher.startWithIntent(context, RequestModsDetailFragment.class, intent);
    }

    // 供同包的点击监听访问页面成员
    public static void refreshContent(RequestModsDetailFragment fragment) {
        // Finishes the hosting activity rather than reloading anything; BackClickListener uses it
        // for the toolbar back icon.
        fragment.finishActivity();
    }

    /**
     * Several accessors return the same presenter or activity field; each is named for the
     * listener that calls it, so they are interchangeable.
     */
    public static Activity getActivityOf(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static ModRequestPresenter getPresenterForType(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static ModRequestPresenter getPresenterForType2(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static ModRequestPresenter getPresenterForLink(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static ModRequestPresenter getPresenterForAppSelect(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForSelect(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static ModRequestPresenter getPresenterForSelect(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForAdd(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForSubmit(RequestModsDetailFragment fragment) {
        return fragment.activity;
    }

    public static RequestModsHolder getBindingForInput(RequestModsDetailFragment fragment) {
        return fragment.binding;
    }

    public static ModRequestPresenter getPresenterForSubmit(RequestModsDetailFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void showModInfo(String url, String name, boolean showChoice) {
        // showChoice drives both the choice marker's visibility and whether the game row reacts to
        // clicks; the icon is loaded from url into iconView.
        binding.choiceView.setVisibility(showChoice ? View.VISIBLE : View.GONE);
        binding.gameLayout.setClickable(showChoice);
        binding.nameView.setText(name);
        new ImageLoader.ImageRequestBuilder().context(activity).model(url).imageView(binding.iconView).load();
    }

    @Override
    public void showTip(Context context, boolean show, int height) {
        // The spacer height is its minimum height, plus height while the tip is shown; e.g.
        // minimum 20 and height 300 give 320 when shown and 20 when hidden.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.marginView.getLayoutParams();
        int margin = binding.marginView.getMinimumHeight();
        if (show) {
            margin = margin + height;
        }
        // Returning when the height already matches skips a redundant relayout and the delayed
        // scroll.
        if (params.height == margin) {
            return;
        }
        params.height = margin;
        binding.marginView.setLayoutParams(params);
        // 最后滑动
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    binding.scrollView.scrollTo(0, binding.marginView.getTop());
                }
            }
        }, 250);
    }

    @Override
    public void showModTypes(List<ModItemTypeBean> beans) {

        // Each bean gets a freshly inflated type view with its own ModTypeClickListener, appended
        // to modGrid; the grid is not cleared first, so a repeated call adds another set.
        for (ModItemTypeBean bean : beans) {

            RequestModsTypeHolder typeHolder = new RequestModsTypeHolder();
            typeHolder.inflate(inflater);

            typeHolder.typeView.setText(bean.name);
            typeHolder.typeView.setOnClickListener(new ModTypeClickListener(this, bean));

            binding.modGrid.addView(typeHolder.typeView);

        }

    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

        binding.titleHolder.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.titleHolder.rootLayout.setNavigationIcon(R.drawable.icon_toolbar_back_white2);
        binding.titleHolder.rootLayout.setNavigationOnClickListener(new BackClickListener(this));

        // One listener serves both the choice marker and the whole game row, so either opens the
        // game-type dialog.
        AddAppClickListener addAppClickListener = new AddAppClickListener(this);
        binding.choiceView.setOnClickListener(addAppClickListener);
        binding.gameLayout.setOnClickListener(addAppClickListener);

        // A non-empty preset icon URL shows that game with showChoice false, which makes
        // gameLayout non-clickable; this has to come after setOnClickListener above, because
        // setting a click listener makes a view clickable again. Without a URL a placeholder icon
        // and prompt are shown.
        String iconUrl = presenter.getImageUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            showModInfo(iconUrl, presenter.getAppName(), false);
        } else {
            binding.iconView.setImageResource(R.drawable.icon_add_app);
            binding.nameView.setText(R.string.playmods_190_request_mods_detail_select_game);
            binding.choiceView.setVisibility(View.VISIBLE);
        }
        binding.choiceView.setVisibility(View.GONE);

        // The feedback text is the first string, a line break, then the second string colored blue
        // through ViewUtils.appendSpan; the whole view opens the feedback link.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(activity.getResources().getString(R.string.playmods_190_feedback_discord_1));
        builder.append("\n");
        ViewUtils.appendSpan(builder, new ForegroundColorSpan(activity.getResources().getColor(R.color.color_blue)), activity.getResources().getString(R.string.playmods_190_feedback_discord_2));
        binding.discordView.setText(builder);
        binding.discordView.setOnClickListener(new FeedbackClickListener(this));

        binding.submitButton.setOnClickListener(new SubmitClickListener(this));

        // 添加Dlg
        DialogManager.getInstance().addDialog(activity, new FullscreenDialog(activity));

        // Registration here is paired with removal in onDestroy, which also dismisses every dialog
        // DialogManager holds for this activity, including the fullscreen dialog added just above.
        ListenerDispatcher.getInstance().add(this);

        // 显示广告
        showAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerDispatcher.getInstance().remove(this);
        DialogManager.getInstance().dismissAll(activity);
    }

    @Override
    public void showModMessage(String packageName) {
        // Looks up the installed package; if it is not found the header is left unchanged,
        // otherwise the app's own label and icon replace it and the choice marker is shown.
        PackageInfo packageInfo = LibApplication.instance.getPackageInfo(packageName);
        if (packageInfo == null) {
            return;
        }
        binding.choiceView.setVisibility(View.VISIBLE);
        binding.nameView.setText(LibApplication.instance.getAppLabel(packageInfo));
        binding.iconView.setImageDrawable(LibApplication.instance.loadAppIcon(packageInfo));
    }

    @AdAction(adType = AdType2.INTERSTITIAL, configType = ActionSource.mod_request)
    public void showAd() {
        // 广告由 @AdAction 切面展示
    }

    @Override
    public String getPageName() {
        return "RequestModsDetailFragment";
    }

    @Override
    public boolean isPermissionRequired() {
        return false;
    }
}
