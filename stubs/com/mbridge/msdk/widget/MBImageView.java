// Stand-in for Mintegral's MBImageView, named only by dead code (com.mbridge.msdk.widget.MBAdChoice): members only.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MBImageView extends ImageView {
    public MBImageView(Context context) {
        super(context);
    }

    public MBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        throw new UnsupportedOperationException();
    }
}
