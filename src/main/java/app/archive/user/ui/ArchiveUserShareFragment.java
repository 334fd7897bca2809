/*
 * Lists the user's shared archives. It reuses the download fragment's list, header and dispatcher
 * wiring, but changes the header layout, the statistic values and how shared items are handled.
 * Its static join-point and annotation fields hide the parent's, so the overridden G3 and u5
 * report share events and cache their annotations separately. A header click runs through
 * ShareClickListener and is then forwarded to the listener from setClickListener, if one was
 * given.
 */
package app.archive.user.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import app.contract.ext.SubDetailView;
import app.catalog.fragment.share.ShareOwnFragment;
import app.aspect.StatisticAspect;

/**
 * A download list variant for shared archives. It reuses the parent flow but has its own header,
 * statistics values, join points and login handling.
 */
public class ArchiveUserShareFragment extends ArchiveUserDownloadFragment<ShareOwnFragment> implements SubDetailView {

    /**
     * Null until setClickListener is called. ShareClickListener checks for null before forwarding
     * a click.
     */
    private View.OnClickListener clickListener;

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // Must follow super.initView, because headerLayout is only inflated there, here from the
        // share header layout.
        super.initView(view, inflater);
        headerLayout.setShareClickListener(new ShareClickListener(this));
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u5206\u4eab\uff08\u70b9\u51fb\u4e0b\u8f7d\uff09")
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // Reads this class's own gotoDownloadSignature, not the parent's, and passes the state
            // {fragment, context, bean, join point} to ShareGotoDownloadInvoker.
            JoinPoint joinPoint = Factory.makeJP(gotoDownloadSignature, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShareGotoDownloadInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoDownloadAnnotation;
            // Both the cache field and the reflective lookup belong to this class. The aspect
            // therefore receives this class's eventValue, not the parent's.
            if (annotation == null) {
                annotation = ArchiveUserShareFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoDownloadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u5206\u4eab\uff08\u70b9\u51fb\u4f7f\u7528\uff09")
    public void u5(Context context, ArchiveBean bean) {
        try {
            // Same wrapping as G3 here, but with the share use signature and ShareGotoUseInvoker.
            JoinPoint joinPoint = Factory.makeJP(gotoUseSignature, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShareGotoUseInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoUseAnnotation;
            if (annotation == null) {
                annotation = ArchiveUserShareFragment.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoUseAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.tk_main_archive_user_share_header_layout;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isUnzipping() {
        // Returning false sends onShared to the base implementation instead of inserting the item
        // into this list.
        return false;
    }

    @Override
    public String getPageName() {
        return "TkArchiveUserShareFragment";
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void refreshData() {
        // When logged in, the parent's refreshData runs; it checks login again and switches the
        // header to state 1. When logged out, the list is cleared but the header state is left as
        // it is, unlike in the parent.
        if (LibApplication.instance.isLoggedIn()) {
            super.refreshData();
        } else {
            onClear();
        }
    }


    /**
     * Static accessor that lets ShareClickListener read the private listener.
     */
    public static View.OnClickListener getShareClickListener(ArchiveUserShareFragment archiveUserShareFragment) {
        return archiveUserShareFragment.clickListener;
    }

    /**
     * Static targets for the share closures. Each forwards to the same base action as the parent's
     * version.
     */
    public static final void invokeGotoUse(ArchiveUserShareFragment archiveUserShareFragment, Context context, ArchiveBean archiveBean, JoinPoint joinPoint) {
        archiveUserShareFragment.useArchive(context, archiveBean);
    }

    public static final void invokeGotoDownload(ArchiveUserShareFragment archiveUserShareFragment, Context context, ArchiveBean archiveBean, final JoinPoint joinPoint) {
        archiveUserShareFragment.downloadGame(context, archiveBean);
    }

    static {
        initJoinPoints();
    }

    /**
     * Fills the hiding static fields below, so the share wrappers get their own descriptors. a1
     * and startGame are inherited and still use the parent's.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("TkArchiveUserShareFragment.java", ArchiveUserShareFragment.class);
        gotoUseSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.user.TkArchiveUserShareFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 71);
        gotoDownloadSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserShareFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 77);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared after the static block without initializers, so the values set during class
     * initialization are kept.
     */
    private static JoinPoint.StaticPart gotoUseSignature;
    private static Annotation gotoUseAnnotation;
    private static JoinPoint.StaticPart gotoDownloadSignature;
    private static Annotation gotoDownloadAnnotation;
}
