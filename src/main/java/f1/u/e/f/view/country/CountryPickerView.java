/*
 * View contract that combines the countdown login view with the countdown callbacks.
 */
package f1.u.e.f.view.country;

import login.callback.CountdownListener;
import login.view.CountdownLoginView;

public interface CountryPickerView extends CountdownLoginView, CountdownListener {
}
