// Stand-in for Play Billing's PurchaseHistoryRecord: c = the purchase JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        c = new JSONObject(json);
    }
}
