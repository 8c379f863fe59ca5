package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData: an item that supplies its own text for the
 * option pickers.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
