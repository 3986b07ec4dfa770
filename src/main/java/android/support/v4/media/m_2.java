package android.support.v4.media;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding of the content part of activity_main (contentMain): a is the root, b the ads
 * layout, c the fragment container, d the AdMob and e the AppLovin banner frame, f the static
 * progress image, g the progress bar and h the loading overlay.
 */
public final class m_2 {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final FragmentContainerView c;
    public final FrameLayout d;
    public final FrameLayout e;
    public final ImageView f;
    public final ProgressBar g;
    public final RelativeLayout h;

    public m_2(ConstraintLayout a, ConstraintLayout b, FragmentContainerView c, FrameLayout d, FrameLayout e, ImageView f, ProgressBar g, RelativeLayout h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
