/*
 * Wraps an activity launch as an AroundClosure whose run starts TkMainActivity with the context
 * and join point it holds.
 */
package app.tk.task;

import android.content.Context;

import com.dalbera.archive.tk.activity.TkMainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TkStartTask extends AroundClosure {
    public TkStartTask(Object[] param) {
        super(param);
    }

    @Override
    public Object run(Object[] param) {
        // state must hold the Context first and the JoinPoint second, or these casts fail.
        TkMainActivity.launch((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
