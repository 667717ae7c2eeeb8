// Stand-in for Play Billing's PendingPurchasesParams (kind 1: one-time products).
package Q1;

public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
