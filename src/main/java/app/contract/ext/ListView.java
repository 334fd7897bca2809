/*
 * Same shape as DataView: BaseListCallback plus ViewHolderBinder<Integer>, no extra members.
 */
package app.contract.ext;

import app.callback4.ViewHolderBinder;
import app.list.BaseListCallback;

public interface ListView extends BaseListCallback, ViewHolderBinder<Integer> {


}
