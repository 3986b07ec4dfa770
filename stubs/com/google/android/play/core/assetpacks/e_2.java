// Stand-in for Play Core's review-flow request: no review is shown, so the flow is ready at once.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.review.ReviewInfo;

import g6.h_2;

public final class e_2 implements Runnable {
    private final h_2 resultSource;

    public e_2(com.google.android.play.core.review.e_2 service, h_2 errorSource, h_2 resultSource, int kind) {
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        resultSource.a.setResult(new ReviewInfo());
    }
}
