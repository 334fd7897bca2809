/*
 * Gives BaseListCallback a second name, adding no members of its own.
 */
package app.contract.data;

import app.list.BaseListCallback;

public interface ResultListener extends BaseListCallback {

}
