// Stand-in for AppLovin MAX's MaxError (loads and shows never fail here).
package com.applovin.mediation;

public interface MaxError {
}
