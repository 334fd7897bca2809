/*
 * Lists languages in a linear recycler and switches the app language when a row is tapped. Every
 * row uses the same item layout and a LanguageViewHolder with this fragment set as its listener.
 * Availability checks asked of the view are answered by LanguagePresenter.
 */
package app.settings.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;
import com.dalbera.lib.settings.R;

import app.activity.launch.ActivityLauncher;
import app.base.ui.LinearRecycleFragment;
import app.recycler.list.BaseNewHolder;
import app.settings.adapter.LanguageViewHolder;
import app.ui.contract.LanguageView;
import app.ui.holder.RecycleViewBinding;
import app.ui.presenter.LanguagePresenter;

public class LanguageSetFragment extends LinearRecycleFragment<LanguagePresenter, LanguageBean, RecycleViewBinding> implements LanguageView {

    public static void startLanguageSetPage(Context context) {
        ActivityLauncher.startWithTitle(context, LanguageSetFragment.class
                , LibApplication.instance.getString(R.string.playmods_text_settings_language));
    }

    @Override
    public void onItemClick(View view, int position, LanguageBean languageBean) {
        // super runs first, so the base click handling happens even when the row is already
        // selected.
        super.onItemClick(view, position, languageBean);
        // 不需要点击
        if (view.isSelected()) return;
        // Reached only for a row whose view is not selected, so tapping a selected row applies
        // nothing; the bean's lang field is what gets applied.
        LibApplication.instance.applyLanguage(languageBean.lang);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Top padding only; left, right and bottom are set to zero, replacing any padding the
        // layout gave the recycler.
        int paddingTop = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        recyclerView.setPadding(0, paddingTop, 0, 0);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        // The holder gets the shared adapter and this fragment as its listener.
        LanguageViewHolder holder = new LanguageViewHolder(view, adapter);
        holder.setListener(this);
        return holder;
    }

    @Override
    public int getItemLayout(Context context, int i) {
        // Every view type i gets the same row layout.
        return R.layout.fragment_language_item;
    }

    @Override
    public boolean isLanguageAvailable(String language) {
        // Delegates to the presenter; this fragment keeps no language state of its own.
        return presenter.isLanguageAvailable(language);
    }

    @Override
    public String getPageName() {
        return "LanguageSetFragment";
    }
}
