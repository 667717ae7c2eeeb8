/*
 * Reports a match when any product id satisfies ProductMatcher, or when pendingFlag is set.
 */
package billing;

import com.google.android.gms.internal.play_billing.S_2;

import java.util.ArrayList;

import sources.PurchaseSource;

public final class PurchaseFilter {
  public PurchaseSource purchaseSource;
  public ArrayList purchases;
  public boolean pendingFlag;
  public S_2 productIds;

  public final boolean hasMatchingPurchase() {
    // Throws NullPointerException first if purchaseSource is null.
    purchaseSource.getClass();
    return productIds.stream().anyMatch(new ProductMatcher()) || pendingFlag;
  }
}
