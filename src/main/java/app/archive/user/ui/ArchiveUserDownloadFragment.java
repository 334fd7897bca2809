/*
 * Shows the signed-in user's downloaded archives as a list under an inflated header, and reloads
 * it when the login state changes or an archive event arrives. initData registers the fragment
 * with the application observer and with two dispatchers under one fixed key, and onDestroy
 * removes those same three registrations. The download, use, delete and start-game actions each
 * build a join point and hand an invoker closure to StatisticAspect's around advice. When that
 * closure runs, it calls a static invoke method or showDeleteDialog, which does the real work.
 * Signatures are built in the static block, and each annotation is looked up by reflection once
 * and then cached in a static field.
 */
package app.archive.user.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.ArchiveUserHeaderLayout;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import archive.helper.action.ArchiveItemDispatcher;
import archive.helper.action.ArchiveUpdateDispatcher;
import app.tk.adapter.ArchiveUserDownItemAdapter;
import app.contract.ext.DetailView;
import app.tk.archive.dialog.ConfirmDialog;
import app.archive.tk.fragment.archive.BaseArchiveFragment;
import app.catalog.fragment.share.ShareFragment;
import app.aspect.StatisticAspect;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.ui.page.BasePresenter;
import app.util.DialogManager;

public class ArchiveUserDownloadFragment<Presenter extends ShareFragment> extends BaseArchiveFragment<Presenter, ArchiveUserDownItemAdapter> implements DetailView {

    /**
     * Join-point descriptors set once by initJoinPoints. Each is paired with an annotation cache
     * that starts null and is filled on the first call of the matching wrapper.
     */
    private static JoinPoint.StaticPart delArchiveSignature;
    private static Annotation delArchiveAnnotation;
    private static JoinPoint.StaticPart gotoDownloadSignature;
    private static Annotation gotoDownloadAnnotation;
    private static JoinPoint.StaticPart gotoUseSignature;
    private static Annotation gotoUseAnnotation;
    private static JoinPoint.StaticPart startGameSignature;
    private static Annotation startGameAnnotation;

    /**
     * Null until initView inflates it, so refreshData and onDataSuccess must not run before
     * initView.
     */
    public ArchiveUserHeaderLayout headerLayout;

