// Stand-in for com.contrarywind.adapter.WheelAdapter of the Android-PickerView wheel library
// (com.contrarywind:wheelview), which Maven Central does not serve.
package com.contrarywind.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
