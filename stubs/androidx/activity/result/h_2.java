// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (c, d replacement modes; e old token; f external transaction id).
package androidx.activity.result;

public final class h_2 {
    public int c;
    public int d;
    public String e;
    public String f;

    public h_2(Object unused) {
    }
}
