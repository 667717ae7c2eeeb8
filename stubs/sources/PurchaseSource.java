// Stand-in for a Play Billing internal purchase source (type only).
package sources;

public final class PurchaseSource {
}
