// Stand-in for a Play Core internal (a lazy value), named only by dead code (android.support.v4.media.g_2): members only.
package provider;

public interface ValueProvider {
    Object zza();
}
