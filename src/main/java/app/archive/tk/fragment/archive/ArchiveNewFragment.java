/*
 * Shows the newest shared archives with a row of type filter tabs and a search bar. It sends
 * download, use and game-start actions through the statistics aspect. initView binds the header
 * views, the tab listener and the search tap; initData registers with ArchiveManager and selects
 * the first tab; onDestroy unregisters. G3, u5 and startGame each build a join point, pack their
 * arguments into an invoker closure and pass it, with the method's @StatisticMethod annotation, to
 * StatisticAspect.aroundStatistic. When proceeded, the closures call the static invoke methods,
 * which reach gotoDownload, useArchive and launchGame in the base class.
 */
package app.archive.tk.fragment.archive;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.tk.adapter.ArchiveUserDownItemAdapter;
import app.contract.base.ProgressView;
import app.catalog.fragment.search.TypedSearchFragment;
import app.archive.util.ArchiveManager;
import app.aspect.StatisticAspect;
import app.callback4.ViewHolderBinder;
import app.ui.page.BasePresenter;
import app.ui.holder.ArchiveTopHolder;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ArchiveNewFragment extends BaseArchiveFragment<TypedSearchFragment,ArchiveUserDownItemAdapter> implements ProgressView {

    /**
     * There is one descriptor and cached annotation per intercepted method. The descriptors are
     * set by the static block; each annotation is looked up on the first call of its method.
     */
    private static JoinPoint.StaticPart gotoDownloadJoinPoint;
    private static Annotation gotoDownloadAnnotation;
    private static JoinPoint.StaticPart gotoUseJoinPoint;
    private static Annotation gotoUseAnnotation;
    private static JoinPoint.StaticPart startGameJoinPoint;
    private static Annotation startGameAnnotation;

    /**
     * A value of -1 means no tab has been chosen yet, so the first selection sets the keyword
     * without refreshing.
     */
    private int selectedTab = -1;

    private ArchiveTopHolder views = new ArchiveTopHolder();

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("TkArchiveNewFragment.java", ArchiveNewFragment.class);
        gotoDownloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.archive.TkArchiveNewFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 86);
        gotoUseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.archive.TkArchiveNewFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 92);
        startGameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.archive.TkArchiveNewFragment", "", "", "", "void"), 98);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_archive_top_layout;
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveManager.getInstance().add(this);
        // Selects the first filter tab, which is index 0 of filterTypes.
        views.headerHolder.subTabLayout.setSelectView(0);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        views.attach(view);
        views.headerHolder.subTabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View clickView, int position, Integer data) {
                try{
                    // The row is scrolled so the tab just before the chosen one sits at the left
                    // edge. Tab 0, or a missing child, scrolls to x = 0. Example: choosing tab 2
                    // scrolls to child 1's left coordinate.
                    int x = 0;
                    if (data.intValue() != 0 ) {
                        View view = views.headerHolder.subTabLayout.getChildAt(data.intValue() - 1);
                        if (view != null) {
                            x = view.getLeft();
                        }
                    }
                    views.headerHolder.tabScroll.scrollTo(x, 0);
                    // data must be 0 to 3 to index filterTypes. Any other value throws, and the
                    // catch below swallows it, leaving the keyword unchanged.
                    String type = filterTypes[data.intValue()];
                    presenter.setKeyword(type);
                    // The first selection only stores the keyword; later ones also reload.
                    // Example: selectedTab starts at -1, so picking tab 0 sets the keyword without
                    // a refresh, and then picking tab 1 refreshes.
                    if (selectedTab != -1) {
                        onRefresh();
                    }
                    selectedTab = data.intValue();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap on the search bar opens the archive search screen through ArchiveNewClickListener.
        views.headerHolder.searchLayout.setOnClickListener(new ArchiveNewClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initData.
        ArchiveManager.getInstance().remove(this);
    }

    // The body runs through the statistics aspect.
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击下载）")
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // The join point carries this object as both this and target, plus the context and
            // bean as arguments.
            JoinPoint joinPoint = Factory.makeJP(gotoDownloadJoinPoint, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // The indexes must match GotoDownloadInvoker.run: fragment, context, bean, join point.
            Object[] args = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoDownloadInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoDownloadAnnotation;
            if (annotation == null) {
                // The lookup uses the name G3 and its exact parameter types. Renaming G3 or
                // changing its signature makes getDeclaredMethod throw NoSuchMethodException,
                // which rethrow passes to the caller.
                annotation = ArchiveNewFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoDownloadAnnotation = annotation;
            }
            // The aspect decides whether the closure runs; proceeding leads to invokeGotoDownload
            // and then gotoDownload.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（进入游戏）")
    public void startGame() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startGameJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // The closure state holds only the fragment and the join point, which matches
            // StartGameInvoker's indexes.
            ProceedingJoinPoint proceedingJoinPoint = new StartGameInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = startGameAnnotation;
            if (annotation == null) {
                annotation = ArchiveNewFragment.class.getDeclaredMethod("startGame").getAnnotation(StatisticMethod.class);
                startGameAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击使用）")
    public void u5(Context context, ArchiveBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(gotoUseJoinPoint, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, bean, joinPoint};
            // The indexes match GotoUseInvoker. Proceeding ends in useArchive, the same call the
            // base u5 makes.
            ProceedingJoinPoint proceedingJoinPoint = new GotoUseInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoUseAnnotation;
            if (annotation == null) {
                annotation = ArchiveNewFragment.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoUseAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getPageName() {
        return "TkArchiveNewFragment";
    }

    /**
     * These static entry points are what the invoker closures call once the aspect proceeds. The
     * join point argument is ignored.
     */
    public static final void invokeGotoDownload(ArchiveNewFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint)
    {
        fragment.gotoDownload(context, bean);
    }

    public static final void invokeGotoUse(ArchiveNewFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint)
    {
        fragment.useArchive(context, bean);
    }

    public static final void invokeStartGame(ArchiveNewFragment fragment, JoinPoint joinPoint)
    {
        // This calls launchGame rather than startGame, so the statistics aspect is not entered a
        // second time.
        fragment.launchGame();
    }

    /**
     * These static accessors let code outside the instance read fragment state. For example,
     * ArchiveNewClickListener gets the host activity through getHostActivity.
     */
    public static BasePresenter getPresenter(ArchiveNewFragment fragment)
    {
        return fragment.presenter;
    }

    public static ArchiveTopHolder getViews(ArchiveNewFragment fragment)
    {
        return fragment.views;
    }

    public static int getSelectedTab(ArchiveNewFragment fragment)
    {
        return fragment.selectedTab;
    }

    public static int setSelectedTab(ArchiveNewFragment fragment,int newTabId)
    {
        // Returns the value it has just assigned.
        return fragment.selectedTab = newTabId;
    }

    public static Activity getHostActivity(ArchiveNewFragment fragment)
    {
        return fragment.activity;
    }

    public static String[] getFilterTypes(){
        return filterTypes;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the keyword for each tab position, indexed directly by the tab's data value.
     */
    private static String[] filterTypes = new String[]{"","both","human","building"};

}
