/*
 * Maps a Lesson to a time part chosen by mode: 0 gives the start hour, and any other value gives
 * the start minute.
 */
package app.subject;

import java.util.function.ToIntFunction;

import app.timetable.model.Lesson;

public final class SubjectTimeFunction implements ToIntFunction {
    /**
     * Only 0 has its own meaning; every other value falls to the start minute.
     */
    public final int mode;

    public SubjectTimeFunction(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        int mode = this.mode;
        Lesson lesson = (Lesson) obj;
        switch (mode) {
            case 0:
                return lesson.getStartHour();
            default:
                return lesson.getStartMinute();
        }
    }
}
