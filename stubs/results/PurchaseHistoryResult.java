// Stand-in for Play Billing's PurchaseHistoryResult.
package results;

import billing.BillingResult;

import java.util.ArrayList;

public final class PurchaseHistoryResult {
    public final BillingResult result;
    /**
     * Raw list, unlike the library's typed one.
     */
    public final ArrayList records;

    public PurchaseHistoryResult(BillingResult result, ArrayList records) {
        this.result = result;
        this.records = records;
    }
}
