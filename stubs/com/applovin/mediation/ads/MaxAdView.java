// Stand-in for AppLovin MAX's banner MaxAdView: a plain FrameLayout whose load reports loaded to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class MaxAdView extends FrameLayout {
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    /**
     * The ad unit id is ignored in this stub, unlike MAX, which loads ads for the unit it names.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
