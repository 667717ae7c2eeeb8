/*
 * Forwards each button click on the import dialog to ImportChoiceHandler.choose, passing the
 * pressed button's constant unchanged.
 */
package app.main;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final ImportChoiceHandler handler;

    public DialogClickListener(ImportChoiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.choose(which);
    }
}
