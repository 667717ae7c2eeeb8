// Stand-in for Material's MaterialAlertDialogBuilder (AlertDialog.Builder): the params in P, create().
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public final class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams P;

    public MaterialAlertDialogBuilder(Context context) {
        // The context is used as given, unlike Material's builder, which wraps it in a Material
        // dialog theme.
        P = new AlertController.AlertParams(context);
    }

    public AlertDialog create() {
        return new AlertDialog(P);
    }
}
