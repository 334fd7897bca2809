/*
 * Sends install-button clicks on the SD-card list through TaskExecutor's around-click advice. When
 * the advice proceeds, SdcardClickWrapper calls onImportClick, which logs a stat event and
 * installs the selected APKs. The static join-point part is built once in the static initializer
 * and reused for every click.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.ui.stats.StatEvents;

public class SdcardImportClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    public final SdcardApkFragment fragment;

    /**
     * The event is logged before installSelected runs, so it is recorded even if the install
     * throws.
     */
    public static final void onImportClick(SdcardImportClickListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logApkImport("导入");
        listener.fragment.installSelected();
    }

    public SdcardImportClickListener(SdcardApkFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSSDCardApkFragment.java",SdcardImportClickListener.class);
        joinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig("1","onClick",
                "com.dalbera.plugin.virtual_space.ui.fragment.local.VSSDCardApkFragment$1","android.view.View","v","","void"),
                53);
    }
    static {
        initJoinPoints();
    }
    @Override
    public void onClick(View v) {
        try {
            // The array order (listener, view, join point) must match the casts in
            // SdcardClickWrapper.run; any throwable from the advice is rethrown unchanged by
            // sneakyThrow.
            TaskExecutor.getInstance().aroundOnClick(new SdcardClickWrapper(new Object[]{this, v, Factory.makeJP(joinPoint, this, this,v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
