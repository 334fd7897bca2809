/*
 * Adds per-item reporting to ScanTask. postResult keeps only the latest item and reposts notifier
 * 150 ms later, removing any pending post, so a burst of items reaches onItem as its last item.
 */
package app.clear.task;

import app.ui.helper.HandlerUtils;

import java.util.List;

abstract public class ResultScanTask<T> extends ScanTask<List<T>> {

    public ItemListener<T> itemListener;
    public Runnable notifier = new Runnable () {
        @Override
        public void run () {
            // Tests listener but calls itemListener; setItemListener assigns the same object to
            // both.
            if (listener != null) {
                itemListener.onItem (result);
            }
        }
    };
    private T result;

    public void setItemListener (ItemListener<T> listener) {
        this.itemListener = listener;
        this.listener = listener;
    }

    /**
     * For example, items posted at 0, 50 and 100 ms produce one onItem call with the third item at
     * about 250 ms.
     */
    public void postResult (T result) {
        this.result = result;
        HandlerUtils.removeCallback(handler, notifier);
        HandlerUtils.postDelayed (handler, notifier, 150);
    }
}
