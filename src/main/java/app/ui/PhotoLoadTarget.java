/*
 * Glide target used by the favorites pager adapter. When the drawable arrives, it is shown in the
 * PhotoView and a blurred copy of its bitmap is drawn into the second ImageView. On failure, it
 * only checks FirebaseAuth's f field and calls d() when that field is null.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.auth.FirebaseAuth;

import jp.wasabeef.blurry.Blurry;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PhotoLoadTarget extends CustomTarget<Drawable> {
    public final FavoritesPagerAdapter owner;
    public final PhotoView photoView;
    public final ImageView imageView;

    public PhotoLoadTarget(FavoritesPagerAdapter owner, PhotoView photoView, ImageView imageView) {
        super();
        this.owner = owner;
        this.photoView = photoView;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {}

    @Override
    public final void onLoadFailed(Drawable error) {
        try {
            if(FirebaseAuth.getInstance().f == null) FirebaseAuth.getInstance().d();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        Drawable d = drawable;
        this.photoView.setImageDrawable(d);
        Activity activity = this.owner.activity;
        // The loaded drawable must be a BitmapDrawable, because its bitmap is the blur source.
        Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
        // sampling 3 blurs a copy scaled down by a factor of 3, with a radius of 25.
        Blurry.with(activity).radius(25).sampling(3).from(bitmap).into(this.imageView);
    }
}
