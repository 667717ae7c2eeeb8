/*
 * Rebuilds a day page whenever the lesson LiveData changes. It clears the fragment's subjects
 * list, adds the lessons that WeekdayPredicate accepts, sorts them by Lesson's natural order and
 * notifies the adapter. The empty view shows only when nothing matched.
 */
package observer;

import android.view.View;
import android.widget.TextView;

import app.subject.SubjectListFragment;
import app.subject.WeekdayPredicate;
import app.timetable.model.Lesson;

import java.util.Collections;
import java.util.List;

import lifecycle.Observer;

/**
 * Refills a day page with that weekday's lessons in time order, or shows the empty view.
 */
public final class StateObserver implements Observer<List<Lesson>> {
    public final Object owner;
    private final TextView emptyView;

    public StateObserver(SubjectListFragment owner, TextView emptyView, int kind, boolean flag) {
        this.owner = owner;
        this.emptyView = emptyView;
    }

    @Override
    public void onChanged(List<Lesson> lessons) {
        SubjectListFragment fragment = (SubjectListFragment) owner;
        List subjects = fragment.subjects;
        subjects.clear();
        // The fragment's list is refilled in place rather than replaced, and notifyDataSetChanged
        // follows so the adapter redraws from it.
        lessons.stream().filter(new WeekdayPredicate(this)).forEach(subjects::add);
        Collections.sort(subjects);
        fragment.subjectAdapter.notifyDataSetChanged();
        emptyView.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
