// Stand-in for Play Billing's QueryProductDetailsParams.
package billing;

import java.util.List;

public final class QueryParams {
    public String productType;
    public List<String> productIds;

    public QueryParams(int kind, boolean flag) {
    }
}
