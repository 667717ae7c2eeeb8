/*
 * When the subject sheet is shown, sizes its bottom-sheet frame to the screen height minus the
 * fragment's selectedIndex offset. It then opens the sheet fully expanded and makes it skip the
 * collapsed state on the way down.
 */
package app.subject;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braberix.pockettimetable.R;

import shared.SheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final SubjectEditFragment fragment;

    public DialogShowListener(SubjectEditFragment subjectEditFragment) {
        fragment = subjectEditFragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        fragment.getClass();
        FrameLayout bottomSheet = (FrameLayout) ((SheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // For example, a 2000-pixel-tall display with selectedIndex 300 gives a 1700-pixel
            // sheet.
            fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels - fragment.selectedIndex;
            if (layoutParams != null) {
                layoutParams.height = height;
            }
            bottomSheet.setLayoutParams(layoutParams);
            // State 3 is BottomSheetBehavior's expanded state; with skipCollapsed set, dragging
            // down hides the sheet instead of stopping half-open.
            behavior.setState(3);
            behavior.skipCollapsed = true;
        }
    }
}
