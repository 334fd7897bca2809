/*
 * Adds nothing to the list callback contract it extends.
 */
package ad2;

import app.list.BaseListCallback;

public interface AdBaseView extends BaseListCallback {
}
