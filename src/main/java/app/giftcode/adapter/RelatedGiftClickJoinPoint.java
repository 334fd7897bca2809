/*
 * Around-closure for a related-gift row click; run ignores its argument, casts the stored state
 * back to holder, view and join point, and calls RelatedGiftViewHolder.dispatchClick.
 */
package app.giftcode.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//Auto Generate Code
public class RelatedGiftClickJoinPoint extends AroundClosure {
    public RelatedGiftClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args1) {
        Object[] args = state;
        RelatedGiftAdapter.RelatedGiftViewHolder.dispatchClick(((RelatedGiftAdapter.RelatedGiftViewHolder) args[0]), (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
