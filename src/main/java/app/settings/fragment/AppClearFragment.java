/*
 * Cache-clean page: a list of scan results under a size header, with a button that starts as a
 * stop button. The CacheCleanFragment presenter drives the page through showProgress,
 * showClearSize, showCleanFinished, showError and showEmpty. The title and content holders get
 * this fragment as their listener and report taps back through onDetailClick, onExpandToggled and
 * onItemChecked, which change the selection in the presenter. The button click reaches the
 * presenter's startClean through AppClearClickListener and the click aspect. initView also runs
 * da, whose AdAction annotation is passed to the ad aspect.
 */
package app.settings.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;

import ad.base.ActionSource;
import ad.base.AdType2;
import app.clear.holder.ClearContentHolder;
import app.clear.holder.ClearEmptyHolder;
import app.clear.holder.ClearSummaryHolder;
import app.clear.holder.ClearTitleHolder;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.tools.CacheCleanFragment;
import app.settings.view.SettingsView;
import app.aspect.AdAspect;
import app.base.ui.LinearRecycleFragment;
import app.ui.page.BasePresenter;
import app.util.FileUtils;
import app.recycler.list.BaseNewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.AppClearHolder;

import java.lang.annotation.Annotation;

public class AppClearFragment extends LinearRecycleFragment<CacheCleanFragment, BaseBean, AppClearHolder> implements SettingsView {
    /**
     * Built once in the static initializer. It describes the join point that da passes to the ad
     * aspect.
     */
    private static JoinPoint.StaticPart showAdStaticPart;
    /**
     * Cache for da's AdAction annotation. It is filled by reflection on the first da call and
     * reused afterwards.
     */
    private static Annotation showAdAnnotation;

    @Override
    public String getPageName() {
        return "AppClearFragment";
    }

    @Override
    public boolean isActionBarOnTop() {
        return false;
    }

    @Override
    public boolean isStateViewReady() {
        return false;
    }

    @Override
    public void onDetailClick(ClearInfo clearInfo) {
        // Skips missing entries and groups of size 0, so an empty group is never selected.
        if (clearInfo == null || clearInfo.size == 0) {
            return;
        }
        // Flips a 0/1 flag: 0 becomes |0-1| = 1 and 1 becomes |1-1| = 0. The new value is set
        // before the presenter sees the group.
        clearInfo.select = Math.abs(clearInfo.select - 1);
        this.presenter.toggleGroupSelection(clearInfo);
    }

    @Override
    public void onExpandToggled(ClearInfo clearInfo) {
        this.presenter.refreshOnItemChange(clearInfo);
    }

    @Override
    public void onItemChecked(ClearInfo clearInfo, int i) {
        // The index argument is not used; the presenter gets only the entry.
        this.presenter.toggleItemSelection(clearInfo);
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AppClearFragment.java", AppClearFragment.class);
        showAdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.settings.AppClearFragment", "", "", "", "void"), 74);
    }

