package app.timetable.model;

/**
 * The ordinal is the type spinner's position and the value stored in the database.
 */
public enum LessonType {
    COURSE, LAB, SEMINAR, OTHER
}
