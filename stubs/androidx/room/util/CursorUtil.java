// Stand-in for Room's CursorUtil.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    /**
     * There is no backtick-quoted fallback lookup, unlike Room.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
