// Stand-in for Play Core's review service: always connected to the Play Store.
package com.google.android.play.core.review;

import android.content.Context;

import a6.i_2;

import com.android.billingclient.api.x_2;

public final class e_2 {
    public static final x_2 c = new x_2("ReviewService");

    public final i_2 a = new i_2();
    public final String b;

    public e_2(Context context) {
        b = context.getPackageName();
    }
}
