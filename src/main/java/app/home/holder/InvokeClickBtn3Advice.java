/*
 * Closure whose run ignores its args, passes state slot 0 as a JoinPoint to
 * HomeItem4BtnHolder.clickBtn3_aroundBody6, and returns null.
 */
package app.home.holder;

public class InvokeClickBtn3Advice extends org.aspectj.runtime.internal.AroundClosure {
    public InvokeClickBtn3Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn3_aroundBody6((org.aspectj.lang.JoinPoint)this.state[0]);
        return null;
    }
}
