/*
 * Every call returns the default preferences file for the given context's package, so a value
 * saved from one screen is read back by any other.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, shared by every screen.
 */
public final class PreferencesHelper {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
