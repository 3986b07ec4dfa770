// Stand-in for the Facebook Audience Network loader factory, named only by dead code (androidx.activity.i_2 case 26): members only.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public class DynamicLoaderFactory {
    public static Loader makeLoader(Context context) {
        throw new UnsupportedOperationException();
    }

    // Makes the implementations of the SDK's views.
    public interface Loader {
        MediaView.MediaViewApi createMediaViewApi();
    }
}
