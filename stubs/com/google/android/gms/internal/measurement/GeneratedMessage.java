// Stand-in for protobuf-lite's GeneratedMessageLite.
package com.google.android.gms.internal.measurement;

public abstract class GeneratedMessage {
    /**
     * Registers nothing, unlike protobuf's map of default instances.
     */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessage instance) {
    }

    public Object createBuilder() {
        return dynamicMethod(5);
    }

    public abstract Object dynamicMethod(int method);
}
