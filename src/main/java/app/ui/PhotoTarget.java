/*
 * Receives the outcome of one image load and routes it to the screen that mode selects. On
 * success, applyBitmap copies the bitmap onto the activity and marks that photo's slot as loaded.
 * Once every slot of the batch is filled, it posts the follow-up task and resets the retry
 * counter. On failure, onLoadFailed posts a delayed retry. It shares loadCount with applyBitmap to
 * cap the attempts, and uses the activity's skipRefresh flag so that a batch schedules only one
 * retry. In any other mode a success just puts the drawable into the PhotoView, and a failure only
 * runs the auth check.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.auth.FirebaseAuth;

import databinding.ActivityFckMarryKillBinding;
import databinding.ActivityTriviaVersusBinding;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image-load callback shared by three screens. mode picks the screen, and for modes 0 and 1 target
 * must be the matching activity, because it is cast without a check.
 */
public final class PhotoTarget extends CustomTarget<Drawable> {
    // 0: ActivityFckMarryKill, 1: ActivityTriviaVersus, otherwise the view is a PhotoView
    public final int mode;
    /**
     * Cast to an activity only in modes 0 and 1; no other mode reads it in this class.
     */
    public final Object target;
    /**
     * Compared by identity with the binding's image views to decide which slot a loaded bitmap
     * fills.
     */
    public final ImageView view;

    public PhotoTarget(Object target, ImageView imageView, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = imageView;
    }

