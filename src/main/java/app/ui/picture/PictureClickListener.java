package app.ui.picture;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.ViewUtils;

import n1.a.b.c;
import n1.a.c.c.e;

public class PictureClickListener implements View.OnClickListener {

    public final PictureViewPagerAdapter adapter;

    public PictureClickListener(PictureViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try{
            c joinPoint = e.w(clickPoint, this,this,v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            n1.a.b.e methodAdvice = new PictureClickCall(args).e(69648);
            executor.execute(methodAdvice);
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }
    
    private static c.b clickPoint;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        e pointFactory = new e("PictureViewPagerAdapter.java", PictureClickListener.class);
        clickPoint = pointFactory.H("method-execution", pointFactory.E("1", "onClick", "com.dalbera.android.adapter.pager.PictureViewPagerAdapter$1", "android.view.View", "v", "", "void"), 110);
    }

    public static final void handleClick(PictureClickListener self, View v, c joinPoint) {
        try {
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
