/*
 * Closure passed to the click aspect; run unpacks the state array in the order listener, view,
 * join point and calls UploadClickListener.confirmUpload.
 */
package app.archive.down.action;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 上传按钮点击后的执行入口。
 */
public class UploadClickAction extends AroundClosure {
    public UploadClickAction(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        UploadClickListener.confirmUpload((UploadClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
