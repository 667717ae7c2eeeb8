package com.braberix.pockettimetable.models;

import java.util.Date;

/**
 * The database's date converter: stored epoch millis to Date.
 */
public final class Converters {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
