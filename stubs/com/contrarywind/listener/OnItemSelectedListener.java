// Stand-in for com.contrarywind.listener.OnItemSelectedListener of the Android-PickerView wheel
// library (com.contrarywind:wheelview), which Maven Central does not serve.
package com.contrarywind.listener;

/**
 * Told the index a WheelView settles on after the user scrolled it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
