/*
 * Click handler shared by every page of PictureViewPagerAdapter; a tap closes the screen. onClick
 * does not act directly: it builds a join point and a PictureClickCall closure and passes them to
 * TaskExecutor.aroundOnClick, which decides whether handleClick runs.
 */
package app.ui.picture;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PictureClickListener implements View.OnClickListener {

    /**
     * Kept so handleClick can fall back to the adapter's activity.
     */
    public final PictureViewPagerAdapter adapter;

    public PictureClickListener(PictureViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try{
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this,this,v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint methodAdvice = new PictureClickCall(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(methodAdvice);
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }
    
    /**
     * Built in the static initializer, so it exists before any onClick.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory pointFactory = new Factory("PictureViewPagerAdapter.java", PictureClickListener.class);
        clickPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.pager.PictureViewPagerAdapter$1", "android.view.View", "v", "", "void"), 110);
    }

    public static final void handleClick(PictureClickListener self, View v, JoinPoint joinPoint) {
        try {
            // The view's context is tried first; if that throws, the adapter's activity is
            // finished instead, and nothing happens when none was set.
            ViewUtils.finishActivity(v.getContext());
        }catch (Exception e){
            if(self.adapter.activity!=null) {
                self.adapter.activity.finish();
            }
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
