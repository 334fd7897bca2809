/*
 * Click handling for the IP page's add button, routed through the TaskExecutor aspect the same way
 * as the debug-page rows. When the closure runs, addIp reads the typed host and formats it with
 * ApiConfig. It then gives the host to the presenter, prepends a new IPBean row to the fragment's
 * list, tells the adapter about the insert, and reports the changed list through onDataChanged.
 */
package app.settings.debug;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.settings.bean.IPBean;

import app.network.ApiConfig;

import app.aspect.TaskExecutor;

public class IpAddListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart;

    /**
     * Unlike the other listeners here, this one belongs to IpChangeFragment and reaches its
     * binding, presenter, items and adapter through that class's static accessors.
     */
    public final IpChangeFragment fragment;

    static {
        initStaticPart();
    }

    public IpAddListener(IpChangeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory;
        staticPart = (factory = new org.aspectj.runtime.reflect.Factory("IPChangeFragment.java", IpAddListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.debug.IPChangeFragment$1", "android.view.View",
                "v", "", "void"), 38);
    }

    public static final void addIp(IpAddListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        String input = IpChangeFragment.bindingOf(listener.fragment).inputView.getText().toString();
        // TextUtils.isEmpty is true for null or "", so an empty field adds nothing and notifies no
        // one; whitespace-only text still goes on.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // The formatted host is computed once, and the same string goes to the presenter and the
        // new row.
        String host = ApiConfig.formatHost(input);
        IpChangeFragment.presenterOf(listener.fragment).addHost(host);
        IPBean bean = new IPBean();
        bean.host = host;
        // The row is inserted at index 0, and the adapter is told about position 0, so the two
        // must stay paired or the adapter's positions drift from the list.
        IpChangeFragment.itemsOf(listener.fragment).add(0, bean);
        IpChangeFragment.adapterOf(listener.fragment).notifyItemInserted(0);
        // This method does not check whether the host is already listed, so adding the same text
        // twice here gives two rows.
        listener.fragment.onDataChanged(IpChangeFragment.itemsOf(listener.fragment));
    }

    // 点击经切面转发，实际处理在 addIp 中
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            executor.aroundOnClick(new IpAddCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
