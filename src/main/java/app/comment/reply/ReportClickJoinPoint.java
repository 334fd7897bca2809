/*
 * Wraps a report-button click as an AspectJ around closure. run ignores its argument and passes
 * the stored listener, view and join point, in that order, to onReportClickAdvice.
 */
package app.comment.reply;

import android.view.View;

import app.comment.reply.ReplyHolder.ReportClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportClickJoinPoint extends AroundClosure {

    public ReportClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReportClickListener.onReportClickAdvice((ReportClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
