package weekdays;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Weekdays in WeekDay order, Monday first.
 */
public final class WeekUtils {
    public static int currentWeekDay() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public static List<String> dayNames() {
        // getWeekdays() is indexed by Calendar's SUNDAY (1) .. SATURDAY (7).
        String[] names = DateFormatSymbols.getInstance().getWeekdays();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(names[(i + 1) % 7 + 1]);
        }
        return days;
    }
}
