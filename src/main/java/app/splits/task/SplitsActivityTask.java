/*
 * This closure is passed to the advice around SplitsActivity's intent handling. When the advice
 * proceeds, run takes the activity, intent, URI and join point from the stored state, in that
 * order, and calls handleIntentUri.
 */
package app.splits.task;

import android.content.Intent;
import android.net.Uri;

import com.dalbera.lib.splits.activity.SplitsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class SplitsActivityTask extends AroundClosure {

  public SplitsActivityTask(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SplitsActivity.handleIntentUri((SplitsActivity) state[0],(Intent) state[1],(Uri) state[2],(JoinPoint) state[3]);
    return null;
  }
}
