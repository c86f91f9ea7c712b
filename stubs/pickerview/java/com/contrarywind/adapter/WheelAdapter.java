// Stand-in for Android-PickerView 4.1 (com.contrarywind; not served by the registry): only the members this app calls.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
