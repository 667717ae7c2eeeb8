// Stand-in for AndroidX DialogFragment / Material BottomSheetDialogFragment: the fragment's view is
// shown in a real dialog (a bottom sheet unless onCreateDialog is overridden).
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import shared.SheetDialog;

public class BaseDialogFragment extends Fragment {
    public Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).doAddOp(0, this, tag, 1).commitInternal(true);
    }

    /**
     * Only dismisses the dialog and does not check it for null; DialogFragment.dismiss also
     * removes the fragment itself and accepts a dialog that was never made.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(requireContext());
    }

    public void showDialog() {
        dialog = onCreateDialog(savedState);
        mView = onCreateView(LayoutInflater.from(dialog.getContext()), null);
        if (mView != null) {
            dialog.setContentView(mView);
            onViewCreated(mView, savedState);
        }
        dialog.setOnDismissListener(d -> new BackStackRecord(getParentFragmentManager()).doAddOp(0, this, null, 3).commitInternal(true));
        dialog.show();
    }
}
