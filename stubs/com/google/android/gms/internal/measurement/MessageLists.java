// Stand-in for protobuf's AbstractMessageLite.addAll.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class MessageLists {
    /**
     * There is no null-element check, unlike protobuf.
     */
    public static void addAll(List<Long> values, LongList list) {
        list.addAll(values);
    }
}
