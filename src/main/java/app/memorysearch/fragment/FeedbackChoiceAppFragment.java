/*
 * Shows a list of apps for the user to pick from and hands the chosen package name back to the
 * page that opened it. launchInstallGame opens this page for a result under REQUEST_INSTALL_GAME.
 * A tap on a row puts that row's packageName into the "package_name" extra, sets RESULT_OK and
 * closes the activity. FeedbackFragment.onActivityResult then reads the extra back.
 */
package app.memorysearch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.RecycleFragment;
import app.download.task.AppData;
import app.ui.launch.ActivityLauncher;
import app.virtualspace.ui.feedback.FeedbackAppAdapter;
import app.virtualspace.ui.feedback.FeedbackAppItemHolder;
import feedback.apps.AppListPresenter;

import java.util.HashMap;

public class FeedbackChoiceAppFragment extends RecycleFragment<AppListPresenter, AppData, FeedbackAppAdapter> {
    /**
     * Request code that ties this page's result to its caller; FeedbackFragment rebinds its target
     * only when a result carries this code.
     */
    public static final int REQUEST_INSTALL_GAME = 403;
    private HashMap<String, FeedbackAppItemHolder> itemMap = new HashMap<>();

    public static final void launchInstallGame(Activity activity) {
        // The feedback page checks this request code in onActivityResult.
        ActivityLauncher.startPageForResultTitled(activity, FeedbackChoiceAppFragment.class, UIApp.getInstance().getString(R.string.playmods_250_text_vs_feedback_choice_install_game), REQUEST_INSTALL_GAME);
    }

    @Override
    public void onItemClick(View itemView, int position, AppData data) {
        Intent intent = new Intent();
        // The key must match the one FeedbackFragment.onActivityResult reads with getStringExtra,
        // or the caller receives null.
        intent.putExtra("package_name", data.packageName);
        // The caller ignores any code but RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        // Registers this fragment with the adapter so that row taps reach onItemClick.
        adapter.setItemClickListener(this);
        recyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public String getPageName() {
        return "VSFeedBackChoiceAppFragment";
    }
}
