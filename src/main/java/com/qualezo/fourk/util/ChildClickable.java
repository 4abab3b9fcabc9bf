package com.qualezo.fourk.util;

import android.view.View;

/**
 * Receives a click on a child view of the item at position i.
 */
public interface ChildClickable {
    /**
     * v is the child view that was clicked, not the item's root view.
     */
    void onChildClick(int i, View v);
}
