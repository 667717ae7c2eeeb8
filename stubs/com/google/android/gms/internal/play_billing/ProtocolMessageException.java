// Stand-in for protobuf's InvalidProtocolBufferException.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public class ProtocolMessageException extends IOException {
    public ProtocolMessageException(String message, int unused) {
        super(message);
    }
}
