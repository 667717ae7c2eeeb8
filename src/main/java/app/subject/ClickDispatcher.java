/*
 * Handles clicks for three buttons, chosen by kind: saving the subject from the edit sheet,
 * deleting the edited subject, and asking billing for the pro product from the home screen. Saving
 * reads the sheet's inputs into a new Lesson, hands it to the list fragment's view model and logs
 * analytics for new subjects. Deleting and editing both queue a DaoRunnable on the database
 * executor and clear the old subject's reminders. The owner must be a SubjectEditFragment for
 * kinds 0 and 1 and a HomeFragment otherwise, or the cast fails.
 */
package app.subject;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.timetable.model.Lesson;
import app.timetable.model.LessonType;

import billing.QueryParams;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braberix.pockettimetable.R;
import com.braberix.pockettimetable.models.SubjectDatabase;
import com.braberix.pockettimetable.ui.home.HomeFragment;

import host.HostActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.ActionHandler;
import reminder.ReminderHelper;
import work.DaoRunnable;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public ClickDispatcher(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
/*
    0 = save the subject
    1 = delete the edited subject
    otherwise = query the pro version product
 */
        switch (kind) {
            case 0: {
                SubjectEditFragment f = (SubjectEditFragment) this.owner;
                URL link = null;
                String rawLink = f.linkInput.getText().toString();
                // An empty link is allowed and leaves link null, so the saved lesson gets a null
                // URL.
                if (!rawLink.isEmpty()) {
                    if (!rawLink.startsWith("http://") && !rawLink.startsWith("https://")) {
                        rawLink = "https://" + rawLink;
                    }
                    Pattern webPattern = Patterns.WEB_URL;
                    Matcher m = webPattern.matcher(rawLink);
                    // Validation runs before any removal below, so an invalid link returns with
                    // the sheet still open and the edited subject untouched.
                    if (!m.matches()) {
                        Toast.makeText(f.getActivity(), f.getString(R.string.error_invalid_link), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A MalformedURLException gets the same toast and early return as a failed
                    // pattern match.
                    try {
                        link = new URL(rawLink);
                    } catch (MalformedURLException e) {
                        Toast.makeText(f.getActivity(), f.getString(R.string.error_invalid_link), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (f.isEditing) {
                    // The edited subject is removed first and saved again below
                    SubjectListFragment listener = f.listener;
                    Lesson editedSubject = f.editedSubject;
                    app.settings.SubjectRepository modelDao = listener.viewModel.repository.dao;
                    // getClass() throws NullPointerException when the dao is null, before any task
                    // is queued.
                    modelDao.getClass();
                    // Same DaoRunnable kind that the delete button queues in case 1.
                    SubjectDatabase.DATABASE_EXECUTOR.execute(new DaoRunnable(1, modelDao, editedSubject));
                    HostActivity context = listener.requireActivity();
                    listener.subjectSaver.getClass();
                    // Clears reminders tied to the old lesson object before the rebuilt one is
                    // added.
                    ReminderHelper.onRemoved(context, editedSubject);
                }
                // Every text field is trimmed, and optional ones are set only when non-empty, so
                // blank or whitespace-only input leaves that property at the Lesson default.
                String name = f.nameInput.getText().toString().trim();
                String teacher = f.teacherInput.getText().toString().trim();
                String location = f.roomInput.getText().toString().trim();
                String notes = f.noteInput.getText().toString().trim();
                String typeName = f.placeInput.getText().toString().trim();
                Lesson subject = new Lesson(name, f.type, f.startTime, f.weekday);
                if (!location.isEmpty()) {
                    subject.setLocation(location);
                }
                if (!teacher.isEmpty()) {
                    subject.setTeacher(teacher);
                }
                if (!notes.isEmpty()) {
                    subject.setNotes(notes);
                }
                // The free-text type name is kept only for the OTHER type; for other types
                // anything left in that field is dropped.
                if (f.type == LessonType.OTHER && !typeName.isEmpty()) {
                    subject.setTypeName(typeName);
                }
                // The end time is set only while the end-time switch is on.
                if (f.hasEndTime) {
                    subject.setEndTime(f.endTime);
                }
                subject.setUrl(link);
                SubjectListFragment listener = f.listener;
                listener.viewModel.addLesson(subject, listener);
                // Analytics fire only for new subjects, never for edits.
                if (!f.isEditing) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subject_title", subject.getName());
                    if (subject.getTypeName() != null) {
                        bundle.putString("subject_type", subject.getTypeName());
                    }
                    // getActivity() returns null once the fragment is detached, and then no event
                    // is logged.
                    HostActivity context = f.getActivity();
                    FirebaseAnalytics firebase = null;
                    if (context != null) {
                        firebase = FirebaseAnalytics.getInstance(context);
                        firebase.logEvent("subjects_added", bundle);
                    }
                    if (subject.getType() == LessonType.OTHER) {
                        Bundle categoryBundle = new Bundle();
                        if (subject.getTypeName() != null) {
                            categoryBundle.putString("subject_category_name", subject.getTypeName());
                        } else {
                            categoryBundle.putString("subject_category_name", "empty_value");
                        }
                        HostActivity categoryContext = f.getActivity();
                        FirebaseAnalytics categoryFirebase = null;
                        if (categoryContext != null) {
                            categoryFirebase = FirebaseAnalytics.getInstance(categoryContext);
                            categoryFirebase.logEvent("subject_category_added", categoryBundle);
                        }
                    }
                }
                f.dismiss();
                return;
            }
            case 1: {
                SubjectEditFragment deleteDialog = (SubjectEditFragment) this.owner;
                // Here the sheet is dismissed before the delete is queued, whereas saving
                // dismisses last.
                deleteDialog.dismiss();
                SubjectListFragment listener = deleteDialog.listener;
                Lesson subject = deleteDialog.editedSubject;
                app.settings.SubjectRepository modelDao = listener.viewModel.repository.dao;
                modelDao.getClass();
                SubjectDatabase.DATABASE_EXECUTOR.execute(new DaoRunnable(1, modelDao, subject));
                HostActivity context = listener.requireActivity();
                listener.subjectSaver.getClass();
                ReminderHelper.onRemoved(context, subject);
                return;
            }
            default: {
                HomeFragment me = (HomeFragment) this.owner;
                me.getClass();
                // Arrays.asList gives a fixed-size list, which is copied into a resizable
                // ArrayList for the product ids.
                List skuList = Arrays.asList("pro_version");
                ArrayList skus = new ArrayList(skuList);
                QueryParams params = new QueryParams(1, false);
                // Requests the pro_version id as an in-app product; the reply goes to an
                // ActionHandler bound to this HomeFragment.
                params.productType = "inapp";
                params.productIds = skus;
                me.settings.queryProducts(params, new ActionHandler(24, me));
            }
        }
    }
}
