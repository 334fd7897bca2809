package app.login.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

public class SubmitClickListener implements View.OnClickListener {

    /**
     * This is built once in the static initializer and shared by every submit click.
     */
    private static n1.a.b.c.b joinPoint;

    static {
        initJoinPoint();
    }

    public final RegisterBaseFragment fragment;

    public SubmitClickListener(RegisterBaseFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        n1.a.c.c.e factory = new n1.a.c.c.e("RegisterBaseFragment.java",
                SubmitClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick", "com.dalbera.plugin.login.fragment.RegisterBaseFragment$2", "android.view.View", "v", "", "void"), 42);
    }

    public static final void invokeSubmit(SubmitClickListener self, View view, n1.a.b.c joinPoint) {
        self.fragment.onRegisterClicked();
    }

    @Override
    public void onClick(View view) {
        try {
            // The order {this, view, join point} must match the casts in SubmitClickInvoker.f.
            n1.a.b.c joinPoint = n1.a.c.c.e.w(SubmitClickListener.joinPoint, this, this, view);
            TaskExecutor.getInstance().submit(
                    new SubmitClickInvoker(new Object[] {this, view, joinPoint }).e(0x11010));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
