/*
 * Exception for a protocol message tag that carries an invalid wire type.
 */
package com.google.android.gms.internal.play_billing;

public final class InvalidWireTypeException extends ProtocolMessageException {

    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.", 0);
    }

}
