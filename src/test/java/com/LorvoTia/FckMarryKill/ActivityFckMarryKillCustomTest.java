/*
 * Robolectric tests of the custom game, which plays on photos stored on the device. prepareLibrary
 * writes ten solid-colour bitmaps to the files directory and stores the name list and three zeroed
 * vote lists in preferences, and start launches the Women selection and lets the tap delay run
 * out. The tests drive the three photos' choice buttons through the activity's binding and read
 * back the stored vote arrays, the full-screen popup, the photo indices kept across recreation,
 * the one-action-per-photo rule, the replacement of a photo whose file is gone, and the error path
 * when no library exists.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.LorvoTia.FMK.R;
import com.github.chrisbanes.photoview.PhotoView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivityFckMarryKillCustomTest {

    // Ten photos in the women library, as the library screen stores them, with no votes yet.
    private static void prepareLibrary() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        JSONArray names = new JSONArray();
        JSONArray zeros = new JSONArray();
        // Each bitmap gets a red component of 20 times its index, from 0 to 180, so the ten photos
        // differ from one another.
        for (int i = 0; i < 10; i++) {
            names.put("p" + i);
            zeros.put(0);
            Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(20 * i, 100, 200));
            // The file name custom_women_<name>.webp ties each file to the name p0 to p9 stored in
            // the list below.
            try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getFilesDir() + "/custom_women_p" + i + ".webp")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The three vote lists are as long as the name list and indexed the same way, so the entry
        // at a photo's index is that photo's count.
        prefs.edit().putString("fck_marry_kill_custom_women", names.toString())
                .putString("fck_marry_kill_custom_women_votes_fck", zeros.toString())
                .putString("fck_marry_kill_custom_women_votes_marry", zeros.toString())
                .putString("fck_marry_kill_custom_women_votes_kill", zeros.toString()).apply();
    }

    private static ActivityController<ActivityFckMarryKillCustom> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFckMarryKillCustom.class)
                .putExtra("Selection", "Women").putExtra("GooglePlayServices", true);
        ActivityController<ActivityFckMarryKillCustom> controller = Robolectric.buildActivity(ActivityFckMarryKillCustom.class, intent).setup();
        // Taps are accepted one second after the previous one; the clock starts near zero.
        idle(1000);
        return controller;
    }

    private static int saved(String key, int index) throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Reads the array stored under the women key plus a suffix such as "_votes_fck" and
        // returns the count at the given library index. If the key is missing, the test fails.
        return new JSONArray(prefs.getString("fck_marry_kill_custom_women" + key, null)).getInt(index);
    }

    @Test
    public void roundShowsThreePhotosAndSavesTheVotes() throws Exception {
        prepareLibrary();
        ActivityFckMarryKillCustom a = start().get();
        assertEquals("Women (Custom)", a.getTitle().toString());
        assertNotNull(a.binding.photoView1.getDrawable());
        assertNotNull(a.binding.photoView2.getDrawable());
        assertNotNull(a.binding.photoView3.getDrawable());
        assertNotNull(a.binding.backgroundPhoto1.getDrawable());

        // Fck the first photo, marry the second, kill the third.
        a.binding.choice1Option1.performClick();
        a.binding.choice2Option2.performClick();
        a.binding.choice3Option3.performClick();

        // Starting from a zeroed library, each photo's shown count after one vote is 1, which the
        // screen writes in the singular.
        assertEquals("1 vote", a.binding.votesPhoto1.getText().toString());
        assertEquals("1 vote", a.binding.votesPhoto3.getText().toString());
        assertEquals(View.VISIBLE, a.binding.namePhoto2Frame.getVisibility());
        // The snackbar is shown through the looper, so the looper is drained before its text view
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(a.getString(R.string.press_anywhere), hint.getText().toString());
        // selectedIndex1 to selectedIndex3 are the library indices of the photos on screen, so
        // each chosen action's array holds 1 at exactly that index.
        assertEquals(1, saved("_votes_fck", a.selectedIndex1));
        assertEquals(1, saved("_votes_marry", a.selectedIndex2));
        assertEquals(1, saved("_votes_kill", a.selectedIndex3));

        // A tap anywhere starts the next round.
        a.findViewById(R.id.constraintLayoutFckMarryKill).performClick();
        // Starting the next round hides the name frames again until the new round has been played.
        assertEquals(View.INVISIBLE, a.binding.namePhoto1Frame.getVisibility());
    }

    @Test
    public void tapOnAPhotoOpensItFullScreen() throws Exception {
        prepareLibrary();
        ActivityFckMarryKillCustom a = start().get();

        a.binding.photoView2.performClick();

        // The popup is found through the application shadow, and its PhotoView must show the very
        // drawable of the photo that was tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(a.binding.photoView2.getDrawable(),
                ((PhotoView) popup.getContentView().findViewById(R.id.photoView)).getDrawable());
    }

    @Test
    public void photosOnScreenAreKeptAcrossRecreation() throws Exception {
        prepareLibrary();
        ActivityController<ActivityFckMarryKillCustom> controller = start();
        ActivityFckMarryKillCustom before = controller.get();
        int[] shown = {before.selectedIndex1, before.selectedIndex2, before.selectedIndex3};

        // recreate builds a new instance from the saved state, and the three library indices on
        // screen must carry over unchanged.
        ActivityFckMarryKillCustom after = controller.recreate().get();

        assertNotSame(before, after);
        assertEquals(shown[0], after.selectedIndex1);
        assertEquals(shown[1], after.selectedIndex2);
        assertEquals(shown[2], after.selectedIndex3);
    }

    @Test
    public void eachActionGoesToOnePhotoOnly() throws Exception {
        prepareLibrary();
        ActivityFckMarryKillCustom a = start().get();

        a.binding.choice1Option1.performClick();
        // Fck is taken by the first photo, so the second photo cannot have it too.
        a.binding.choice2Option1.performClick();

        // choice1 and choice2 hold each photo's chosen action, 1 for fck and 0 for none, so the
        // refused second tap leaves photo 2 unset.
        assertEquals(1, a.choice1);
        assertEquals(0, a.choice2);
    }

    @Test
    public void aPhotoWhoseFileIsGoneIsSkippedForAnotherSet() throws Exception {
        prepareLibrary();
        ActivityFckMarryKillCustom a = start().get();
        // The photo drawn for the next round's first place loses its file.
        int gone = a.randomIndex1;
        // Deleting the file before the round ends makes the next round meet a photo that cannot be
        // loaded.
        assertTrue(new File(a.getFilesDir(), "custom_women_p" + gone + ".webp").delete());

        a.binding.choice1Option1.performClick();
        a.binding.choice2Option2.performClick();
        a.binding.choice3Option3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.constraintLayoutFckMarryKill).performClick();

        // All three loaded flags being true, with a different first index, shows that the missing
        // photo was replaced rather than left empty.
        assertTrue(a.loadedPhoto1 && a.loadedPhoto2 && a.loadedPhoto3);
        assertNotEquals(gone, a.selectedIndex1);
    }

    @Test
    public void missingLibraryShowsTheProblemToastAndCloses() {
        // No Men library was stored and only create runs, so the toast and the finish both come
        // from onCreate.
        ActivityFckMarryKillCustom a = Robolectric.buildActivity(ActivityFckMarryKillCustom.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFckMarryKillCustom.class).putExtra("Selection", "Men")).create().get();

        assertEquals("There appears to be a problem.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
