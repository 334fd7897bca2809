package app.callback.view;

import android.content.Context;

/**
 * A page that makes room for the keyboard: show says whether it is up, height how much room it
 * takes.
 */
public interface TipShower {

    void showTip(Context context, boolean show, int height);
}
