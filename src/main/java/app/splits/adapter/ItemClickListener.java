/*
 * Handles taps on the more button of an XApkFileItemHolder row. The click is wrapped with a join
 * point in an ItemClickTask and sent through the click advice. If the advice proceeds,
 * dispatchItemClick reports three things to the holder's callback: the tapped view, the row's
 * adapter position and the current item.
 */
package app.splits.adapter;

import android.view.View;

import com.dalbera.lib.splits.bean.XApkFileBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the more button of an XAPK row, also routed through TaskExecutor.aroundOnClick.
 */
public class ItemClickListener implements
        View.OnClickListener {
    /**
     * This is set once in the static block when the class loads, and every instance reads it.
     */
    private static JoinPoint.StaticPart joinPoint;
    public final XApkFileItemHolder holder;

    public ItemClickListener(XApkFileItemHolder holder) {
        this.holder = holder;
    }

    static {
		initJoinPoints();
	  }
	
	  private static void initJoinPoints(){
	    Factory factory = new Factory("XApkFileListItemHolder.java", ItemClickListener.class);
	    joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.dalbera.lib.splits.adapter.XApkFileListItemHolder$2","android.view.View","v","","void"),34);
	  }
	
	  public static final void dispatchItemClick(ItemClickListener listener,android.view.View v,JoinPoint jp){
	    // A holder with no callback yet ignores the click.
	    if (XApkFileItemHolder.getCallback(listener.holder) == null) {
            return;
        }
        // The position is read at click time, so it reflects where the row sits in the adapter
        // now. RecyclerView returns NO_POSITION (-1) for a row that is not currently placed.
        XApkFileItemHolder.getCallback(listener.holder).onItemChildClick(v, listener.holder.getAdapterPosition(), (XApkFileBean) XApkFileItemHolder.getBean(listener.holder));
	  }
	
	   @Override
	   public void onClick(View v){
	    JoinPoint.StaticPart joinPointSignature = joinPoint;
	    JoinPoint jp = Factory.makeJP(joinPointSignature,this,this,v);
	
	    try {
	        TaskExecutor.aspectOf().aroundOnClick(new ItemClickTask(new Object[] { this,v,jp }).linkClosureAndJoinPoint(69648));
	    } catch (Throwable throwable) {
	        throw new RuntimeException(throwable);
	    }
	
	  }
}
