/*
 * Pairs a billing response code with a debug message; toString names the code through L_2.n,
 * printing RESPONSE_CODE_UNSPECIFIED for codes not in that map.
 */
package billing;

import com.google.android.gms.internal.play_billing.L_2;
import com.google.android.gms.internal.play_billing.p0_2;

public final class BillingResult {
  public int responseCode;
  public String debugMessage;

  public static ResponseBuilder newBuilder() {
    ResponseBuilder builder = new ResponseBuilder();
    // Seeded so a built result's message is empty, not null, when never set.
    builder.debugMessage = "";
    return builder;
  }

  @Override
  public final String toString() {
    int responseCode = this.responseCode;
    int i = p0_2.a;
    return "Response Code: " + (
      !L_2.n.containsKey(Integer.valueOf(responseCode))
    ? L_2.RESPONSE_CODE_UNSPECIFIED
    : (L_2) L_2.n.get(Integer.valueOf(responseCode))
      ).toString() + ", Debug Message: "
      + debugMessage;
  }
}
