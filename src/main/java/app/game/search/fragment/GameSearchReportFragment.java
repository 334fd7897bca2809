/*
 * Lets a user report a game the search did not find, using a form with name, company and contact
 * fields. The submit button goes through ReportClickListener back to submitReport, which requires
 * a name and then hands all three values to the presenter. openTellUsPage starts this fragment in
 * a titled host with an empty intent.
 */
package app.game.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.ui.search.GameReportFragment;
import app.activity.launch.ActivityLauncher;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ToastUtils;
import app.ui.holder.GameSearchReportBinding;

public class GameSearchReportFragment extends BaseRefreshBindingFragment<GameReportFragment, GameSearchReportBinding> {


    @Override
    public String getPageName() {
        return "GameSearchReportFragment";
    }

    public static void openTellUsPage(Context context) {
        ActivityLauncher.startWithTitleIntent(context, GameSearchReportFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_game_tell_us),
                new Intent());
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        onClear();
        binding.submitButton.setOnClickListener(new ReportClickListener(this));
    }

    public void submitReport() {
        String gameName = binding.nameInput.getText().toString();
        // Only the name is required; an empty name shows a toast and nothing is submitted, while
        // company and contact may be empty strings.
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_search_report_name_empty);
            return;
        }

        String gameCompany = binding.companyInput.getText().toString();
        String gameContact = binding.contactInput.getText().toString();
        // Values are passed exactly as typed, with no trimming, so a name made only of spaces
        // passes the check above.
        presenter.showReportSuccessAndFinish(gameName, gameCompany, gameContact);
    }
}
