// Stand-in for Mintegral's image loader, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    public static ImageLoader getInstance(Context context) {
        throw new UnsupportedOperationException();
    }

    public void load(String url, ImageListener listener) {
        throw new UnsupportedOperationException();
    }

    // Reports a load.
    public interface ImageListener {
        void onErrorResponse(String message);

        void onSuccessResponse(Bitmap bitmap, boolean isFromCache);
    }
}
