/*
 * Declares showing a floating view and setting its visibility.
 */
package gameplugin.floating.ui;

public interface FloatingViewControl
{
    void show();

    void setVisibility(int visibility);
}
