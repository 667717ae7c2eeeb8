// Stand-in for AndroidX AlertDialog: a framework AlertDialog built from the params.
package e;

import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;

public final class e_2 extends AlertDialog {
    public e_2(b_2 params) {
        super(params.a);
        setMessage(params.f);
        setButton(BUTTON_POSITIVE, params.g, (OnClickListener) params.h);
        setButton(BUTTON_NEGATIVE, params.i, (OnClickListener) params.j);
        setButton(BUTTON_NEUTRAL, params.k, (OnClickListener) params.l);
        setCancelable(params.m);
    }
}
