package app.login;

import android.os.Handler;
import android.os.Looper;

import login.callback.CountdownListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The wait before another verification code may be asked for, shared by the register and the
 * reset-password forms: counts down from 60 seconds, telling its listeners each second.
 */
public class CodeCountdown {

    private static final int COUNTDOWN_SECONDS = 60;

    private static volatile CodeCountdown instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CountdownListener> listeners = new ArrayList<>();
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            if (seconds > 0) {
                for (CountdownListener listener : new ArrayList<>(listeners)) {
                    listener.onCountdownTick(seconds);
                }
                handler.postDelayed(this, 1000L);
            } else {
                seconds = 0;
                for (CountdownListener listener : new ArrayList<>(listeners)) {
                    listener.onCountdownFinish();
                }
            }
        }
    };

    public static CodeCountdown getInstance() {
        if (instance == null) {
            synchronized (CodeCountdown.class) {
                if (instance == null) {
                    instance = new CodeCountdown();
                }
            }
        }
        return instance;
    }

    public void addListener(CountdownListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CountdownListener listener) {
        listeners.remove(listener);
    }

    /**
     * The seconds left; 0 when no countdown runs.
     */
    public int getSeconds() {
        return seconds;
    }

    public void startCountdown() {
        handler.removeCallbacks(tick);
        seconds = COUNTDOWN_SECONDS;
        for (CountdownListener listener : new ArrayList<>(listeners)) {
            listener.onCountdownTick(seconds);
        }
        handler.postDelayed(tick, 1000L);
    }
}
