/*
 * Page that shows a recommend list for one package with a button that reports the result back.
 * startRecommendMods packs the package name, a false title_linear flag and a binder into an intent
 * and opens this fragment through ActivityLauncher with an empty title. initView styles the action
 * bar and list and wires the button to RecommendModsClickListener, whose click ends in
 * onRecommendResult.
 */
package app.ui.mods;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;

import app.game.preregister.TorsanorListFragment;
import app.ui.packagedetail.PackageRelatedListFragment;
import game.option.GameOptionListView;
import app.activity.launch.ActivityLauncher;

import app.ui.holder.RequestModsRecommendBinding;

public class RecommendModsFragment extends TorsanorListFragment<PackageRelatedListFragment, RequestModsRecommendBinding> implements GameOptionListView {
    public static void startRecommendMods(Context context, String packageName, IBinder binder) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("package_name", packageName);
        ActivityLauncher.putBinder(intent, binder);
        ActivityLauncher.startWithTitleIntent(context, RecommendModsFragment.class, "", intent);
    }

    /**
     * Forwards to the presenter, which tells the caller's listener and closes the page.
     */
    @Override
    public void onRecommendResult() {
        this.presenter.onRecommendResult();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Color 0 is fully transparent in Android's ARGB ints, so the action bar shows whatever
        // lies behind it.
        this.actionBar.setBackgroundColor(0);
        this.binding.recommendList.recyclerView.setBackgroundResource(R.drawable.shape_white_top_round_13);
        this.binding.recommendButton.setOnClickListener(new RecommendModsClickListener(this));
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_toolbar_back_white2;
    }

    @Override
    public IBinder asBinder() {
        // Returns null, so this view itself offers no binder; the binder given to
        // startRecommendMods travels in the intent instead.
        return null;
    }

    @Override
    public String getPageName() {
        return "RecommendModsFragment";
    }

    @Override
    public boolean isPermissionRequired() {
        return false;
    }
}
