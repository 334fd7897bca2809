// Stand-in for com.bigkoo.pickerview.adapter.ArrayWheelAdapter of the Android-PickerView library
// (com.contrarywind:Android-PickerView), which Maven Central does not serve.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items from a list, read live: changes to the list show at the next draw.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
