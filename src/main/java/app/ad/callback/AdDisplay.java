/*
 * Contract for showing an ad item taken from a holder, and for hiding it.
 */
package app.ad.callback;

import ad.config.AdItem;
import app.ad.core.AdHolder;

public interface AdDisplay {
    void show(AdItem item, AdHolder adHolder);

    void hide();
}
