/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: gets the caller's own layout, inflated inside the picker dialog, to wire its buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
