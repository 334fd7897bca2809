/*
 * Header for the request-success page whose title shows one of two strings according to a success
 * flag and whose click is handled by RequestModsSucHeaderClickListener. setOptionChecked stores
 * the package name and flag and calls reload, which redraws only once the binding exists; initView
 * attaches the listener and then reloads, so values set earlier still appear. The static access
 * methods expose the private fields and the activity to the listener.
 */
package app.ui.mods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;

import app.ui.packagedetail.PackageRelatedEmptyFragment;
import game.option.GameFilterView;
import app.ui.refresh.BaseRefreshBindingFragment;

import app.ui.holder.RequestModsHeaderHolder;

public class RequestModsSucHeaderFragment extends BaseRefreshBindingFragment<PackageRelatedEmptyFragment, RequestModsHeaderHolder> implements GameFilterView {
    /**
     * Defaults to false, so before setOptionChecked runs the title shows the search-recommend text
     * and a click takes the ad path.
     */
    private boolean isSuccess;
    private String packageName;

    public static boolean accessSuccess(RequestModsSucHeaderFragment requestModsSucHeaderFragment) {
        return requestModsSucHeaderFragment.isSuccess;
    }

    public static Activity accessActivity(RequestModsSucHeaderFragment requestModsSucHeaderFragment) {
        return requestModsSucHeaderFragment.activity;
    }

    public static String accessPackageName(RequestModsSucHeaderFragment requestModsSucHeaderFragment) {
        return requestModsSucHeaderFragment.packageName;
    }

    public static Activity accessAdActivity(RequestModsSucHeaderFragment requestModsSucHeaderFragment) {
        return requestModsSucHeaderFragment.activity;
    }

    @Override
    public void setOptionChecked(String packageName, boolean isSuccess) {
        this.packageName = packageName;
        this.isSuccess = isSuccess;
        reload();
    }

    /**
     * Shows the title for the current flag once the view exists; before that (the list page asks
     * while it builds its header, before this fragment has a presenter or a view) nothing is set,
     * and initView shows it.
     */
    public void reload() {
        if (this.binding != null && this.binding.titleText != null) {
            refreshData();
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        this.binding.titleText.setOnClickListener(new RequestModsSucHeaderClickListener(this));
        reload();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (this.isSuccess) {
            // True shows the same string that RecommendModsListFragment uses as its page title,
            // matching where a click then leads.
            this.binding.titleText.setText(R.string.playmods_190_request_mods_suc_header_title);
        } else {
            this.binding.titleText.setText(net.pro.playmods.R.string.playmods_text_game_search_recommend_title);
        }
    }

    @Override
    public int getContentLayoutId() {
        // Returns 0, so no layout resource id is supplied from here.
        return 0;
    }

    @Override
    public String getPageName() {
        return "RequestModsSucHeaderFragment";
    }

    @Override
    public boolean shouldReload() {
        return true;
    }
}
