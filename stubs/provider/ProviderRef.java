// Stand-in for a Play Core internal (a provider reference), named only by dead code (android.support.v4.media.g_2): members only.
package provider;

public interface ProviderRef {
}
