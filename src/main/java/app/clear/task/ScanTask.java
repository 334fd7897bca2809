/*
 * Base thread for scans: run calls notifyStart and then work, which subclasses override. Start,
 * progress and result callbacks are posted to listener through handler via HandlerUtils. running,
 * cancelled and finished are plain public fields that subclasses read from other threads. cancel
 * drops the handler and sets cancelled. abort only clears running, so publish paths that check
 * cancelled still run.
 */
package app.clear.task;

import android.os.Handler;

import com.dalbera.android.bean.clear.ClearInfo;

import app.ui.helper.HandlerUtils;

public class ScanTask<T> extends Thread {

    public ClearInfo rootInfo = null;
    public boolean running = false;
    public boolean cancelled = false;
    public ResultListener<T> listener = null;
    public Handler handler = null;
    public boolean finished = false;

    public ScanTask () {
        super ();
    }

    public void cancel () {
        try {
            // Later posts receive a null handler, and cancelled makes the subclasses'
            // publishResults return early.
            handler = null;
            running = false;
            cancelled = true;
            interrupt ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    public ClearInfo getRoot () {
        return rootInfo;
    }

    public void notifyStart () {
        // Set before work runs, because the subclasses' loops stop as soon as it is false.
        running = true;
        if (rootInfo != null) {
            // Marks the root as in progress; subclasses set it back to 0 before calling
            // notifyResult.
            rootInfo.refresh = 1;
        }
        HandlerUtils.post (handler, new Runnable () {
            @Override
            public void run () {
                if (listener != null) {
                    listener.onStart ();
                }
            }
        });
    }

    public void notifyResult (final T result) {
        // Cleared before posting, so checks made after the result treat the scan as stopped.
        running = false;
        HandlerUtils.post (handler, new Runnable () {
            @Override
            public void run () {
                if (listener != null) {
                    listener.onResult (result);
                }
            }
        });
    }

    public void setRoot (ClearInfo root) {
        rootInfo = root;
    }

    public void setHandler (Handler handler) {
        this.handler = handler;
    }

    public void setListener (ResultListener<T> listener) {
        this.listener = listener;
    }

    public void notifyProgress (final T progress) {
        HandlerUtils.post (handler, new Runnable () {
            @Override
            public void run () {
                if (listener != null) {
                    listener.onProgress (progress);
                }
            }
        });
    }

    public void abort() {
        try {
            running = false;
            interrupt ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void run () {
        // Start is posted before any work, so onStart is queued ahead of item and result callbacks
        // on the same handler.
        notifyStart ();
        work ();
    }

    public void work() {

    }
}
