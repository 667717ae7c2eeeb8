/*
 * Holds one timetable entry: a lesson with its day, name, start and end times, place, teacher,
 * week pattern, notes, link and notification state, mapped to JSON through @SerializedName keys
 * such as end_time and is_every_week. Only name, type, start time and day are set at construction;
 * everything else comes from setters or deserialization. Accessors normalise data on the way out:
 * a null type reads as OTHER, and empty location, teacher or notes strings read as null. compareTo
 * orders lessons by local start hour and minute with name as tie-break, and getTypeLabel turns the
 * type into display text from app resources.
 */
package app.timetable.model;

import android.content.res.Resources;

import com.braberix.pockettimetable.R;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class Lesson implements Comparable {
    @SerializedName("type")
    @Expose
    private LessonType type;
    @SerializedName("day")
    @Expose
    private WeekDay weekDay;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time")
    @Expose
    private Date time;
    @SerializedName("end_time")
    @Expose
    private Date endTime;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("teacher")
    @Expose
    private String teacher;
    /**
     * Defaults to true for lessons built with the constructor.
     */
    @SerializedName("is_every_week")
    @Expose
    private boolean isWeekly = true;
    @SerializedName("is_starting_first_week")
    @Expose
    private boolean isStartingFirstWeek = true;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("last_notification_date")
    @Expose
    private Date lastNotificationDate = null;
    @SerializedName("url")
    @Expose
    private URL url;
    @SerializedName("type_name")
    @Expose
    private String typeName = null;
    public long notificationId;

    public Lesson(String name, LessonType type, Date time, WeekDay weekDay) {
        this.name = name;
        this.time = time;
        this.type = type;
        this.weekDay = weekDay;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    // Orders by start time, then by name
    @Override
    public int compareTo(Object o_) {
        // o_ must be a Lesson or the cast throws ClassCastException, and name must be non-null for
        // the tie-break.
        Lesson o = (Lesson) o_;
        // Returns 1 when this lesson starts later: an hour later, or the same hour and a later
        // minute, e.g. 9:30 against 9:15.
        if (getStartHour() > o.getStartHour() || getStartHour() >= o.getStartHour() &&
                getStartMinute() > o.getStartMinute()) {
            return 1;
        }

        // After the first test this holds only when hour and minute are both equal, e.g. two 9:15
        // lessons, which are then ordered by name; every other case means this starts earlier and
        // gives -1.
        if (getStartHour() >= o.getStartHour() && getStartMinute() >= o.getStartMinute()) {
            return name.compareTo(o.name);
        }

        return -1;
    }

    public String getTimeText() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(time);
    }

    public String getEndTimeText() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(endTime);
    }

    public WeekDay getWeekDay() {
        return weekDay;
    }

    public Date getLastNotificationDate() {
        return lastNotificationDate;
    }

    public void setLastNotificationDate(Date lastNotificationDate) {
        this.lastNotificationDate = lastNotificationDate;
    }

    public void setWeekly(boolean isWeekly) {
        this.isWeekly = isWeekly;
    }

    public boolean isWeekly() {
        return isWeekly;
    }

    public int getStartHour() {
        // Reads the hour through a calendar in the default time zone, so only the time of day of
        // the stored Date counts; time must be non-null.
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public int getStartMinute() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return cal.get(Calendar.MINUTE);
    }

    public String getName() {
        return name;
    }

    public Date getTime() {
        return time;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getEndHour() {
        // endTime is not set by the constructor, so it must come from setEndTime or
        // deserialization before this is called.
        Calendar cal = Calendar.getInstance();
        cal.setTime(endTime);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public int getEndMinute() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(endTime);
        return cal.get(Calendar.MINUTE);
    }

    public LessonType getType() {
        // A lesson built with a null type, or read without a type key, reports OTHER here while
        // the field itself stays null.
        return type == null ? LessonType.OTHER : type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getLocation() {
        // Empty text maps to null and null stays null, so callers need only one check, e.g. ""
        // becomes null and "Room 4" is returned as is.
        return location == null || !location.isEmpty() ? location : null;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTeacher() {
        return teacher == null || !teacher.isEmpty() ? teacher : null;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public boolean isStartingFirstWeek() {
        return isStartingFirstWeek;
    }

    public void setStartingFirstWeek(boolean startingFirstWeek) {
        isStartingFirstWeek = startingFirstWeek;
    }

    public String getNotes() {
        return notes == null || !notes.isEmpty() ? notes : null;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public String getTypeLabel(Resources resources) {
        // A null type yields the custom typeName, which may itself be null.
        if (type == null) {
            return typeName;
        }
        // Labels follow the declaration order of the LessonType constants, so reordering them
        // changes which string each lesson shows.
        switch (type.ordinal()) {
            case 0:
                return resources.getString(R.string.other);
            case 1:
                return resources.getString(R.string.lecture);
            case 2:
                return resources.getString(R.string.laboratory);
            case 3:
                // Ordinal 3 uses the custom typeName instead of a resource string.
                return typeName;
        }
        return Resources.getSystem().getString(R.string.other);
    }
}
