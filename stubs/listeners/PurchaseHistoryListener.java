// Stand-in for Play Billing's PurchaseHistoryResponseListener (records is null on failure).
package listeners;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistory(List<PurchaseHistoryRecord> records);
}
