/*
 * Around-advice closure for the expand toggle. Proceeding calls run, which unpacks state as
 * listener, view and join point, passes them to ExpandToggleListener.toggleExpand and returns
 * null.
 */
package app.aop.search;

import android.view.View;

import com.dalbera.android.widget.gridview.ExpandToggleListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotKeywordItemClickCall extends AroundClosure {

    public HotKeywordItemClickCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        ExpandToggleListener.toggleExpand(
                (ExpandToggleListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
