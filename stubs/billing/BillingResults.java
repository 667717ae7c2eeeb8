// Stand-in for Play Billing's shared BillingResult constants.
package billing;

public final class BillingResults {
    public static final BillingResult ok = of(0, "");
    public static final BillingResult error = of(6, "An internal error occurred.");
    public static final BillingResult serviceDisconnected = of(-1, "Service connection is disconnected.");
    public static final BillingResult featureNotSupported = of(-2, "Client does not support get purchase history.");

    static BillingResult of(int code, String message) {
        ResponseBuilder builder = BillingResult.newBuilder();
        builder.responseCode = code;
        builder.debugMessage = message;
        return builder.build();
    }
}
