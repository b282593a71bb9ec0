/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom layout so its buttons can be wired up. */
public interface CustomListener {
    void customLayout(View v);
}
