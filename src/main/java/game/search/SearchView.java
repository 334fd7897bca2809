/*
 * Combines list callbacks with error handling and text submission.
 */
package game.search;

import app.callback.game.TextSubmitListener;
import app.callback4.ErrorHandler;
import app.list.BaseListCallback;

public interface SearchView extends BaseListCallback, ErrorHandler, TextSubmitListener {
}
