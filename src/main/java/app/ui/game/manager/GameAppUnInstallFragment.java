/*
 * Lists installed apps grouped under letter headers, with a side letter index kept in sync both
 * ways. Scrolling highlights the letter of the first visible row, and picking a letter scrolls to
 * the position InstalledPackageCache records for it. The fragment registers with AppInstallTracker
 * in initView and unregisters in onDestroy. Any install or uninstall reloads the whole list.
 */
package app.ui.game.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.LinearRecycleFragment;
import app.analytics.AppInstallTracker;
import app.recycler.list.BaseNewHolder;
import app.support2.InstalledPackageCache;
import app.download.holder.GameAppUninstallItemHolder;
import app.download.holder.LetterItemHolder;
import app.download.ApkInfoPresenter;
import download.ApkInfoView;

import com.dalbera.android.bean.common.ApkInfoBean;

import app.ui.holder.AppUninstallHolder;

import net.pro.playmods.R;

public class GameAppUnInstallFragment extends LinearRecycleFragment<ApkInfoPresenter, ApkInfoBean, AppUninstallHolder> implements ApkInfoView {

    @Override
    public void onScrolledDelta(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolledDelta(recyclerView, dx, dy);
        // Reads the first visible row; if the list is empty this index is -1 and nothing is read.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ApkInfoBean apkInfoBean = items.get(position);
        // The letter follows the first visible row, whether header or app, and the letter listener
        // is set again on every scroll event.
        binding.letterView.setCharSelect(apkInfoBean.letter);
        binding.letterView.setOnLetterChangeListener(this);
    }

    @Override
    public void installApp(String packageName) {
        refreshData();
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        recyclerView.setDividerHeight(0.0f);
        AppInstallTracker.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInstallTracker.getInstance().remove(this);
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // View type 1 is a letter header and every other type is an app row; getItemLayout below
        // must keep the same split.
        if (1 != viewType) {
            return new GameAppUninstallItemHolder(view, this.adapter);
        }
        return new LetterItemHolder(view, this.adapter);
    }

    @Override
    public void onLetterChanged(String letter) {
        // Offset 0 puts the first row for that letter at the very top of the list.
        layoutManager.scrollToPositionWithOffset(InstalledPackageCache.getInstance().getPosition(letter), 0);
    }

    @Override
    public void uninstallApp(String packageName) {
        refreshData();
    }

    @Override
    public int getRefreshTargetId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameAppUnInstallFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        if (1 != viewType) {
            return R.layout.fragment_app_uninstall_item;
        }
        return R.layout.fragment_app_uninstall_title;
    }
}
