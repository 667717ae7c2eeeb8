/*
 * Records ownership of the "pro_version" product. onPurchasesUpdated with response code 0 and
 * purchase-history results both pass through onPurchaseHistory, which checks each record's
 * productId. On a match it sets the "pro_version" flag in the "Preferences" shared preferences and
 * runs changeCallback. The context is stored as Object and cast to Context only when the flag is
 * written.
 */
package app.data;

import android.content.Context;

import billing.BillingResult;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import listeners.PurchaseHistoryListener;

/**
 * The billing manager singleton: handle is the billing client, and this is its purchases listener
 * and purchase-history listener. Owning "pro_version" sets the "pro_version" preference.
 */
public final class DataManager implements PurchaseHistoryListener {
    public static DataManager instance;
    public final Object context;
    public Object handle;
    public Runnable changeCallback;

    public DataManager(Context context) {
        this.context = context;
    }

    public void onPurchasesUpdated(BillingResult result, List<PurchaseHistoryRecord> purchases) {
        if (result.responseCode == 0) onPurchaseHistory(purchases);
    }

    @Override
    public void onPurchaseHistory(List<PurchaseHistoryRecord> records) {
        // A null list, for example from a failed query, is ignored.
        if (records == null) return;
        for (PurchaseHistoryRecord record : records) {
            // Each matching record writes the flag and runs the callback, so duplicate matching
            // records do it more than once.
            if ("pro_version".equals(record.c.optString("productId"))) {
                ((Context) context).getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                        .putBoolean("pro_version", true).apply();
                if (changeCallback != null) changeCallback.run();
            }
        }
    }
}