    static {
        // Runs at class load, so every signature field is set before any wrapper passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Loads only when logged in. Otherwise it clears the list and switches the header to state 3
     * instead of requesting data.
     */
    @Override
    public void refreshData() {
        if (LibApplication.instance.isLoggedIn()) {
            headerLayout.onStateChanged(1);
            super.refreshData();
        } else {
            onClear();
            headerLayout.onStateChanged(3);
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // Runs first because the following lines use adapter and recyclerView. The fragment then
        // registers itself as the adapter's listener.
        super.initView(view, inflater);
        adapter.setListener(this);

        // Inflated with no parent and then added to the list as a header view. getHeaderLayoutId
        // lets a subclass pick its own layout, and the share fragment does so.
        headerLayout = (ArchiveUserHeaderLayout) inflater.inflate(getHeaderLayoutId(), null);
        recyclerView.addHeaderView(headerLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // All three registrations pass this fragment as the listener. onDestroy must remove each
        // one with the same key, or the registrations outlive the fragment.
        LibApplication.instance.addObserver(this);
        ArchiveUpdateDispatcher.getInstance().addForKey("com.tocaboca.tocalifeworld", this);
        ArchiveItemDispatcher.getInstance().addForKey("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibApplication.instance.removeObserver(this);
        ArchiveUpdateDispatcher.getInstance().removeForKey("com.tocaboca.tocalifeworld", this);
        ArchiveItemDispatcher.getInstance().removeForKey("com.tocaboca.tocalifeworld", this);
    }

    /**
     * Any state change from the application observer triggers a full reload, which checks the
     * login again.
     */
    @Override
    public void onStateChanged(int state) {
        refreshData();
    }

    @Override
    public boolean isUnzipping() {
        // Returning true makes onShared insert new items into this list itself instead of
        // deferring to the base class. The share subclass returns false.
        return true;
    }

    @Override
    public String getPageName() {
        return "TkArchiveUserDownloadFragment";
    }

    @Override
    public void onArchiveItem(ArchiveBean archiveBean) {
        // Removes the bean by equals and redraws the whole list. If that removal leaves the list
        // empty (for example, one row before and zero after), retry is called.
        items.remove(archiveBean);
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            retry();
        }
    }

    // The statistic aspect wraps the call; the actual work happens in invokeGotoDownload.
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u4e0b\u8f7d\uff08\u70b9\u51fb\u4e0b\u8f7d\uff09")
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // The join point carries this fragment as both this and target, plus both arguments.
            // The state array holds the same values in the order GotoDownloadInvoker reads them: 0
            // fragment, 1 context, 2 bean, 3 join point.
            JoinPoint joinPoint = Factory.makeJP(gotoDownloadSignature, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoDownloadInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoDownloadAnnotation;
            // The first call reads the annotation from this class's G3 by reflection and stores it
            // in the static field. Later calls skip the lookup.
            if (annotation == null) {
                annotation = ArchiveUserDownloadFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoDownloadAnnotation = annotation;
            }
            // The closure, and so downloadGame, runs only when the advice proceeds.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the advice or the reflective lookup, checked or not, leaves
            // unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u4e0b\u8f7d\uff08\u70b9\u51fb\u4f7f\u7528\uff09")
    public void u5(Context context, ArchiveBean bean) {
        try {
            // Same wrapping as G3, but with the use signature and GotoUseInvoker, which ends in
            // useArchive. u5 declares no checked exception, yet sneakyThrow still lets one
            // through.
            JoinPoint joinPoint = Factory.makeJP(gotoUseSignature, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoUseInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoUseAnnotation;
            if (annotation == null) {
                annotation = ArchiveUserDownloadFragment.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoUseAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Read by initView when it inflates the header, so overriding it changes which header a
     * subclass shows.
     */
    public int getHeaderLayoutId() {
        return R.layout.tk_main_archive_user_down_header_layout;
    }

    @Override
    public Presenter createPresenter() {
        // Unchecked cast: the new ShareFragment is returned as the Presenter type parameter.
        return (Presenter) new ShareFragment<>();
    }

    @Override
    public void onShared(String pkg, ArchiveBean item) {
        // With isUnzipping true, an empty list triggers a full refreshData so the header state is
        // set again. Otherwise the item goes to position 0 and only that insertion is announced.
        // Example: with three rows, the new item becomes row 0 and the old rows move to 1 through
        // 3.
        if (isUnzipping()) {
            if (items.isEmpty()) {
                refreshData();
            } else {
                items.add(0, item);
                adapter.notifyItemInserted(0);
            }
        } else {
            super.onShared(pkg, item);
        }
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<ArchiveBean>> data) {
        super.onDataSuccess(data);
        // Runs after super.onDataSuccess has handled the response, and passes true to the header
        // when the list then holds no items.
        headerLayout.setLoginState(items.isEmpty());
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u4e0b\u8f7d\uff08\u70b9\u51fb\u5220\u9664\uff09")
    public void a1(ArchiveBean archiveBean) throws NoSuchMethodException {
        try {
            // Same pattern as G3, but with the delete signature and a three-slot state {fragment,
            // bean, join point} that DeleteArchiveInvoker reads. The closure ends in
            // showDeleteDialog, so no further action happens until the dialog is confirmed.
            JoinPoint joinPoint = Factory.makeJP(delArchiveSignature, this, this, archiveBean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, archiveBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DeleteArchiveInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = delArchiveAnnotation;
            if (annotation == null) {
                annotation = ArchiveUserDownloadFragment.class.getDeclaredMethod("a1", ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                delArchiveAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so the delete closure can call it with the fragment passed in. It builds a confirm
     * dialog with the notice text and the cancel and sure icons on zero backgrounds, then queues
     * it through DialogManager for the fragment's activity. On confirm, the bean is passed to the
     * presenter's shareArchive; the presenter is reached through getPageHost and cast to
     * ShareFragment.
     */
    public static final void showDeleteDialog(final ArchiveUserDownloadFragment fragment, final ArchiveBean archiveBean, JoinPoint joinPoint) {
        BaseAlertDialog dialog = new ConfirmDialog(fragment.activity)
                .setMessageText(LibApplication.instance.getResources().getString(R.string.playmods_tk_dlg_del_archive_notice))
                .setLeftIcon(R.drawable.icon_tk_cancel)
                .setLeftBackground(0)
                .setRightIcon(R.drawable.icon_tk_sure)
                .setRightBackground(0);
        dialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog alertDialog) {
                ((ShareFragment) getPageHost(fragment)).shareArchive(archiveBean);
            }
        });
        DialogManager.getInstance().addDialog(fragment.activity, dialog);
    }

    /**
     * Public entry that lets other classes empty the list through onClear.
     */
    public void clearList() {
        onClear();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u4e0b\u8f7d\uff08\u8fdb\u5165\u6e38\u620f\uff09")
    public void startGame() {
        try {
            // The join point has no arguments, so the state is just {fragment, join point} for
            // StartGameInvoker, which ends in launchGame.
            JoinPoint joinPoint = Factory.makeJP(startGameSignature, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartGameInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startGameAnnotation;
            if (annotation == null) {
                annotation = ArchiveUserDownloadFragment.class.getDeclaredMethod("startGame").getAnnotation(StatisticMethod.class);
                startGameAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static access to the presenter, used by the anonymous confirm callback in showDeleteDialog.
     */
    public static BasePresenter getPageHost(ArchiveUserDownloadFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Static targets that the invoker closures call once the advice proceeds. Each forwards to a
     * base-class action on the given fragment.
     */
    public static final void invokeGotoDownload(ArchiveUserDownloadFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        fragment.downloadGame(context, bean);
    }

    public static final void invokeGotoUse(ArchiveUserDownloadFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        fragment.useArchive(context, bean);
    }

    public static final void invokeStartGame(ArchiveUserDownloadFragment fragment, JoinPoint joinPoint) {
        fragment.launchGame();
    }

    /**
     * Each descriptor records a method name, a declaring type, parameter types and names, and a
     * void return. This is what the aspect sees through the join point for that wrapper.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TkArchiveUserDownloadFragment.java", ArchiveUserDownloadFragment.class);
        delArchiveSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "delArchive", "com.dalbera.archive.tk.fragment.user.TkArchiveUserDownloadFragment",
                "com.dalbera.archive.bean.ArchiveBean", "archiveBean", "", "void"), 95);
        gotoDownloadSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserDownloadFragment",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 141);
        gotoUseSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.user.TkArchiveUserDownloadFragment",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 147);
        startGameSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.user.TkArchiveUserDownloadFragment", "", "", "",
                "void"), 153);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
