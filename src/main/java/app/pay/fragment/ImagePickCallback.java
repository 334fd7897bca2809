/*
 * Receives the photos the user picked and passes their URI list to the feedback presenter's
 * setOptions. The call is posted through the feedback fragment held by the click listener that
 * opened the picker, so results go to that fragment's presenter.
 */
package app.pay.fragment;

import java.util.List;

import app.aidl.callback.PhotoChoiceResultListener;

public class ImagePickCallback extends PhotoChoiceResultListener.PhotoChoiceResultStub{

    private final ImagePickClickListener clickListener;

    public ImagePickCallback(ImagePickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPhotosChosen(final List<String> uris) {
        // The presenter is looked up inside the posted Runnable, not when the callback arrives.
        clickListener.fragment.post(new Runnable() {
            @Override
            public void run() {
                PayFeedbackFragment.getPresenterForClick(clickListener.fragment).setOptions(uris);
            }
        });
    }
}
