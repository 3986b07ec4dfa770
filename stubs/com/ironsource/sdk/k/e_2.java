// Stand-in for an IronSource SDK view class (obfuscated name), named only by dead code in
// app.ui.ClickDispatcher's default case; declares just the members named there.
package com.ironsource.sdk.k;

public class e_2 {
    public a_2 a;

    public interface a_2 {
        void a(b_2 viewName);
    }

    public static class b_2 {
    }
}
