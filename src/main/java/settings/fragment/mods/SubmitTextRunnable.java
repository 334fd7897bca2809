/*
 * Reads otherModInput when it runs, not when the button was clicked, and passes the text, possibly
 * empty, unchanged to the presenter's submitModRequest.
 */
package settings.fragment.mods;

public class SubmitTextRunnable implements Runnable {

    public final SubmitClickListener listener;

    public SubmitTextRunnable(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String description = RequestModsDetailFragment.getBindingForInput(listener.fragment).otherModInput.getText().toString();
        RequestModsDetailFragment.getPresenterForSubmit(listener.fragment).submitModRequest(description);
    }
}
