/*
 * Shows the what's-new layout as a dialog fragment.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braberix.pockettimetable.R.id;
import com.braberix.pockettimetable.R.layout;

import dialog.BaseDialogFragment;

/**
 * What is new in this version; closes with its button.
 */
public class NewInfoDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout.dialog_new_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The new_info_ok view is the only wired control, and it just dismisses the dialog.
        view.findViewById(id.new_info_ok).setOnClickListener(v -> dismiss());
    }
}
