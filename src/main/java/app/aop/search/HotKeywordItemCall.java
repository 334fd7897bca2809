/*
 * Closure that around advice runs on proceeding. It forwards the KeywordClickListener, view and
 * join point held in state to notifyKeywordClick, declares NoSuchMethodException for that path and
 * returns null.
 */
package app.aop.search;

import android.view.View;

import com.dalbera.android.widget.gridview.KeywordClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotKeywordItemCall extends AroundClosure {

    public HotKeywordItemCall(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        KeywordClickListener.notifyKeywordClick(
                (KeywordClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
