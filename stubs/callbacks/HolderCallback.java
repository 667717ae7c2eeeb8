// Stand-in for Firebase's deferred-analytics handler.
package callbacks;

import billing.BillingClientImpl;

public final class HolderCallback {
    public final BillingClientImpl owner;

    public HolderCallback(BillingClientImpl owner) {
        this.owner = owner;
    }
}
