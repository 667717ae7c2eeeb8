/*
 * Handles touches by kind: kind 0 hides the soft keyboard for any touch on the view, and other
 * kinds drive a ListPopup's delayed touch action. Returning false leaves every event to the view's
 * own handling.
 */
package app.subject;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import popup.ListPopup;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
/*
    0 = hide the soft keyboard
    otherwise = touches on the list popup
 */
        switch (kind) {
            case 0:
                SubjectEditFragment editFragment = (SubjectEditFragment) this.target;
                View dialogView = view;
                InputMethodManager inputManager = (InputMethodManager) editFragment.getActivity()
                        .getSystemService("input_method");
                inputManager.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                break;
            default:
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                ListPopup popup = (ListPopup) this.target;
                // Action 0 is ACTION_DOWN: a press inside the popup window's bounds posts
                // touchRunnable after 250 ms, while on a 300-by-400 popup a press at (310, 20)
                // posts nothing.
                if (action == 0) {
                    PopupWindow list = popup.popupWindow;
                    if (list != null && list.isShowing()) {
                        if (x >= 0 && x < popup.popupWindow.getWidth() && y >= 0 && y < popup.popupWindow.getHeight()) {
                            popup.handler.postDelayed(popup.touchRunnable, 250);
                            break;
                        }
                    }
                }
                // Action 1 is ACTION_UP; lifting within 250 ms cancels the pending runnable, so
                // only a held press runs it.
                if (action == 1) {
                    popup.handler.removeCallbacks(popup.touchRunnable);
                }
                break;
        }
        return false;
    }
}
