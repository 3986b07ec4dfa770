/*
 * A static wrapper: ResourcesCompat picks the theme-aware lookup for each API level, and an
 * unknown id throws Resources.NotFoundException instead of returning null.
 */
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a drawable resource for the given theme (null for none), through ResourcesCompat.
 */
public final class DrawableResources {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
