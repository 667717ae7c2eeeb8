// Stand-in for the protobuf-lite builder of LongListMessage.
package com.google.android.gms.internal.measurement;

public final class LongListMessageBuilder {
    public final LongListMessage instance;

    public LongListMessageBuilder(LongListMessage instance) {
        this.instance = instance;
    }
}
