package app.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;

import e.e_2;

/**
 * Colours the import dialog's three buttons in the app's accent colour.
 */
public final class ImportDialogShowListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    private final e_2 dialog;

    public ImportDialogShowListener(MainActivity activity, e_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        int color = activity.getColor(R.color.save_enabled);
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            dialog.getButton(button).setTextColor(color);
        }
    }
}
