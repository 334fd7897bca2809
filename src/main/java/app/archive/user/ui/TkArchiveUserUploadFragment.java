/*
 * Shows the user's uploaded archive list under an upload header, and sends five annotated actions
 * (G3, U2, T0, u5, startGame) through statistics advice before their work runs. Each of these
 * methods builds a join point from a static part made once at class load, packs its arguments into
 * a closure such as DownloadJob, and hands both to StatisticAspect.aroundStatistic. When the
 * advice proceeds, the closure calls the matching static dispatch method, which does the work on
 * the fragment. The login state decides the header button icon and whether the list is loaded or
 * cleared.
 */
package app.archive.user.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.archive.util.ArchiveManager;
import app.archive.tk.fragment.archive.BaseArchiveFragment;
import app.aspect.StatisticAspect;
import app.catalog.fragment.share.ShareSocialFragment;
import app.contract.ext.ControlView;
import app.core.text.BoldColorSpan;
import app.tk.adapter.ArchiveUserItemAdapter;
import app.util.Dimens;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * Registers itself with LibApplication as an observer and, while unzipping, with ArchiveManager;
 * onDestroy undoes both registrations.
 */
public class TkArchiveUserUploadFragment extends BaseArchiveFragment<ShareSocialFragment, ArchiveUserItemAdapter> implements ControlView {
    /**
     * Static join-point parts for the five advised methods, set by initJoinPoints; the paired
     * Annotation fields start null and are filled on the first call of each method.
     */
    private static JoinPoint.StaticPart sUploadPart;
    private static Annotation sUploadAnnotation;
    private static JoinPoint.StaticPart sDownloadPart;
    private static Annotation sDownloadAnnotation;
    private static JoinPoint.StaticPart sUsePart;
    private static Annotation sUseAnnotation;
    private static JoinPoint.StaticPart sStartGamePart;
    private static Annotation sStartGameAnnotation;
    private static JoinPoint.StaticPart sSharePart;
    private static Annotation sShareAnnotation;

    static {
        // Runs at class load, so every static part is set before any instance method builds a join
        // point from it.
        initJoinPoints();
    }

    /**
     * Exposes the fragment's activity field to the package's helpers; ClickRunnable passes it to
     * U2 as the Context.
     */
    public static Activity getHostActivity(TkArchiveUserUploadFragment fragment) {
        return fragment.activity;
    }

    /**
     * Same result as getHostActivity; the click path uses it to supply the activity for the login
     * screen.
     */
    public static Activity getHostActivityForClick(TkArchiveUserUploadFragment fragment) {
        return fragment.activity;
    }

    /**
     * Original body of G3, run when the statistic advice proceeds.
     */
    public static final void dispatchDownload(TkArchiveUserUploadFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        // Download work is delegated to the base fragment's gotoDownload, not to the overridden
        // G3, so it cannot loop back into the advice.
        fragment.gotoDownload(context, bean);
    }

    /**
     * Builds one method-execution static part per advised method from a signature description:
     * modifiers as java.lang.reflect.Modifier bits, method name, declaring type, colon-joined
     * parameter types and names, exceptions and return type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TkArchiveUserUploadFragment.java", TkArchiveUserUploadFragment.class);
        sUploadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUpload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment",
                "android.content.Context", "context", "", "void"), 92);
        sDownloadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 98);
        sUsePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 105);
        sStartGamePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "", "", "",
                "void"), 111);
        sSharePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shareArchive", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:archiveBean", "", "void"), 117);
    }

    /**
     * Original body of U2, run when the statistic advice proceeds.
     */
    public static final void dispatchUpload(TkArchiveUserUploadFragment fragment, Context context, JoinPoint joinPoint) {
        // Goes through the private bridge because a static method cannot use super; calling
        // fragment.U2 here would re-enter the advice.
        fragment.super$U2(context);
    }

    /**
     * Original body of u5, run when the statistic advice proceeds.
     */
    public static final void dispatchUse(TkArchiveUserUploadFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        // Does the work through useArchive rather than u5, which would pass through the advice
        // again.
        fragment.useArchive(context, bean);
    }

    /**
     * Original body of T0, run when the statistic advice proceeds.
     */
    public static final void dispatchShare(TkArchiveUserUploadFragment fragment, Context context, ArchiveBean bean, JoinPoint joinPoint) throws NoSuchMethodException {
        // Bridge to the superclass T0; its NoSuchMethodException is declared up through
        // ShareJob.run.
        fragment.super$T0(context, bean);
    }

    /**
     * Original body of startGame, run when the statistic advice proceeds.
     */
    public static final void dispatchStartGame(TkArchiveUserUploadFragment fragment, JoinPoint joinPoint) {
        // Calls launchGame rather than startGame, which would pass through the advice again.
        fragment.launchGame();
    }

    @Override
    public void onEmpty() {
        onClear();
    }

