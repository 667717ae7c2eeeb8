// Stand-in for Play Billing's product id predicate: any given id.
package billing;

import java.util.function.Predicate;

public final class ProductMatcher implements Predicate<Object> {
    @Override
    public boolean test(Object productId) {
        return productId != null;
    }
}
