/*
 * Mutable builder whose build copies responseCode and debugMessage into a fresh BillingResult on
 * each call.
 */
package billing;

public final class ResponseBuilder {
  public String debugMessage;
  public int responseCode;

  public BillingResult build() {
    BillingResult billingResult = new BillingResult();
    billingResult.responseCode = responseCode;
    billingResult.debugMessage = debugMessage;
    return billingResult;
  }
}
