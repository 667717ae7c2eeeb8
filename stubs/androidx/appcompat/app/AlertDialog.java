// Stand-in for AndroidX AlertDialog: a framework AlertDialog built from the params.
package androidx.appcompat.app;

/**
 * Builds on the framework dialog, whereas AndroidX's AlertDialog is an AppCompatDialog.
 */
public final class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertController.AlertParams params) {
        super(params.mContext);
        setMessage(params.mMessage);
        setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        setButton(BUTTON_NEUTRAL, params.mNeutralButtonText, params.mNeutralButtonListener);
        setCancelable(params.mCancelable);
    }
}