    /**
     * Gives AppClearClickListener access to this fragment's presenter, which the listener casts
     * back to CacheCleanFragment.
     */
    public static BasePresenter getPresenter(AppClearFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void showClearSize(long size) {
        this.binding.clearSizeView.setClearSize(size);
    }

    @Override
    public void showProgress(int progress) {
        // STAGE_ALL (all three scans done) switches to the finished-scan state; the found total is computed twice, once
        // for the text and once for the size view.
        if (progress == CacheCleanFragment.STAGE_ALL) {
            this.binding.rootView.setBackgroundResource(R.drawable.shape_app_clear_bg_2);
            this.binding.clearButton.setText(R.string.playmods_text_app_clear_btn_clear);
            this.binding.clearSizeView.setText(R.string.playmods_text_app_clear_tip_clean_up);
            this.binding.clearInfo.setGravity(Gravity.CENTER);
            this.binding.clearInfo.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_were_found, FileUtils.formatSize(this.presenter.computeTotalSize())));
            showClearSize(this.presenter.computeTotalSize());
        } else if (progress < CacheCleanFragment.STAGE_ALL) {
            this.binding.clearSizeView.setText(R.string.playmods_text_app_clear_tip_recommended_cleaning);
        } else if (progress == 8) {
            this.binding.clearButton.setClickable(false);
        }
    }

    @Override
    public void showCleanFinished(long cleanedSize) {
        // Final state: the button and info text are hidden, and the size view shows the finish
        // icon with the cleaned size. The list becomes INVISIBLE rather than GONE, so it keeps its
        // space.
        this.binding.rootView.setBackgroundResource(R.drawable.shape_app_clear_bg_1);
        this.binding.clearButton.setVisibility(View.GONE);
        this.binding.clearSizeView.showFinishIcon();
        this.binding.clearSizeView.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_clean_up_end, FileUtils.formatSize(cleanedSize)));
        this.binding.clearInfo.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String msg) {
        // Does nothing while the fragment is not attached.
        if (isAdded()) {
            this.binding.clearInfo.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_notice_format, msg));
        }
    }

    @Override
    public void showEmpty() {
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemLayout(Context context, int i) {
        // View-type map shared with createViewHolder: 1 is the summary, 2 to 4 are group titles, 5
        // and 6 are content rows, 7 is the finish title, and anything else is a horizontal game
        // item. A change to a case here needs the same change there.
        switch (i) {
            case 1:
                return net.pro.playmods.R.layout.fragment_app_clear_title_no_select;
            case 2:
            case 3:
            case 4:
                return net.pro.playmods.R.layout.fragment_app_clear_title_has_select;
            case 5:
            case 6:
                return net.pro.playmods.R.layout.fragment_app_clear_content_item;
            case 7:
                return net.pro.playmods.R.layout.fragment_app_clear_finish_title;
            default:
                return net.pro.playmods.R.layout.layout_download_horizontal_item;
        }
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        switch (i) {
            case 1:
                return new ClearSummaryHolder(view, this.adapter);
            case 2:
            case 3:
            case 4:
                return new ClearTitleHolder(view, this.adapter).setListener(this);
            case 5:
            case 6:
                // Content holders get the presenter's selected install and large-file lists when
                // they are created.
                return new ClearContentHolder(view, this.adapter).setApkList(this.presenter.getSelectedInstalls()).setFileList(this.presenter.getSelectedLargeFiles()).setListener(this);
            case 7:
                return new ClearEmptyHolder(view, this.adapter);
            default:
                return new GameItemHorizontalHolder(view, this.adapter).setBackgroundRes(R.drawable.drawable_selector_transparent);
        }
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.recyclerView.setBackgroundResource(R.drawable.shape_white_round_10);
        this.actionBar.setVisibility(View.GONE);
        // The button starts labelled stop; showProgress relabels it to clear once STAGE_ALL
        // arrives.
        this.binding.clearButton.setText(R.string.playmods_text_app_clear_btn_stop);
        this.binding.clearButton.setOnClickListener(new AppClearClickListener(this));
        // Runs the ad action once for each view setup, after the button has been wired.
        da();
    }

    // The name is looked up by reflection below to read the AdAction annotation.
    @AdAction(adType = AdType2.INTERSTITIAL, configType = ActionSource.clean)
    public void da() {
        try {
            // The join point and the fragment are packed in the order AppClearAdInvoker reads
            // them, then passed to AdAspect.aroundAdAction together with the annotation.
            JoinPoint joinPoint = Factory.makeJP(showAdStaticPart, this, this);
            AdAspect aspect = AdAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AppClearAdInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = showAdAnnotation;
            // If da is renamed, getDeclaredMethod throws NoSuchMethodException, and the catch
            // passes it on unchecked.
            if (annotation == null) {
                annotation = AppClearFragment.class.getDeclaredMethod("da").getAnnotation(AdAction.class);
                showAdAnnotation = annotation;
            }
            aspect.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable undeclared$) {
            // Rethrows anything from the aspect or the reflection as it is, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Empty body, so when the ad aspect proceeds nothing more happens in this fragment.
     */
    public static final void onAdShown$$Invoked(AppClearFragment fragment, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T lets a checked Throwable leave without a throws clause. The
        // RuntimeException return type only lets callers write throw, because the method never
        // returns normally.
        throw (T) thrown;
    }
}
