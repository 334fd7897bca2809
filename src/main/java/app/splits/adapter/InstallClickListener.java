/*
 * Handles taps on the install button of an XApkFileItemHolder row. onClick builds a join point
 * from a signature that is prepared once per class, then packs the listener, the view and that
 * join point into an InstallClickTask. It passes the task to the click advice. If the advice lets
 * the click through, the task calls dispatchClick, which gives the holder's current item to the
 * holder's callback.
 */
package app.splits.adapter;

import android.view.View;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the install button of an XAPK row. The click runs through TaskExecutor.aroundOnClick,
 * which decides whether dispatchClick runs.
 */
public class InstallClickListener implements
        View.OnClickListener {
    /**
     * This is shared by every instance. The static block sets it once when the class loads, so it
     * is ready before any onClick reads it.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final XApkFileItemHolder holder;

    public InstallClickListener(XApkFileItemHolder holder) {
        this.holder = holder;
    }

    static {
		initJoinPoints();
	  }
	
	  private static void initJoinPoints(){
	    Factory factory = new Factory("XApkFileListItemHolder.java", InstallClickListener.class);
	    joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.dalbera.lib.splits.adapter.XApkFileListItemHolder$1","android.view.View","v","","void"),27);
	  }
	
	  public static final void dispatchClick(InstallClickListener listener,android.view.View v,JoinPoint jp){
	    // The click is dropped until setCallback has given the holder a callback.
	    if (XApkFileItemHolder.getCallback(listener.holder) == null) {
            return;
        }
        XApkFileItemHolder.getCallback(listener.holder).onInstallItemClick((XApkFileBean) XApkFileItemHolder.getItemBean(listener.holder));
	  }
	
	 @Override
	 public void onClick(View v){
	    JoinPoint.StaticPart joinPointSignature = joinPoint;
	    JoinPoint jp = Factory.makeJP(joinPointSignature,this,this,v);
	
	    try {
	        TaskExecutor.aspectOf().aroundOnClick(new InstallClickTask(new Object[] { this,v,jp }).linkClosureAndJoinPoint(69648));
	    } catch (Throwable throwable) {
	        // Any Throwable from the advice or the dispatch is rethrown unchecked, because onClick
	        // cannot declare checked exceptions.
	        throw new RuntimeException(throwable);
	    }
	
	  }
}
