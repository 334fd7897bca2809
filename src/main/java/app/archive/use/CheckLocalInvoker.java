/*
 * Closure that the data-permission aspect proceeds through to run checkVersionAndRun with the
 * arguments captured in A.
 */
package app.archive.use;

import app.archive.config.ArchiveTask;

import org.aspectj.runtime.internal.AroundClosure;

public class CheckLocalInvoker extends AroundClosure {
    public CheckLocalInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg) {
        Object[] state = this.state;
        ((ArchiveUseBaseHelper) state[0]).checkVersionAndRun((ArchiveTask) state[2], (Runnable) state[3]);
        return null;
    }
}
