// Stand-in for Play Billing's QueryProductDetailsParams.Builder, written under an appcompat name (a = products asked for).
package androidx.appcompat.app;

import java.util.List;

public final class m0_2 {
    public List a;

    public m0_2(l0_2 unused) {
    }

    public void s(List products) {
        this.a = products;
    }
}
