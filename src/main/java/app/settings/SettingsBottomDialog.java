/*
 * Inflates the layout returned by layout() and wires every direct child of its root as a menu
 * item. A click dismisses the sheet and passes the clicked view's id to the host activity's
 * handleMenuAction.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braberix.pockettimetable.R.layout;

import dialog.BaseDialogFragment;

/**
 * The settings sheet: each item goes to the activity's handleMenuAction with its id.
 */
public class SettingsBottomDialog extends BaseDialogFragment {
    /**
     * Subclasses override this to reuse the same click wiring with another layout.
     */
    public int layout() {
        return layout.dialog_settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root must be a ViewGroup and the host activity a SettingsDialogListener, or these
        // casts throw. Nested views get no listener.
        ViewGroup items = (ViewGroup) view;
        for (int i = 0; i < items.getChildCount(); i++) {
            items.getChildAt(i).setOnClickListener(item -> {
                dismiss();
                ((SettingsDialogListener) getActivity()).handleMenuAction(item.getId());
            });
        }
    }
}
