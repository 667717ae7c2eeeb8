/*
 * Holds the widget's shared state in static fields. lessonsForDay turns a full lesson list into
 * one weekday's lessons, ordered by the two SubjectTimeFunction keys (kinds 0 and 1) and then by
 * name.
 */
package widgetdata;

import app.settings.SubjectRepository;
import app.subject.SubjectNameFunction;
import app.subject.SubjectTimeFunction;
import app.timetable.model.Lesson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The widget's data: the DAO, and the lessons of the shown day in time order.
 */
public final class WidgetData {
    public static WidgetData instance;
    public static SubjectRepository lessonDao;
    public static List<Lesson> currentLessons = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static List<Lesson> lessonsForDay(ArrayList<Lesson> lessons, int weekDay) {
        Comparator<Lesson> order = Comparator.comparingInt(new SubjectTimeFunction(0))
                .thenComparingInt(new SubjectTimeFunction(1)).thenComparing(new SubjectNameFunction());
        // weekDay is compared with the WeekDay ordinal, the order WeekUtils.currentWeekDay
        // returns: Monday is Calendar's 2, and (2 + 5) % 7 gives 0. The stream collects into a new
        // list and leaves the input unchanged.
        return lessons.stream().filter(lesson -> lesson.getWeekDay().ordinal() == weekDay).sorted(order)
                .collect(Collectors.toList());
    }
}
