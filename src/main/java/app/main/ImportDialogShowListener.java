/*
 * Runs when the import dialog is shown and gives its positive, negative and neutral buttons the
 * save_enabled text colour.
 */
package app.main;

import android.content.DialogInterface;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;

import androidx.appcompat.app.AlertDialog;

/**
 * Colours the import dialog's three buttons in the app's accent colour.
 */
public final class ImportDialogShowListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    private final AlertDialog dialog;

    public ImportDialogShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        int color = activity.getColor(R.color.save_enabled);
        // AlertDialog creates its buttons only when it is shown, which is why this colouring runs
        // in onShow rather than right after the dialog is built.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            dialog.getButton(button).setTextColor(color);
        }
    }
}
