// Stand-in for Blurry's blur settings (jp.wasabeef.blurry.BlurFactor, not public in the served
// Blurry), under the name the app's inlined Blurry calls use: c is the radius, d the sampling.
package androidx.recyclerview.widget;

public final class y1_2 {
    public int c;
    public int d;

    public y1_2(int unused) {
    }
}
