/*
 * Runs one bundle request against the billing client's service, passing API version, package name,
 * sku type, sku and extras, and returns either the service reply or an error bundle built by
 * p0_2.h from a BillingResults constant and a code.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.p0_2;

import java.util.concurrent.Callable;

public final class BundleRequestTask implements Callable {
  public final PlayBillingClient client;
  public final int apiVersion;
  public final String skuType;
  public final String sku;
  public final Bundle extraParams;

  public BundleRequestTask(
      PlayBillingClient client,
      int apiVersion,
      String skuType,
      String sku,
      PurchaseFilter skuDetailsResponseListener,
      Bundle extraParams
  ) {
    this.client = client;
    this.apiVersion = apiVersion;
    this.skuType = skuType;
    this.sku = sku;
    this.extraParams = extraParams;
  }

  @Override
  public final Object call() {
    PlayBillingClient client = this.client;
    int apiVersion = this.apiVersion;
    String skuType = this.skuType;
    String sku = this.sku;
    Bundle extraParams = this.extraParams;
    try {
      com.google.android.gms.internal.play_billing.d_2 service;
      // The service is read under client.lock and the remote call runs after the lock is released;
      // a null service gives serviceDisconnected with code 119.
      synchronized (client.lock) {
        service = client.service;
      }
      return service == null ?
        p0_2.h(BillingResults.serviceDisconnected, 119)
        : ((com.google.android.gms.internal.play_billing.b_2) service).N(
        apiVersion,
        client.context.getPackageName(),
        skuType,
        sku,
        extraParams
      );
    } catch (DeadObjectException e) {
      // A dead service connection maps to serviceDisconnected and any other exception to error,
      // both with code 5; the exception description is attached under ADDITIONAL_LOG_DETAILS when
      // there is one.
      BillingResult billingResult = BillingResults.serviceDisconnected;
      String details = ExceptionDetails.describe(e);
      Bundle result = p0_2.h(billingResult, 5);
      if (details != null) {
        result.putString("ADDITIONAL_LOG_DETAILS", details);
      }
      return result;
    } catch (Exception e) {
      BillingResult billingResult = BillingResults.error;
      String details = ExceptionDetails.describe(e);
      Bundle result = p0_2.h(billingResult, 5);
      if (details != null) {
        result.putString("ADDITIONAL_LOG_DETAILS", details);
      }
      return result;
    }
  }
}
