// Stand-in for an AdColony SDK internal (a native module view), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public interface NativeModule {
}
