/*
 * Mini-game sub-view that reuses the WebViewContract with no additions.
 */
package app.minigame.view;

import app.list.WebViewContract;

public interface MiniGameSubView extends WebViewContract {


}
