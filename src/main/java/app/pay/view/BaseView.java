/*
 * Adds no members to BaseListCallback; it only gives that contract another name.
 */
package app.pay.view;

import app.list.BaseListCallback;

public interface BaseView
        extends
        BaseListCallback {

}
