/*
 * Shows a game's icon and name and, on confirm, starts installing that game. onConfirmClick runs
 * the base handling and then L, which wraps the install step in an InstallGameInvoker. L passes
 * it, with its @Permission annotation asking for storage, to AspectPermission's around advice.
 * When the advice proceeds, fetchGameDetail requests the game's details by id, and
 * InstallGameCallback starts the download from the reply. setGiftCodeBean must be called before
 * the view is built.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.annotation.Permission;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.aspect.AspectPermission;
import app.dialog2.BaseAlertDialog;
import app.game.home.GameDetailPage;
import app.ui.holder.InstallGameDialogHolder;
import app.util.ImageLoader.ImageRequestBuilder;
import app.util.ViewUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

public class InstallGameDialog extends BaseAlertDialog<InstallGameDialogHolder> {

    /**
     * Holds the result of the reflective lookup in L, so getDeclaredMethod runs only while this is
     * still null.
     */
    private static Annotation permissionAnnotation;

    // Looked up by name through reflection below, so the name has to stay "L"
    @Permission(needStorageOK = true)
    private void L() throws NoSuchMethodException {
        try {
            final JoinPoint installPoint = Factory.makeJP(joinPointCache, this, this);
            final AspectPermission aspectPermission = AspectPermission.aspectOf();
            // The order here fixes the indices InstallGameInvoker reads: the dialog at 0 and the
            // join point at 1.
            Object[] args = {this, installPoint};
            final ProceedingJoinPoint proceedingJoinPoint = new InstallGameInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                Annotation annotation2 = InstallGameDialog.class.getDeclaredMethod("L", new Class[0]).getAnnotation(Permission.class);
                annotation = annotation2;
                permissionAnnotation = annotation2;
            }
            // Whether fetchGameDetail runs at all is left to the advice; L itself never calls it
            // directly.
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions, including NoSuchMethodException from the lookup, leave unwrapped
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    private GiftCodeBean giftCodeBean;

    public InstallGameDialog setGiftCodeBean(GiftCodeBean giftCodeBean) {
        this.giftCodeBean = giftCodeBean;
        return this;
    }

    public InstallGameDialog(Context context) {
        super(context);
    }

    public static Context getHostContext(InstallGameDialog dialog) {
        return dialog.context;
    }

    /**
     * Returns the same context as getHostContext. InstallGameCallback uses one for the download
     * and the other for opening the download manager.
     */
    public static Context getInstallContext(InstallGameDialog dialog) {
        return dialog.context;
    }

    @Override
    public void onViewReady(View view) {
        new ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(giftCodeBean.icon)
                .imageView(binding.iconView)
                .load();
        binding.nameText.setText(giftCodeBean.gameName);
        binding.buttonHolder.dlgTwoBtnCancel.setTextColor(ColorUtils.getColor(R.color.color_text));
        binding.buttonHolder.dlgTwoBtnSure.setText(StringUtils.getString(com.dalbera.lib.R.string.playmods_250_text_vs_install));

        setCancelClick(binding.buttonHolder.dlgTwoBtnCancel);
        setConfirmClick(binding.buttonHolder.dlgTwoBtnSure);
    }

    @Override
    public void onConfirmClick(View v) throws NoSuchMethodException {
        super.onConfirmClick(v);
        L();
    }

    public static final void fetchGameDetail(InstallGameDialog thiz, JoinPoint joinPoint) {
        GameDetailPage request = new GameDetailPage();
        // The numeric game id is sent as its decimal string.
        request.setGameId(String.valueOf(thiz.giftCodeBean.gameId));
        request.withCallback(new InstallGameCallback(thiz));
        request.execute();
    }

    /**
     * Declared without an initializer, so the static block below is the only place that writes it.
     */
    private static JoinPoint.StaticPart joinPointCache;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DlgInstallGame.java", InstallGameDialog.class);
        joinPointCache = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickInstall", "com.dalbera.android.dlg.DlgInstallGame", "", "", "", "void"), 68);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
