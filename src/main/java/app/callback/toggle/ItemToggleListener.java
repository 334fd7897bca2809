/*
 * Callback receiving an item id and whether that item is now enabled.
 */
package app.callback.toggle;

public interface ItemToggleListener {
    void onItemToggled(String itemId, boolean isEnabled);
}
