/*
 * Applies the user's answer to the import dialog. The neutral button does nothing. The positive
 * button first deletes every current lesson and cancels its reminder. Any other non-neutral button
 * keeps them. In both cases, each imported lesson is then added through the view model.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.Toast;

import app.timetable.model.Lesson;

import com.braberix.pockettimetable.MainActivity;
import com.braberix.pockettimetable.R;
import com.braberix.pockettimetable.TimetableViewModel;
import com.braberix.pockettimetable.models.SubjectDatabase;

import java.util.ArrayList;

import reminder.ReminderHelper;

import work.DaoRunnable;

/**
 * The import dialog's answer: replace the current lessons, append to them, or cancel.
 */
public final class ImportChoiceHandler {
    private final MainActivity activity;
    private final ArrayList<Lesson> current;
    private final TimetableViewModel viewModel;
    private final ArrayList<Lesson> imported;

    public ImportChoiceHandler(MainActivity activity, ArrayList<Lesson> current, TimetableViewModel viewModel,
                               ArrayList<Lesson> imported) {
        this.activity = activity;
        this.current = current;
        this.viewModel = viewModel;
        this.imported = imported;
    }

    public void choose(int button) {
        if (button == DialogInterface.BUTTON_NEUTRAL) {
            return;
        }
        // Each delete is queued on DATABASE_EXECUTOR ahead of the adds queued below, while
        // reminders are cancelled at once on this thread.
        if (button == DialogInterface.BUTTON_POSITIVE) {
            for (Lesson lesson : current) {
                SubjectDatabase.DATABASE_EXECUTOR.execute(new DaoRunnable(1, viewModel.repository.dao, lesson));
                ReminderHelper.onRemoved(activity, lesson);
            }
        }
        // With the negative button, for example, the imported lessons are appended to the existing
        // ones.
        for (Lesson lesson : imported) {
            viewModel.addLesson(lesson, activity);
        }
        // addLesson only queues the inserts, so this toast appears before they finish.
        Toast.makeText(activity, R.string.import_success, Toast.LENGTH_SHORT).show();
    }
}
