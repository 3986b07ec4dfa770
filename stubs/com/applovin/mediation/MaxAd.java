// Stand-in for AppLovin MAX's MaxAd (nothing reads it).
package com.applovin.mediation;

public interface MaxAd {
}
