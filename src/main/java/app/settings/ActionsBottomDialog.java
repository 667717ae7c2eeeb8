package app.settings;

import com.braberix.pockettimetable.R.layout;

/**
 * The "more options" sheet: scan a QR code or read one from a photo.
 */
public class ActionsBottomDialog extends SettingsBottomDialog {
    @Override
    public int layout() {
        return layout.dialog_actions;
    }
}
