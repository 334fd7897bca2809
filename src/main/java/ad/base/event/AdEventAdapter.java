/*
 * Gives every AdEventHandler method an empty body, so a listener can extend it and override only
 * the events it needs.
 */
package ad.base.event;

public class AdEventAdapter implements AdEventHandler {

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdRewarded() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onError() {

    }
}
