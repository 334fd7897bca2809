package app.feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.widget.feedback.FeedbackImageIcon;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PhotoChoiceResultListener;
import app.model.AppSettingItemIconBean;
import app.model.FeedbackType;
import app.ui.holder.AppFeedbackHolder;
import app.ui.holder.FeedbackTypeItemHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ImageLoader;
import app.util.ToastUtils;
import f1.u.e.f.feedback.FeedbackPresenter;
import f1.u.e.f.view.feedback.FeedbackView;
import user.cache.FeedbackCache;

import java.util.List;

/**
 * The feedback form: a question type, a description, up to three pictures and a contact email,
 * about the app or about the game it was opened for.
 */
public class AppFeedbackFragment extends BaseRefreshBindingFragment<FeedbackPresenter, AppFeedbackHolder> implements FeedbackView {

    private static final int MAX_IMAGES = 3;

    public static void startFeedback(Context context) {
        ActivityLauncher.startWithTitle(context, AppFeedbackFragment.class, LibApplication.instance.getString(R.string.playmods_250_dlg_feedback));
    }

    /**
     * Opens the form about one game; the extras are the ones FeedbackPresenter reads.
     */
    public static void startFeedbackWithInfo(Context context, String gameId, String iconUrl, int versionCode, String versionName, String gameName) {
        Intent intent = new Intent();
        intent.putExtra("_id", gameId);
        intent.putExtra("image_url", iconUrl);
        intent.putExtra("version_code", versionCode);
        intent.putExtra("version_name", versionName);
        intent.putExtra("app_name", gameName);
        ActivityLauncher.startWithTitleIntent(context, AppFeedbackFragment.class, LibApplication.instance.getString(R.string.playmods_250_dlg_feedback), intent);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        if (TextUtils.isEmpty(presenter.getAppName())) {
            binding.appInfoLayout.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(presenter.getAppName());
            new ImageLoader.ImageRequestBuilder().context(activity).model(presenter.getImageUrl())
                    .imageView(binding.iconView).load();
        }
        for (int i = 0; i < binding.imageContentTab.getChildCount(); i++) {
            FeedbackImageIcon icon = (FeedbackImageIcon) binding.imageContentTab.getChildAt(i);
            icon.setOnFeedbackIconRemoveListener((removed, bean) -> presenter.removeImage(bean));
            icon.setOnClickListener(v -> pickImages());
        }
        binding.emailChoiceHolder.root.bindEditText(binding.contactInput);
        binding.submitButton.setOnClickListener(v -> submit());
        presenter.setImagePaths(new java.util.ArrayList<String>());
    }

    @Override
    public void initData() {
        super.initData();
        FeedbackCache.getInstance().loadFeedbackTypes();
    }

    private void pickImages() {
        LibApplication.instance.selectLocalPhotos(activity, presenter.getImagePaths(), MAX_IMAGES,
                new PhotoChoiceResultListener.PhotoChoiceResultStub() {
                    @Override
                    public void onPhotosChosen(final List<String> paths) {
                        post(() -> presenter.setImagePaths(paths));
                    }
                });
    }

    private void submit() {
        String content = binding.destInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_201_pay_fill_in_your_question);
            return;
        }
        presenter.commitFeedback(content, binding.contactInput.getText().toString().trim());
    }

    @Override
    public void showFeedbackTypes(List<FeedbackType> list) {
        binding.questionContent.removeAllViews();
        for (final FeedbackType type : list) {
            final FeedbackTypeItemHolder holder = new FeedbackTypeItemHolder().inflate(getLayoutInflater());
            holder.typeText.setText(type.name);
            holder.typeText.setOnClickListener(v -> {
                for (int i = 0; i < binding.questionContent.getChildCount(); i++) {
                    binding.questionContent.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
                presenter.setFeedbackType(type);
            });
            binding.questionContent.addView(holder.getRootView());
        }
    }

    /**
     * The pictures fill the slots from the start; the first empty slot is the add tile.
     */
    @Override
    public void showImagePaths(List<AppSettingItemIconBean> list) {
        int max = binding.imageContentTab.getChildCount();
        int size = Math.min(list.size(), max);
        for (int i = 0; i < max; i++) {
            FeedbackImageIcon icon = (FeedbackImageIcon) binding.imageContentTab.getChildAt(i);
            if (i < size) {
                icon.setVisibility(View.VISIBLE);
                icon.setIconItems(list, i);
                icon.setAppSettingItemIconBean(list.get(i));
            } else {
                icon.setVisibility(i == size ? View.VISIBLE : View.INVISIBLE);
                icon.setAppSettingItemIconBean(null);
            }
        }
    }

    @Override
    public void showPackageName(String name) {
        binding.titleText.setText(name);
    }

    /**
     * Makes room under the form while the keyboard is up, so the contact field stays in view.
     */
    @Override
    public void showTip(Context context, boolean show, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomMargin.getLayoutParams();
        params.height = show ? height : 0;
        binding.bottomMargin.setLayoutParams(params);
    }

    @Override
    public String getPageName() {
        return "AppFeedbackFragment";
    }
}
