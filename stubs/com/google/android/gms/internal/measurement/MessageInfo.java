// Stand-in for protobuf-lite's RawMessageInfo (no protobuf runtime here reads it).
package com.google.android.gms.internal.measurement;

public final class MessageInfo {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
