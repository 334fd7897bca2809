/*
 * List callback contract extension that declares no members of its own.
 */
package game.detail;

import app.list.BaseListCallback;

public interface GameBaseView extends BaseListCallback {
}
