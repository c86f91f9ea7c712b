// Stand-in for Android-PickerView 4.1 (com.contrarywind; not served by the registry): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user turned it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
