// Stand-in for the Facebook Audience Network MediaView, named only by dead code (androidx.activity.i_2 case 26): members only.
package com.facebook.ads;

import android.content.Context;

public class MediaView {
    public Object mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public ConstructorParams mConstructorParams;

    public void removeAllViews() {
        throw new UnsupportedOperationException();
    }

    public void attachAdComponentViewApi(Object api) {
        throw new UnsupportedOperationException();
    }

    // The view's implementation.
    public interface MediaViewApi {
        void initialize(ConstructorParams params, MediaView view);
    }

    // The constructor arguments kept by the view.
    public interface ConstructorParams {
        Context getContext();
    }
}
