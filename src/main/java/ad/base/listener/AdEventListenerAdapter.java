/*
 * Gives empty bodies to all four AdEventListener callbacks so a caller can subclass it and
 * override only the events it cares about.
 */
package ad.base.listener;

import android.view.View;

/**
 * Ad 监听适配者。
 */
public class AdEventListenerAdapter implements AdEventListener {

    @Override
    public void onClick(AdLoader adLoader, View view) {

    }

    @Override
    public void onShow(AdLoader adLoader, View view) {

    }

    @Override
    public void onEvent(AdLoader adLoader, Object Object) {

    }

    @Override
    public void onClose(AdLoader adLoader) {

    }
}
