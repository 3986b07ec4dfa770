/*
 * Runs one deferred job chosen by kind on untyped inputs; only kind 4 does work, and every other
 * kind returns at once. Kind 4 reads a JSON document from a URL, stores its Data array in the
 * activity's preferences and then sets a readiness flag on the activity. target must be an
 * ActivityMain and first a String, because those two casts sit outside the try block and would
 * throw straight out of run.
 */
package androidx.emoji2.text;

import com.LorvoTia.FckMarryKill.ActivityMain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Runnable shared by several tasks; kind selects which task runs on target with first and second.
 */
public final class n_2 implements Runnable {
    public final Object target, first, second;
    public final int kind;

    public n_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // Prefetch of the last played list on a background thread: first is the selection,
                // second the download URL of its data file. The entries are kept in
                // downloaded_<selection lower case>, where the game reads them, and the flag of the
                // selection (isInitialized for Females, isLoaded for Males) marks them ready.
                ActivityMain activity = (ActivityMain) target;
                String selection = (String) first;
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL((String) second).openConnection();
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    // The \A delimiter matches only at the start of the input, so next() returns
                    // the whole response body as one token. An empty body gives "", which makes
                    // the JSONObject constructor throw, so nothing is stored.
                    Scanner s = new Scanner(inputStream).useDelimiter("\\A");
                    JSONArray data = new JSONObject(s.hasNext() ? s.next() : "").getJSONArray("Data");
                    // The preference write comes before the flag is set, so code that sees the
                    // flag finds the list already in preferences.
                    activity.prefs.edit().putString("downloaded_" + selection.toLowerCase(), data.toString()).apply();
                    if (selection.equals("Females")) {
                        activity.isInitialized = true;
                    } else if (selection.equals("Males")) {
                        activity.isLoaded = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
