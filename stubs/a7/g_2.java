// Stand-in for the helper the Play Billing launch flow calls on a legacy SkuDetails entry (none is passed; does nothing).
package a7;

public final class g_2 {
    public static void r(Object skuDetails) {
    }
}
