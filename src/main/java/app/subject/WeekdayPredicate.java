/*
 * Accepts a lesson only if its weekday matches the weekday of the SubjectListFragment that owns
 * the given observer.
 */
package app.subject;

import java.util.function.Predicate;

import observer.StateObserver;
import app.timetable.model.Lesson;

public final class WeekdayPredicate implements Predicate {
    public final StateObserver observer;

    public WeekdayPredicate(StateObserver observer) {
        this.observer = observer;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        StateObserver observer = this.observer;
        Lesson lesson = (Lesson) obj;
        // The observer's owner must be a SubjectListFragment, otherwise this throws
        // ClassCastException. Enum constants are compared by identity.
        return lesson.getWeekDay() == ((SubjectListFragment) observer.owner).weekday;
    }
}
