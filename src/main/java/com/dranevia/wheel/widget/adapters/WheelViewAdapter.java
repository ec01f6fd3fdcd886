package com.dranevia.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike WheelAdapter, which returns item text, this supplies items as Views. The convertView
 * argument follows the Android adapter pattern of passing back a View that may be reused.
 */
public interface WheelViewAdapter {
    // Register a DataSetObserver to receive a callback when the data changes.
    void registerDataSetObserver(DataSetObserver observer);

    // Unregister an observer that has previously been registered with this adapter via registerDataSetObserver.
    void unregisterDataSetObserver(DataSetObserver observer);

    // Get a View that displays the data at the specified position in the data set.
    View getItem(int index, View convertView, ViewGroup parent);

    // How many item views this adapter exposes.
    int getItemsCount();

    // Get a View that displays an empty wheel view item placed above the first or below the last visible item.
    View getEmptyItem(View convertView, ViewGroup parent);
}
