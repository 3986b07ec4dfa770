// Stand-in for Play Billing's QueryPurchasesParams builder (c = product type); c() builds, the builder serving as the params.
package b7;

public final class a_2 {
    public String c;

    public a_2(int kind) {
    }

    public a_2 c() {
        return this;
    }
}
