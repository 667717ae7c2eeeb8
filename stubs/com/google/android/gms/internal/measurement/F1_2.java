// Stand-in for three library helpers: FCM's proxy notification preferences, BuildCompat.isAtLeastT, Room's getColumnIndexOrThrow.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

public final class F1_2 {
    public static SharedPreferences k(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static boolean n() {
        return SdkVersions.isAtLeastT();
    }

    public static int j(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
