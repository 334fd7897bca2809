/*
 * Around-closure for a tap on a reply picture slot. run ignores its argument and unpacks listener,
 * view and join point from state, which must stay in the order ReplyPictureAddListener.onClick
 * builds them. It then calls handleClick and returns null.
 */
package app.reply;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 回复内容要展示的图片View 的点击事件
 */
public class ReplyPictureAddInvoker extends AroundClosure {

    /**
     * 回复内容要展示的图片View 的点击事件
     *
     * @param instances 参数
     */
    public ReplyPictureAddInvoker(Object[] instances) {
        super(instances);
    }

    @Override
    public Object run(Object[] arg0) {
        ReplyPictureAddListener.handleClick(
                (ReplyPictureAddListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
