package com.google.android.gms.internal.measurement;

import java.util.Date;

/**
 * The database's date converter: stored epoch millis to Date.
 */
public final class w1_2 {
    public static Date o(Long value) {
        return value == null ? null : new Date(value);
    }
}
