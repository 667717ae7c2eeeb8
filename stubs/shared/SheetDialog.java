// Stand-in for Material BottomSheetDialog: the content sits in the design_bottom_sheet frame at the
// bottom of the window.
package shared;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SheetDialog extends Dialog {
    public SheetDialog(Context context) {
        super(context);
    }

    /**
     * A plain frame pinned to the bottom, with no BottomSheetBehavior, so the sheet cannot be
     * dragged or swiped away.
     */
    @Override
    public void setContentView(View view) {
        Context context = getContext();
        FrameLayout sheet = new FrameLayout(context);
        sheet.setId(context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName()));
        sheet.addView(view);
        super.setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