    /**
     * The throws clause stays although everything thrown inside is rethrown through sneakyThrow
     * unchanged.
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（下载存档）")
    public void G3(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        try {
            // The fragment is both this and target; context and archiveBean become the join
            // point's args.
            JoinPoint joinPoint = Factory.makeJP(sDownloadPart, this, this, context, archiveBean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, archiveBean, joinPoint};
            // Linking makes proceed on the returned join point call DownloadJob.run; the same
            // flags value is used by every advised method here.
            ProceedingJoinPoint proceedingJoinPoint = new DownloadJob(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sDownloadAnnotation;
            // Reflection runs only until the cache is filled; the name and parameter types must
            // match G3's declaration exactly, or getDeclaredMethod throws NoSuchMethodException,
            // which is rethrown.
            if (annotation == null) {
                annotation = TkArchiveUserUploadFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                sDownloadAnnotation = annotation;
            }
            // The advice receives the annotation holding eventId and eventValue; whether and when
            // the download runs depends on the advice calling proceed.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the advice or from proceed, checked or not, leaves unchanged; the
            // throw keyword is only for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onShareStatus(String archiveId) {
        // A share status update is handled as a successful download of the archive with that id.
        onArchiveDownSuccessById(archiveId);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（上传游戏存档）")
    public void U2(Context context) {
        // Same pattern as G3 with one argument: the state array is {this, context, joinPoint},
        // matching the three slots UploadJob reads.
        try {
            JoinPoint joinPoint = Factory.makeJP(sUploadPart, this, this, context);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UploadJob(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sUploadAnnotation;
            if (annotation == null) {
                annotation = TkArchiveUserUploadFragment.class.getDeclaredMethod("U2", Context.class).getAnnotation(StatisticMethod.class);
                sUploadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（分享存档）")
    public void T0(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        // Same pattern as G3; ShareJob reads the four slots in exactly this order.
        try {
            JoinPoint joinPoint = Factory.makeJP(sSharePart, this, this, context, archiveBean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, archiveBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShareJob(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sShareAnnotation;
            if (annotation == null) {
                annotation = TkArchiveUserUploadFragment.class.getDeclaredMethod("T0", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                sShareAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（进入游戏）")
    public void startGame() {
        // With no method arguments the join point carries none, and StartGameJob reads only two
        // slots.
        try {
            JoinPoint joinPoint = Factory.makeJP(sStartGamePart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartGameJob(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sStartGameAnnotation;
            if (annotation == null) {
                annotation = TkArchiveUserUploadFragment.class.getDeclaredMethod("startGame").getAnnotation(StatisticMethod.class);
                sStartGameAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（使用存档）")
    public void u5(Context context, ArchiveBean bean) {
        // Same pattern as G3 with UseJob as the closure; the reflective lookup uses u5's own name
        // and parameter types.
        try {
            JoinPoint joinPoint = Factory.makeJP(sUsePart, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UseJob(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = sUseAnnotation;
            if (annotation == null) {
                annotation = TkArchiveUserUploadFragment.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                sUseAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Null until initView inflates the header, so onStateChanged checks it before setting an icon.
     */
    private ImageView uploadButton;

    @Override
    public void onStateChanged(int state) {
        // Only state 1 shows the upload icon; every other value, including the 3 used when logged
        // out, shows the login icon.
        if (1 == state) {
            if (null != uploadButton) {
                uploadButton.setImageResource(R.drawable.icon_tk_upload_btn);
            }
        } else {
            if (null != uploadButton) {
                uploadButton.setImageResource(R.drawable.icon_tk_login_btn);
            }
        }
        // Runs whatever the state, so each state change reloads or clears the list.
        refreshData();
    }

    @Override
    public void initData() {
        super.initData();
        // Registration here is conditional, while onDestroy removes the fragment unconditionally.
        if (isUnzipping()) {
            ArchiveManager.getInstance().add(this);
        }
        LibApplication.instance.addObserver(this);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Pull-to-refresh is turned off; loading is driven by refreshData instead.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        // Inflated without a parent because it is added below as a list header.
        View uploadLayout = inflater.inflate(R.layout.tk_main_archive_user_upload_layout, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextView textView = uploadLayout.findViewById(R.id.tk_main_archive_user_upload_layout_notice);
        builder.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice));
        builder.append("\n");
        builder.append("\n");
        // The span covers only the title: with a 20-character notice, start is 22 after the two
        // newlines, and a 5-character title gives end 27.
        int start = builder.length();
        builder.append(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title));
        int end = builder.length();
        BoldColorSpan colorSpan = new BoldColorSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        colorSpan.setColor(LibApplication.instance.getResources().getColor(R.color.color_text));
        // EXCLUSIVE_EXCLUSIVE keeps text appended at either edge, such as the third notice, out of
        // the bold colour.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice_3));
        textView.setText(builder);
        // LinkMovementMethod is what lets the span receive taps; its onClick is empty, so a tap
        // has no effect.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        uploadButton = uploadLayout.findViewById(R.id.tk_main_archive_user_upload_layout_btn);
        // Taps go through TaskExecutor advice before the upload or the login screen; see
        // UploadClickListener.
        uploadButton.setOnClickListener(new UploadClickListener(this));
        // Login decides the initial state: 1 when logged in, otherwise 3, which shows the login
        // icon.
        if (LibApplication.instance.isLoggedIn()) {
            // Calling onStateChanged here also triggers the first refreshData.
            onStateChanged(1);
        } else {
            onStateChanged(3);
        }
        recyclerView.setDividerHeight(Dimens.dp1);
        recyclerView.addHeaderView(uploadLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs even if initData never added the fragment to ArchiveManager.
        ArchiveManager.getInstance().remove(this);
        LibApplication.instance.removeObserver(this);
    }

    @Override
    public void refreshData() {
        // Without login the list is cleared instead of loaded.
        if (LibApplication.instance.isLoggedIn()) {
            // onLoadMore is requested before the base refresh runs.
            onLoadMore();
            super.refreshData();
        } else {
            onClear();
        }
    }

    @Override
    public String getPageName() {
        // Fixed string, so the page name stays the same if the class is renamed.
        return "TkArchiveUserUploadFragment";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the given
        // throwable is thrown as-is.
        throw (T) thrown;
    }

    private void super$U2(Context context) {
        // Bridges for super.U2 and super.T0, reachable from the static dispatch methods, which
        // cannot use super themselves.
        super.U2(context);
    }

    private void super$T0(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        super.T0(context, archiveBean);
    }
}
