// Stand-in for Play Core's ReviewManager: the review flow shows nothing and completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.emoji2.text.t_2;

public final class b_2 {
    public final e_2 a;

    public b_2(e_2 service) {
        a = service;
    }

    public t_2 a(Activity activity, ReviewInfo reviewInfo) {
        t_2 task = new t_2();
        task.setResult(null);
        return task;
    }
}
