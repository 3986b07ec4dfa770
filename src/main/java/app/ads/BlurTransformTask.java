package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.y1_2;

import jp.wasabeef.blurry.Blurry;

/**
 * Puts a blurred copy of a bitmap into an image view (Blurry's bitmap composer): settings.c is the
 * blur radius, settings.d the sampling; async blurs off the main thread.
 */
public final class BlurTransformTask {
    public final Context context;
    public final Bitmap bitmap;
    public final y1_2 settings;
    public final boolean async;

    public BlurTransformTask(Context context, Bitmap bitmap, y1_2 settings, boolean async) {
        this.context = context;
        this.bitmap = bitmap;
        this.settings = settings;
        this.async = async;
    }

    public void into(ImageView target) {
        Blurry.Composer composer = Blurry.with(context).radius(settings.c).sampling(settings.d);
        if (async)
            composer.async();
        composer.from(bitmap).into(target);
    }

    // AdColony's controller heartbeat, merged under this name: named only by dead code
    // (ActionTask, DispatchTask), members only.
    public Object heartbeatTask;
    public Object timeoutTask;
    public Object lastReply;

    public void stop() {
        throw new UnsupportedOperationException();
    }
}
