// Stand-in for AndroidX AlertController.AlertParams: text, three buttons with listeners, cancelable.
package e;

import android.content.Context;

public final class b_2 {
    public final Context a;
    public CharSequence f;
    public CharSequence g;
    public Object h;
    public CharSequence i;
    public Object j;
    public CharSequence k;
    public Object l;
    public boolean m = true;

    public b_2(Context a) {
        this.a = a;
    }
}
