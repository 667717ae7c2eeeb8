package app.timetable.model;

/**
 * The ordinal is the pager page, the stored value and the index into WeekUtils.dayNames().
 */
public enum WeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
