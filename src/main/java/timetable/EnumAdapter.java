package timetable;

import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;
import json.TypeAdapter;
import jsonstream.JsonInput;
import jsonstream.JsonOutput;

/**
 * Writes a WeekDay (kind 1) or a LessonType (kind 0) as its constant name and reads it back.
 */
public final class EnumAdapter extends TypeAdapter {
    public final int kind;

    public EnumAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(JsonInput in) {
        // Token 9 is a null value
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String name = in.nextString();
        return kind == 1 ? WeekDay.valueOf(name) : LessonType.valueOf(name);
    }

    @Override
    public void write(JsonOutput out, Object value) {
        out.value(value == null ? null : ((Enum<?>) value).name());
    }
}
