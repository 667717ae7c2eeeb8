/*
 * Maps an object, which must be a Lesson, to its name; any other input throws ClassCastException.
 */
package app.subject;

import java.util.function.Function;

import app.timetable.model.Lesson;

public final class SubjectNameFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((Lesson) obj).getName();
    }
}
