/*
 * Receives a presenter's view once it is attached, and a notice when the presenter detaches.
 */
package app.base.presenter;

import android.view.View;

public interface PresenterListener {

    void notifyViewAttached(Presenter presenter, View view);

    void notifyDetached(Presenter presenter);
}
