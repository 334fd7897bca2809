/*
 * List callback contract extension that declares no members.
 */
package game.search;

import app.list.BaseListCallback;

public interface SearchBaseView extends BaseListCallback {
}
