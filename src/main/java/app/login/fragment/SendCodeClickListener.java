package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

public class SendCodeClickListener implements View.OnClickListener {

    /**
     * This is built once in the static initializer and reused for every click.
     */
    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoint();
    }

    public final RegisterBaseFragment fragment;

    public SendCodeClickListener(RegisterBaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("RegisterBaseFragment.java",
                SendCodeClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick", "com.dalbera.plugin.login.fragment.RegisterBaseFragment$1", "android.view.View", "v", "", "void"), 30);
    }

    public static final void invokeSendCode(SendCodeClickListener self, View view, n1.a.b.c joinPoint) {
        self.fragment.onSendCodeClicked();
    }

    @Override
    public void onClick(View view) {
        try {
            // Each click gets a new join point object, and the real work runs through the invoker
            // submitted to the TaskExecutor.
            n1.a.b.c joinPoint = n1.a.c.c.e.w(SendCodeClickListener.joinPoint, this, this, view);
            TaskExecutor.getInstance().submit(
                    new SendCodeClickInvoker(new Object[] {this, view, joinPoint }).e(0x11010));
        } catch (Throwable throwable) {
            // The exception is thrown again unchecked, with its original type and without any
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast is erased, so this throws the original Throwable while the compiler sees
     * only a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
