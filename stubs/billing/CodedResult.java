// Stand-in for Play Billing's pair of a log reason code and a BillingResult.
package billing;

public final class CodedResult {
    public final int code;
    public final BillingResult result;

    public CodedResult(int code, BillingResult result) {
        this.code = code;
        this.result = result;
    }
}
