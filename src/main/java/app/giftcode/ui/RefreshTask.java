/*
 * Runnable handed to the login flow; when run, it reloads the detail fragment of the listener it
 * holds.
 */
package app.giftcode.ui;

public class RefreshTask implements Runnable {
    public final GetCodeClickListener listener;

    public RefreshTask(GetCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GiftCodeDetailFragment.reloadData(listener.fragment);
    }
}
