// Stand-in for Material BottomSheetBehavior: keeps the sheet's state (3 = expanded) and skipCollapsed.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public int state;
    public boolean skipCollapsed;

    public static BottomSheetBehavior from(View view) {
        return new BottomSheetBehavior();
    }

    public void setState(int state) {
        this.state = state;
    }
}
