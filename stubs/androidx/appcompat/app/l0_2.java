// Stand-in for the unused constructor-marker argument of m0_2 (Play Billing params builder); plain.
package androidx.appcompat.app;

public final class l0_2 {
}
