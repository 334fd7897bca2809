/*
 * Target that receives a view to bind and can be asked to refresh.
 */
package app.base.presenter;

import android.view.View;

public interface ViewBinder {

    void bindView(View view);

    void refresh();
}
