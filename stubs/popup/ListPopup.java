// Stand-in for the AndroidX ListPopupWindow internals the merged listeners read.
package popup;

import android.os.Handler;
import android.widget.PopupWindow;

public final class ListPopup {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable touchRunnable;
    public DropDownList dropDownList;
}
