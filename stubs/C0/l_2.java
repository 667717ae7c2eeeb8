// Stand-in for Material's MaterialAlertDialogBuilder (AlertDialog.Builder): params in m, a() = create().
package C0;

import android.content.Context;

import e.b_2;
import e.e_2;

public final class l_2 {
    public final Object m;

    public l_2(Context context) {
        m = new b_2(context);
    }

    public e_2 a() {
        return new e_2((b_2) m);
    }
}
