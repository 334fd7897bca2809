package login.callback;

/**
 * Told each second while the verification-code countdown runs, and once when it ends.
 */
public interface CountdownListener {

    void onCountdownTick(int seconds);

    void onCountdownFinish();
}
