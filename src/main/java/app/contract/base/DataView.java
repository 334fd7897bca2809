/*
 * Joins BaseListCallback and ViewHolderBinder<Integer> into one type, adding no members.
 */
package app.contract.base;

import app.callback4.ViewHolderBinder;
import app.list.BaseListCallback;

public interface DataView extends BaseListCallback, ViewHolderBinder<Integer> {

}
