/*
 * Runs the feedback form. The user picks a problem type from radio buttons built out of the
 * presenter's list, may name a target app, attaches screenshots in up to three slots and a log
 * file, and enters a contact. FeedbackPresenter holds the form's state: package name, local flag,
 * package info, photo paths and log path. This fragment mirrors that state into the views of
 * FeedbackHolder, which initView fills by calling attach. Clicks go through the listener classes
 * in this package, which reach the private methods through the static helpers.
 */
package app.memorysearch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

import app.auth.AuthManager;
import app.base.ui.TitleFragment;
import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.host.util.StoragePathUtils;
import app.host.util.ToastUtils;
import app.util.ImageLoader;
import app.problem.model.ProblemType;
import app.ui.holder.FeedbackHolder;
import app.ui.holder.VsFeedbackQuestionItemBinding;
import app.ui.page.BasePresenter;
import app.ui.filecallbacks.ScreenshotListener;
import app.util.DisplayHelper;
import feedback.apps.FeedbackPresenter;
import ui.list.ArchiveListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends TitleFragment<FeedbackPresenter> implements ArchiveListView {
    /**
     * Holds the form's views; its fields are read by every method below, so holder.attach in
     * initView has to have run first.
     */
    private FeedbackHolder holder = new FeedbackHolder();

    /**
     * The static helpers below give the listener classes in this package access to this fragment's
     * activity, its presenter and its private methods.
     */
    public static Activity fragmentActivity(FeedbackFragment fragment) {
        return fragment.activity;
    }

    public static void doSubmitFeedback(FeedbackFragment fragment) {
        fragment.submitFeedback();
    }

    public static BasePresenter presenterOf(FeedbackFragment fragment) {
        return fragment.presenter;
    }

    public static Activity hostActivity(FeedbackFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter screenshotPresenter(FeedbackFragment fragment) {
        return fragment.presenter;
    }

    public static void doRefreshLogFile(FeedbackFragment fragment) {
        fragment.refreshLogFile();
    }

    /**
     * Checks the form in three steps and sends only when all of them pass: a problem type is
     * checked, some text is entered when that type is the other type, and the contact is either
     * empty or contains '@'. Each failure shows its own toast and returns without sending.
     */
    private void submitFeedback() {
        RadioButton radioButton = null;
        // Linear scan that stops at the first checked child. Every child of questionGroup is cast
        // to RadioButton, so the group may hold only the radio buttons that showArchives adds.
        int i = 0;
        while (true) {
            if (i >= holder.questionGroup.getChildCount()) {
                break;
            }
            RadioButton child = (RadioButton) holder.questionGroup.getChildAt(i);
            if (child.isChecked()) {
                radioButton = child;
                break;
            }
            i++;
        }
        if (radioButton == null) {
            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_vs_feedback_choice_question_type);
            return;
        }
        String otherQuestion = holder.otherQuestionInput.getText().toString().trim();
        // showArchives stored the ProblemType as the button's tag.
        ProblemType problemType = (ProblemType) radioButton.getTag();
        if (problemType.isOtherType() && TextUtils.isEmpty(otherQuestion)) {
            ToastUtils.getInstance().showShortToast(getString(R.string.playmods_250_toast_vs_feedback_input_comment));
            return;
        }
        String email = holder.emailInput.getText().toString().trim();
        // An empty contact is accepted. Otherwise "a@b" is sent, while "abc" shows the contact
        // toast.
        if (email.length() <= 0 || email.contains("@")) {
            presenter.sendFeedback(problemType.id, otherQuestion, email);
        } else {
            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_vs_feedback_contract_empty);
        }
    }

    /**
     * Looks up the log file for the presenter's package and stores its path. An empty path is
     * stored when there is no package, no file, or a file of at most one byte, and setLogFile
     * shows the matching toast.
     */
    private void refreshLogFile() {
        if (TextUtils.isEmpty(presenter.getPackageName())) {
            setLogFile("");
            return;
        }
        File logFile = StoragePathUtils.getLogFile(presenter.getPackageName());
        // Example: a 1-byte file counts as empty, while a 2-byte file is selected.
        if (!logFile.exists() || logFile.length() <= 1) {
            setLogFile("");
        } else {
            setLogFile(logFile.getAbsolutePath());
        }
    }

    /**
     * Stores the target in the presenter, then shows it in the game row. A non-local package is
     * looked up among the installed app data for its icon path and name. A local one takes its
     * icon and label from packageInfo. When neither source has data, only the empty text stays
     * visible.
     */
    private void bindTarget(String packageName, PackageInfo packageInfo, boolean isLocal) {
        presenter.setPackageName(packageName);
        presenter.setLocal(isLocal);
        presenter.setPackageInfo(packageInfo);
        // The non-local branch returns on both paths, so the default comment text at the end is
        // set only for local targets.
        if (!isLocal) {
            AppData installAppData = UIApp.getInstance().getInstallAppData(packageName);
            if (installAppData != null) {
                new ImageLoader.ImageRequestBuilder().context(this.activity).model(installAppData.iconPath).placeholder(R.mipmap.ic_launcher).imageView(holder.gameIcon).load();
                holder.gameNameText.setText(installAppData.name);
                holder.gameEmptyText.setVisibility(View.GONE);
                holder.gameIcon.setVisibility(View.VISIBLE);
                holder.gameNameText.setVisibility(View.VISIBLE);
                return;
            }
            holder.gameEmptyText.setVisibility(View.VISIBLE);
            holder.gameIcon.setVisibility(View.GONE);
            holder.gameNameText.setVisibility(View.GONE);
            return;
        }
        if (packageInfo != null) {
            new ImageLoader.ImageRequestBuilder().context(this.activity).model(PackageUtils.getAppIcon(packageInfo)).placeholder(R.mipmap.ic_launcher).imageView(holder.gameIcon).load();
            holder.gameNameText.setText(PackageUtils.getAppLabel(packageInfo));
            holder.gameEmptyText.setVisibility(View.GONE);
            holder.gameIcon.setVisibility(View.VISIBLE);
            holder.gameNameText.setVisibility(View.VISIBLE);
        } else {
            holder.gameEmptyText.setVisibility(View.VISIBLE);
            holder.gameIcon.setVisibility(View.GONE);
            holder.gameNameText.setVisibility(View.GONE);
        }
        holder.otherQuestionInput.setText(R.string.text_vs_feedback_default);
    }

    /**
     * Records the path in the presenter and reflects it in the upload row. A non-empty path shows
     * the selected label and a success toast. An empty path clears the label and shows the
     * empty-log toast.
     */
    private void setLogFile(String path) {
        presenter.setLogPath(path);
        if (!TextUtils.isEmpty(path)) {
            holder.uploadLogSelectText.setText(R.string.text_vs_feedback_upload_log_selected);
            ToastUtils.getInstance().showShortToast(R.string.toast_select_log_file_success);
            return;
        }
        holder.uploadLogSelectText.setText("");
        ToastUtils.getInstance().showShortToast(R.string.toast_log_file_empty);
    }

    @Override
    public void showArchives(List<ProblemType> problemTypes) {
        // Ids start at 2 and rise by one per item: the first ProblemType gets id 2 and the second
        // gets 3.
        int i = 1;
        for (ProblemType problemType : problemTypes) {
            VsFeedbackQuestionItemBinding questionItemBinding = new VsFeedbackQuestionItemBinding();
            questionItemBinding.inflate(inflater);
            RadioButton radioButton = questionItemBinding.radioButton;
            int nextId = i + 1;
            radioButton.setId(nextId);
            questionItemBinding.radioButton.setText(problemType.name);
            questionItemBinding.radioButton.setTag(problemType);
            // Each button fills the group's width and has a 10 dp top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayHelper.getInstance().dpToPx(10.0f);
            holder.questionGroup.addView(questionItemBinding.radioButton, layoutParams);
            i = nextId;
        }
        // For a local target the last problem type is checked in advance. With an empty list the
        // index is -1, and the catch swallows the failure that follows, leaving nothing checked.
        try {
            if (this.presenter.isLocal()) {
                ((RadioButton) holder.questionGroup.getChildAt(problemTypes.size() - 1)).setChecked(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showEmpty() {
        // Lays out the three screenshot slots from the presenter's photo paths. Each filled slot
        // shows its photo, the slot after the last photo gets null as an empty slot, and the slots
        // beyond that are made invisible. Example: with one path, slot 1 shows it, slot 2 is
        // visible and empty, and slot 3 is invisible. With three or more paths, only the first
        // three are shown.
        ArrayList<String> photoPaths = presenter.getPhotoPaths();
        int size = photoPaths.size();
        holder.picture1Binder.rootLayout.setVisibility(View.VISIBLE);
        if (size == 0) {
            holder.picture1Binder.rootLayout.showImage(null);
            holder.picture2Binder.rootLayout.setVisibility(View.INVISIBLE);
            holder.picture3Binder.rootLayout.setVisibility(View.INVISIBLE);
        } else if (size == 1) {
            holder.picture1Binder.rootLayout.showImage(photoPaths.get(0));
            holder.picture2Binder.rootLayout.showImage(null);
            holder.picture2Binder.rootLayout.setVisibility(View.VISIBLE);
            holder.picture3Binder.rootLayout.setVisibility(View.INVISIBLE);
        } else if (size == 2) {
            holder.picture1Binder.rootLayout.showImage(photoPaths.get(0));
            holder.picture2Binder.rootLayout.showImage(photoPaths.get(1));
            holder.picture3Binder.rootLayout.showImage(null);
            holder.picture2Binder.rootLayout.setVisibility(View.VISIBLE);
            holder.picture3Binder.rootLayout.setVisibility(View.VISIBLE);
        } else {
            holder.picture1Binder.rootLayout.showImage(photoPaths.get(0));
            holder.picture2Binder.rootLayout.showImage(photoPaths.get(1));
            holder.picture3Binder.rootLayout.showImage(photoPaths.get(2));
            holder.picture2Binder.rootLayout.setVisibility(View.VISIBLE);
            holder.picture3Binder.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_feedback;
    }

    @Override
    public void initData() {
        super.initData();
        // bindTarget is skipped when no package name is set yet, so the game row is left as the
        // layout made it.
        String packageName = presenter.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            bindTarget(packageName, presenter.getPackageInfo(), presenter.isLocal());
        }
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        holder.attach(view);
        // Each listener keeps this fragment and reaches its private methods through the static
        // helpers above.
        holder.gameSelectLayout.setOnClickListener(new InstallGameClickListener(this));
        holder.submitButton.setOnClickListener(new SubmitClickListener(this));
        // Every child of screenshotSelector is cast to ResourceScreenshotItemLayout and gets an
        // identical listener.
        for (int i = 0; i < holder.screenshotSelector.getChildCount(); i++) {
            ((ResourceScreenshotItemLayout) holder.screenshotSelector.getChildAt(i)).setOnResourceScreenshotAction(new ScreenshotListener() {
                @Override
                public void onReload() throws NoSuchMethodException {
                    // Hands the host activity and the presenter's current photo path list to the
                    // photo chooser.
                    UIApp.getInstance().startChoicePhotoActivity(FeedbackFragment.hostActivity(FeedbackFragment.this), 3, ((FeedbackPresenter) FeedbackFragment.screenshotPresenter(FeedbackFragment.this)).getPhotoPaths(), null);
                }

                @Override
                public void onScreenshotAdded(ResourceScreenshotItemLayout screenshotLayout) {

                }

                @Override
                public void onUrlChanged(String imagePath) {
                    ((FeedbackPresenter) FeedbackFragment.presenterOf(FeedbackFragment.this)).getPhotoPaths().remove(imagePath);
                    FeedbackFragment.this.showEmpty();
                }
            });
        }
        holder.uploadLayout.setOnClickListener(new LogFileClickListener(this));
        // First draw of the slots; with no photos, only slot 1 is shown, and it is empty.
        showEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the game chooser rebinds the target as a non-local app.
        if (resultCode == Activity.RESULT_OK && requestCode == FeedbackChoiceAppFragment.REQUEST_INSTALL_GAME && data != null) {
            // The chooser returns only a package name, so packageInfo is null and bindTarget takes
            // the non-local path through the installed app data.
            bindTarget(data.getStringExtra("package_name"), null, false);
        }
    }

    @Override
    public void onHide() {
        // An empty email field is filled with the signed-in user name, if there is one.
        if (holder.emailInput.getText().length() > 0) {
            return;
        }
        String userName = AuthManager.getInstance().getUserName();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        holder.emailInput.setText(userName);
    }

    @Override
    public void onShow() {

    }

    @Override
    public String getPageName() {
        return "VSFeedbackFragment";
    }
}
