// Stand-in for Play Billing's internal helper: response bundles and logging.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import billing.BillingResult;

public final class p0_2 {
    public static int a;

    /**
     * A null bundle throws here; Play Billing returns 6 for it.
     */
    public static int a(String tag, Bundle response) {
        return response.getInt("RESPONSE_CODE");
    }

    public static String d(String tag, Bundle response) {
        return response.getString("DEBUG_MESSAGE", "");
    }

    public static void b(Bundle bundle, String requestTag, long requestId) {
        bundle.putString("requestTag", requestTag);
        bundle.putLong("requestId", requestId);
    }

    public static Bundle h(BillingResult result, int reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        return bundle;
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Exception e) {
        Log.w(tag, message, e);
    }
}
