/*
 * Shows the lessons of one weekday in a RecyclerView whose SubjectAdapter shares this fragment's
 * subjects list. The list is kept current by a StateObserver on the activity-scoped
 * TimetableViewModel's lessons, registered in onViewCreated and removed in onDestroyView. In
 * onCreate the fragment registers an activity-result launcher through the fragment's pre-attach
 * mechanism, which must happen before the fragment is created. When a lesson is saved, it asks for
 * notification permission on Android 13 and later and hands the lesson to a ReminderHelper.
 */
package app.subject;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.DelegatingActivityResultLauncher;
import androidx.fragment.app.OnPreAttachedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.ResultCallback;
import app.compat.PermissionChecker;
import observer.StateObserver;
import registry.RegistrySupplier;
import reminder.ReminderHelper;
import app.timetable.model.Lesson;
import timetable.SubjectSaveCallback;
import com.braberix.pockettimetable.R;
import com.braberix.pockettimetable.TimetableViewModel;
import app.timetable.model.WeekDay;
import androidx.lifecycle.ViewModelProvider;

public class SubjectListFragment extends Fragment implements
        SubjectSaveCallback {
    public DelegatingActivityResultLauncher permissionLauncher;
    public WeekDay weekday;
    /**
     * Passed by reference to the adapter, so the adapter always reads this same instance.
     */
    public List subjects = new ArrayList<>();
    public final ReminderHelper subjectSaver = new ReminderHelper(5);
    public SubjectAdapter subjectAdapter;
    public TimetableViewModel viewModel;
    public StateObserver subjectObserver;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same argument convention as the edit dialog: an ordinal into WeekDay.values(),
        // defaulting to 0.
        weekday = WeekDay.values()[mArguments.getInt("weekday", 0)];
        ActivityResultContract contract = new ActivityResultContract(2);
        RegistrySupplier registrySupplier = new RegistrySupplier(12, this);
        ResultCallback callback = new ResultCallback(14, this);
        // Registration is refused once mState exceeds 1. At 0 or 1 it runs immediately, and below 0
        // it is kept in mOnPreAttachedListeners.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // Shared between the registration and the launcher built below; the registration fills it,
        // and the launcher reaches the real launcher through it.
        AtomicReference reference = new AtomicReference<>();
        OnPreAttachedListener registration = new OnPreAttachedListener(this, callback, reference, contract, registrySupplier);
        if (mState >= 0) {
            registration.onPreAttached();
        } else {
            mOnPreAttachedListeners.add(registration);
        }
        permissionLauncher = new DelegatingActivityResultLauncher(reference);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_subject_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        // Sets mCalled directly, as the Fragment base checks for after onDestroyView. The observer
        // was registered with the activity as owner, so without this removal it would keep
        // receiving updates after this view is gone.
        mCalled = true;
        TimetableViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.lessons.removeObserver(subjectObserver);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.subject_recycler);
        TextView emptyView = view.findViewById(R.id.empty_view);
        // The RecyclerView's own size is treated as independent of the adapter's contents.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(1);
        recyclerView.setLayoutManager(mLayoutManager);
        List subjects = this.subjects;
        Context context = requireContext();
        SubjectAdapter adapter = new SubjectAdapter();
        adapter.subjects = subjects;
        adapter.listener = this;
        adapter.context = context;
        subjectAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // Scoped to the activity, so every fragment of that activity gets the same
        // TimetableViewModel and its lessons data.
        viewModel = new ViewModelProvider(requireActivity()).get(TimetableViewModel.class);
        subjectObserver = new StateObserver(this, emptyView, 14, false);
        // Observed with requireActivity() as the owner, and removed again in onDestroyView.
        viewModel.lessons.observe(requireActivity(), subjectObserver);
    }

    /**
     * Adds the top of the window's visible frame, the styled dimension (or -1 if the theme lacks
     * it), the parent fragment's tab_layout height (or 0 with no parent) and 10 pixels. For
     * example, 63 + 147 + 120 + 10 gives 340.
     */
    public final int getContentOffset() {
        Window window = requireActivity().getWindow();
        Rect rectangle = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int contentViewTop = rectangle.top;
        int[] attrs = new int[] {2130903046};
        TypedArray ta = requireActivity().obtainStyledAttributes(attrs);
        int actionBarSize = ta.getDimensionPixelSize(0, -1);
        // The TypedArray must be recycled after its value has been read.
        ta.recycle();
        Fragment parent = mParentFragment;
        int tabsHeight = parent != null ? parent.mView.findViewById(R.id.tab_layout).getHeight() : 0;
        return contentViewTop + actionBarSize + tabsHeight + 10;
    }

    @Override
    public final void onSubjectSaved(Lesson subject) {
        // The runtime check applies only from API 33 (TIRAMISU), and the request is launched only
        // when permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.checkNotificationPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Scheduling runs without waiting for the permission result.
        subjectSaver.schedule(requireActivity(), subject);
    }
}
