/*
 * Prepares one round of ActivityTriviaVersus after its photos load, working through host.target
 * cast to that activity. The non-zero mode reads bitmap1, bitmap2, the three vote lists and the
 * left and right positions, then writes mode, winner and animationStarted back onto the activity.
 * It hides two layouts and shows each photo over a blurred copy of itself. It then picks a choice
 * type at random, decides the winner from that type's votes, and fades in the result icons once.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import jp.wasabeef.blurry.Blurry;
import auth.AuthRetryHelper;
import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;

import java.util.Random;

/**
 * Runnable run for a PhotoTarget host. Mode 0 starts a reload after a failed load. Any other
 * mode lays out both photos, picks the choice type and winner, and fades in the results.
 */
public final class VersusViewSetupTask implements Runnable {

    public final int mode;
    /**
     * host.target must be an ActivityTriviaVersus, because every branch casts it and any other
     * type throws ClassCastException.
     */
    public final PhotoTarget host;

    public VersusViewSetupTask(PhotoTarget host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A finishing activity skips both the reload and the log line.
                if (!((ActivityTriviaVersus) host.target).isFinishing()) {
                    // Only the helper start is guarded, so a failure there is printed and the log
                    // line below still runs.
                    try {
                        new AuthRetryHelper((ActivityTriviaVersus) host.target, (ActivityTriviaVersus) host.target,
                                ((ActivityTriviaVersus) host.target).category).start();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("ActivityVersus", "Load failed: Refreshing");
                }
                break;
            default:
                final ActivityTriviaVersus activity = (ActivityTriviaVersus) host.target;
                if (!activity.isFinishing()) {
                    // Both contentLayout and gameLayout are set to GONE during setup, whatever
                    // their state before.
                    final RelativeLayout skipOverlay = (RelativeLayout) activity.binding.contentLayout;
                    skipOverlay.setVisibility(View.GONE);

                    // Both backgrounds use the same radius and sampling, so the two sides blur
                    // alike.
                    final int BLUR_RADIUS = 25;
                    final int BLUR_SIZE = 3;

                    // The background gets a blurred copy while photo1 shows the sharp bitmap, so
                    // bitmap1 must already be set when this runs.
                    Blurry.with(activity).radius(BLUR_RADIUS).sampling(BLUR_SIZE).from(activity.bitmap1).into(activity.binding.imageViewBackgroundPhoto1);

                    activity.binding.photo1.setImageBitmap(activity.bitmap1);

                    final RelativeLayout buttonLayer = (RelativeLayout) activity.binding.gameLayout;
                    buttonLayer.setVisibility(View.GONE);

                    Blurry.with(activity).radius(BLUR_RADIUS).sampling(BLUR_SIZE).from(activity.bitmap2).into(activity.binding.imageViewBackgroundPhoto2);

                    activity.binding.photo2.setImageBitmap(activity.bitmap2);

                    /* Determine the winner */

                    activity.mode = (new Random()).nextInt(3) + 1;

                    // nextInt(3) gives 0 to 2, so mode is 1, 2 or 3 with equal chance. Each
                    // type shows its own icon on both result images and compares its own vote
                    // list.
                    if (activity.mode == 1) /* FCK */ {

                        ((ImageView) activity.binding.resultImage1).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_fck, null));
                        ((ImageView) activity.binding.resultImage2).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_fck, null));

                        // Ties go to photo 1 because of >=. For example, 5 votes against 5 sets
                        // winner to 1. left and right must both be valid positions in the vote
                        // list.
                        if (activity.votesMode1.get(activity.left) >= activity.votesMode1.get(activity.right)) {
                            activity.winner = 1;
                        } else {
                            activity.winner = 2;
                        }
                    } else if (activity.mode == 2) /* MARRY */ {

                        ((ImageView) activity.binding.resultImage1).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_marry, null));
                        ((ImageView) activity.binding.resultImage2).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_marry, null));

                        // Same tie rule as mode 1, applied to votesMode2: 4 votes against 6 gives
                        // winner 2.
                        if (activity.votesMode2.get(activity.left) >= activity.votesMode2.get(activity.right)) {
                            activity.winner = 1;
                        } else {
                            activity.winner = 2;
                        }
                    } else /* KILL */ {

                        ((ImageView) activity.binding.resultImage1).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_kill, null));
                        ((ImageView) activity.binding.resultImage2).setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_fck_marry_kill_kill, null));

                        // This branch is reached only for mode 3, the one value left, and it
                        // compares votesDefault.
                        if (activity.votesDefault.get(activity.left) >= activity.votesDefault.get(activity.right)) {
                            activity.winner = 1;
                        } else {
                            activity.winner = 2;
                        }
                    }

                    // The flag keeps the fade from replaying if this task runs again, while the
                    // type and winner are still picked anew on each run.
                    if (!activity.animationStarted) {
                        final ImageView result1 = (ImageView) activity.binding.resultImage1;
                        final ImageView result2 = (ImageView) activity.binding.resultImage2;

                        // Alpha rises from 0 to 1 over 500 ms, starting slowly because of the
                        // accelerate interpolator.
                        final AlphaAnimation fadeInAnim = new AlphaAnimation(0f, 1f);
                        fadeInAnim.setInterpolator(new AccelerateInterpolator());

                        fadeInAnim.setDuration(500);

                        // The listener makes both images visible when the animation starts, so
                        // both are drawn while they fade.
                        fadeInAnim.setAnimationListener(new FadeInAnimationListener(result1, result2));

                        // One animation instance drives both images, so they fade in together.
                        result1.startAnimation(fadeInAnim);
                        result2.startAnimation(fadeInAnim);

                        activity.animationStarted = true;
                    }
                }
                break;
        }
    }
}
