package timetable;

import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;
import json.v_2;
import k3.a_2;
import k3.b_2;

/**
 * Writes a WeekDay (kind 1) or a LessonType (kind 0) as its constant name and reads it back.
 */
public final class EnumAdapter extends v_2 {
    public final int kind;

    public EnumAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(a_2 in) {
        // Token 9 is a null value
        if (in.C() == 9) {
            in.y();
            return null;
        }
        String name = in.nextString();
        return kind == 1 ? WeekDay.valueOf(name) : LessonType.valueOf(name);
    }

    @Override
    public void b(b_2 out, Object value) {
        out.value(value == null ? null : ((Enum<?>) value).name());
    }
}
