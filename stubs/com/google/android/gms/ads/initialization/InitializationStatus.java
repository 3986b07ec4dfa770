// Stand-in for the AdMob SDK's InitializationStatus (nothing reads it).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
