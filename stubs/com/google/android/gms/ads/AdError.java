// Stand-in for the AdMob SDK's AdError (loads and shows never fail here).
package com.google.android.gms.ads;

public class AdError {
}
