// Stand-in for Play Billing's response-code enum; n = by code.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

public enum L_2 {
    /**
     * Only five codes, so n lacks most Play Billing codes.
     */
    RESPONSE_CODE_UNSPECIFIED(-999), FEATURE_NOT_SUPPORTED(-2), SERVICE_DISCONNECTED(-1), OK(0), ERROR(6);

    public static final Map<Integer, L_2> n = new HashMap<>();
    static {
        for (L_2 value : values()) n.put(value.code, value);
    }
    public final int code;

    L_2(int code) {
        this.code = code;
    }
}