    /**
     * Nothing is released here, so bitmaps already copied onto an activity in applyBitmap stay
     * referenced there.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Retries a failed load up to three times per batch, 400 ms apart, then shows the server error
     * dialog.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ActivityFckMarryKill activityFckMarryKill = (ActivityFckMarryKill) target;
                // skipRefresh is set before anything else, so only the first failure of a batch
                // schedules a retry. Later failures fall through until something clears the flag.
                if (!activityFckMarryKill.skipRefresh) {
                    activityFckMarryKill.skipRefresh = true;
                    // With loadCount starting at 0, failures give attempts 1, 2 and 3, which
                    // retry; attempt 4 shows the dialog. applyBitmap puts loadCount back to 0 once
                    // a batch fully loads.
                    int attempt = activityFckMarryKill.loadCount + 1;
                    activityFckMarryKill.loadCount = attempt;
                    if (attempt < 4) {
                        // The retry is built from this same target with 0. applyBitmap posts the
                        // same task class with 1 once a batch completes.
                        new Handler(Looper.getMainLooper()).postDelayed(new FckMarryKillLoadTask(this, 0), 400);
                        return;
                    } else {
                        // No further retry is posted after this point. The dialog receives
                        // "refresh" as its tag.
                        activityFckMarryKill.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "refresh");
                        return;
                    }
                }
                // A failure that arrives while skipRefresh is already true is neither counted nor
                // retried.
                return;
            case 1:
                ActivityTriviaVersus activityTriviaVersus = (ActivityTriviaVersus) target;
                if (!activityTriviaVersus.skipRefresh) {
                    activityTriviaVersus.skipRefresh = true;
                    // roundReady goes false here and only turns true again in applyBitmap, after
                    // both photos have loaded.
                    activityTriviaVersus.roundReady = false;
                    int attempt = activityTriviaVersus.loadCount + 1;
                    activityTriviaVersus.loadCount = attempt;
                    if (attempt < 4) {
                        // The same scheme as mode 0: attempts 1 to 3 post VersusViewSetupTask with
                        // 0 after 400 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new VersusViewSetupTask(this, 0), 400);
                        return;
                    } else {
                        // The fourth counted failure of a round ends in the dialog and posts no
                        // retry.
                        activityTriviaVersus.showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "refresh");
                        return;
                    }
                }
                return;
            default:
                // Any exception from the auth calls is printed and swallowed.
                try {
                    // In this mode no retry, counter or dialog is involved; the failed drawable is
                    // ignored and only this auth call runs.
                    if (FirebaseAuth.getInstance().f == null) {
                        FirebaseAuth.getInstance().d();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Every mode takes the same path, so resource must always be a Drawable.
     */
    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The transition argument is never used.
        int mode = this.mode;
        switch (mode) {
            case 0:
                applyBitmap(resource);
                return;
            case 1:
                applyBitmap(resource);
                return;
            default:
                applyBitmap(resource);
                return;
        }
    }

    /**
     * For modes 0 and 1 the drawable must be a BitmapDrawable. The view is matched by identity
     * against the binding; a view that matches none only re-runs the completion check.
     */
    public final void applyBitmap(Drawable drawable) {
        int mode = this.mode;
        Object target = this.target;
        ImageView imageView = this.view;
        switch (mode) {
            case 0:
                ActivityFckMarryKill activityFckMarryKill = (ActivityFckMarryKill) target;
                ActivityFckMarryKillBinding views = activityFckMarryKill.views;
                // Example: a load for the first view sets bitmapFirst and photo1Loaded. The check
                // below passes only after the second and third views have done the same, in any
                // order.
                if (imageView == views.imageViewBackgroundPhoto1) {
                    activityFckMarryKill.bitmapFirst = ((BitmapDrawable) drawable).getBitmap();
                    activityFckMarryKill.photo1Loaded = true;
                } else if (imageView == views.imageViewBackgroundPhoto2) {
                    activityFckMarryKill.bitmapSecond = ((BitmapDrawable) drawable).getBitmap();
                    activityFckMarryKill.photo2Loaded = true;
                } else if (imageView == views.imageViewBackgroundPhoto3) {
                    activityFckMarryKill.bitmapThird = ((BitmapDrawable) drawable).getBitmap();
                    activityFckMarryKill.photo3Loaded = true;
                }
                // This fires once all three photos have reported. loadCount goes back to 0, so the
                // next batch gets a fresh three retries.
                if (activityFckMarryKill.photo1Loaded && activityFckMarryKill.photo2Loaded && activityFckMarryKill.photo3Loaded) {
                    // The same task class used for retries is posted here with 1 instead of 0.
                    // There is no delay, because the batch is already complete.
                    new Handler(Looper.getMainLooper()).post(new FckMarryKillLoadTask(this, 1));
                    activityFckMarryKill.resultsShown = false;
                    // The photoNLoaded flags are not reset here, so the check above stays true for
                    // later calls until something else clears them.
                    activityFckMarryKill.locked = false;
                    activityFckMarryKill.loadCount = 0;
                    return;
                }
                return;
            case 1:
                ActivityTriviaVersus activityTriviaVersus = (ActivityTriviaVersus) target;
                ActivityTriviaVersusBinding binding = activityTriviaVersus.binding;
                // This screen has two slots, so only two views are matched.
                if (imageView == binding.imageViewBackgroundPhoto1) {
                    activityTriviaVersus.bitmap1 = ((BitmapDrawable) drawable).getBitmap();
                    activityTriviaVersus.firstLoaded = true;
                } else if (imageView == binding.imageViewBackgroundPhoto2) {
                    activityTriviaVersus.bitmap2 = ((BitmapDrawable) drawable).getBitmap();
                    activityTriviaVersus.secondLoaded = true;
                }
                // With both photos in, the round becomes ready and a 15000 ms timer starts.
                if (activityTriviaVersus.firstLoaded && activityTriviaVersus.secondLoaded) {
                    // Posted with 1, whereas the retry path uses VersusViewSetupTask with 0.
                    new Handler(Looper.getMainLooper()).post(new VersusViewSetupTask(this, 1));
                    activityTriviaVersus.answered = false;
                    activityTriviaVersus.imagesLoading = false;
                    // Putting loadCount back to 0 gives the next round three fresh retries in
                    // onLoadFailed.
                    activityTriviaVersus.loadCount = 0;
                    activityTriviaVersus.roundReady = true;
                    activityTriviaVersus.timeOn = true;
                    activityTriviaVersus.scheduleCountdown(15000, false);
                    return;
                }
                return;
            // Any mode other than 0 or 1 requires the view to be a PhotoView.
            default:
                ((PhotoView) imageView).setImageDrawable(drawable);
                return;
        }
    }
}
