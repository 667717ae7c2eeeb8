package U;

import app.data.DataManager;

import billing.BillingResult;
import billing.PurchaseTask;

/**
 * The billing state listener (kind 2): once connected, restores "pro_version" from the purchase
 * history.
 */
public final class P_2 {
    public final DataManager manager;

    public P_2(int kind, DataManager manager) {
        this.manager = manager;
    }

    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == 0) new PurchaseTask(0, manager.handle, manager).call();
    }
}
