// Stand-in for the Play Store billing service: sells "pro_version" but takes no payment; owns only what a test adds.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class b_2 implements d_2 {
    // Product ids a test marks as bought: they show in the purchase history.
    public static final ArrayList<String> owned = new ArrayList<>();

    // Product details
    public Bundle N(int apiVersion, String packageName, String type, String sku, Bundle extra) throws RemoteException {
        ArrayList<String> details = new ArrayList<>();
        if (extra.getStringArrayList("ITEM_ID_LIST").contains("pro_version")) {
            details.add("{\"productId\":\"pro_version\",\"type\":\"inapp\",\"title\":\"Pro version\"}");
        }
        Bundle response = new Bundle();
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    // Purchase history
    public Bundle O(String packageName, String continuationToken, Bundle extra) throws RemoteException {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String id : owned) {
            data.add("{\"productId\":\"" + id + "\",\"purchaseToken\":\"token-" + id + "\"}");
            signatures.add("");
        }
        Bundle response = new Bundle();
        response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(owned));
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return response;
    }
}
