/*
 * Animation listener that makes two result images visible as soon as a fade-in begins, while end
 * and repeat events do nothing. VersusViewSetupTask attaches it to its shared alpha animation.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class FadeInAnimationListener implements Animation.AnimationListener {

    public final ImageView frontImage;
    public final ImageView backImage;

    public FadeInAnimationListener(ImageView frontImage, ImageView backImage) {
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Visibility is set at start so the fading views are actually drawn.
        frontImage.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
