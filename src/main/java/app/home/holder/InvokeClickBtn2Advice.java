/*
 * Closure whose run ignores its args, passes state slot 0 as a JoinPoint to
 * HomeItem4BtnHolder.clickBtn2_aroundBody4, and returns null.
 */
package app.home.holder;

public class InvokeClickBtn2Advice extends org.aspectj.runtime.internal.AroundClosure {
    public InvokeClickBtn2Advice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HomeItem4BtnHolder.clickBtn2_aroundBody4((org.aspectj.lang.JoinPoint)this.state[0]);
        return null;
    }
}
