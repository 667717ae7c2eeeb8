// Stand-in for AndroidX DialogFragment / Material BottomSheetDialogFragment: the fragment's view is
// shown in a real dialog (a bottom sheet unless c0 is overridden).
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.L_2;
import androidx.fragment.app.a_2;

import shared.SheetDialog;

public class BaseDialogFragment extends Fragment {
    public Dialog dialog;

    public void f0(L_2 manager, String tag) {
        new a_2(manager).e(0, this, tag, 1).d(true);
    }

    public void Z() {
        dialog.dismiss();
    }

    public Dialog c0(Bundle savedInstanceState) {
        return new SheetDialog(p());
    }

    public void showDialog() {
        dialog = c0(savedState);
        mView = onCreateView(LayoutInflater.from(dialog.getContext()), null);
        if (mView != null) {
            dialog.setContentView(mView);
            onViewCreated(mView, savedState);
        }
        dialog.setOnDismissListener(d -> new a_2(r()).e(0, this, null, 3).d(true));
        dialog.show();
    }
}
