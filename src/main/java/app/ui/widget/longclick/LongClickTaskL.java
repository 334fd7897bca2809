/*
 * AspectJ around-closure whose run ignores its arguments, calls ThirdItemClick.handleThirdAction
 * with the handler, View and JoinPoint at state positions 0 to 2, and returns null.
 */
package app.ui.widget.longclick;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.widget.app.ThirdItemClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/*
AspectJ 环绕闭包：转发长按菜单的点击处理
*/
public class LongClickTaskL extends AroundClosure {
    public LongClickTaskL(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ThirdItemClick.handleThirdAction((ThirdItemClick) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
