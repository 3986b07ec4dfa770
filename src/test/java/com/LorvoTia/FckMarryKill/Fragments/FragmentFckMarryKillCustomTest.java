/*
 * Drives the custom-photo screen of the main activity. Photos are added by answering its content
 * picker with PNG bytes registered in the shadow content resolver. Afterwards the tests check the
 * grid, the shared preferences and the photo files in the files directory. The preferences hold a
 * JSON array of photo names under one key, and one vote array per choice under the same key with a
 * vote suffix; each vote array is kept parallel to the names. The tests cover playing with ten
 * photos, the refusal below ten, removing one photo or all of them, and how the votes of a played
 * round stay aligned through a remove followed by an add.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom;
import com.LorvoTia.FckMarryKill.ActivityMain;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentFckMarryKillCustomTest {

    // Taps the add button and answers the picker with `count` photos from another app.
    private static void addPhotos(ActivityMain activity, int count) {
        // Advances the looper clock a second before tapping add, so the tap falls outside the
        // one-second window in which taps are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.floatingActionButtonAdd).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // Clears the queue so a later getNextStartedActivity in the test sees only what starts
        // after the picker, such as the game.
        shadowOf(activity).clearNextStartedActivities();

        // Builds one ClipData with one item per photo, the shape a multi-select picker returns.
        // Each URI gets a real 30x30 PNG, so the screen can decode every photo it reads; for count
        // 3 the clip holds media/0, media/1 and media/2.
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo.toByteArray()));
            if (clip == null) {
                clip = ClipData.newRawUri("photo", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Answers the recorded picker request with RESULT_OK. The screen receives it as the result
        // of its own request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Runs the work the result posted to the main looper, so the grid and preferences are
        // updated before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView grid(ActivityMain activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // A RecyclerView binds no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition would return null. Tests call this helper again after
        // each change to get fresh holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static JSONArray saved(ActivityMain activity, String key) throws Exception {
        // The key is the names key plus a suffix. An empty suffix gives the photo names, and
        // "_votes_fck", "_votes_marry" or "_votes_kill" give the vote array that runs parallel to
        // them.
        return new JSONArray(activity.prefs.getString("fck_marry_kill_custom_women" + key, null));
    }

    // Waits for the photo files to be deleted on their own thread.
    private static void waitForDeleted(File file) throws InterruptedException {
        // Polls at most 100 times at 10 ms, about one second, and returns quietly either way. The
        // caller's assertFalse reports a file that is still there.
        for (int i = 0; i < 100 && file.exists(); i++) Thread.sleep(10);
    }

    @Test
    public void pickedPhotosShowInTheGridAndTenStartTheGame() throws Exception {
        ActivityMain activity = SelectionScreens.open(R.id.navigationFckMarryKillCustomWomen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutEmpty).getVisibility());

        // Ten is the smallest count that lets the game start, as the next test shows by refusing
        // nine.
        addPhotos(activity, 10);

        RecyclerView grid = grid(activity);
        assertEquals(10, grid.getAdapter().getItemCount());
        ImageView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
        assertNotNull(first.getDrawable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutEmpty).getVisibility());
        JSONArray names = saved(activity, "");
        assertEquals(10, names.length());
        // Each photo is stored as custom_women_<name>.webp in the files directory, named after its
        // entry in the names array.
        assertTrue(new File(activity.getFilesDir(), "custom_women_" + names.getString(9) + ".webp").exists());
        // New photos start at zero votes, one entry per photo in each vote array.
        assertEquals("[0,0,0,0,0,0,0,0,0,0]", saved(activity, "_votes_kill").toString());

        // A tap on a photo opens it full screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.performClick();
        // The full-screen view is a popup window, so it is found through the application shadow
        // and not as a started activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // With ten photos, Play starts the custom game activity with the selection name and the
        // services flag as extras.
        activity.findViewById(R.id.rcRelativeLayoutPlay).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFckMarryKillCustom.class.getName(), intent.getComponent().getClassName());
        assertEquals("Women", intent.getStringExtra("Selection"));
        assertTrue(intent.getBooleanExtra("GooglePlayServices", false));
    }

    @Test
    public void fewerThanTenPhotosRefuseToPlay() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationFckMarryKillCustomWomen);
        addPhotos(activity, 9);

        activity.findViewById(R.id.rcRelativeLayoutPlay).performClick();

        assertEquals("You need to add at least 10 photos to play.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressRemovesOnePhotoAfterConfirmation() throws Exception {
        ActivityMain activity = SelectionScreens.open(R.id.navigationFckMarryKillCustomWomen);
        addPhotos(activity, 3);
        // Reads the name before the removal, so the test can check that this exact entry and its
        // file are gone.
        String removed = saved(activity, "").getString(1);
        File file = new File(activity.getFilesDir(), "custom_women_" + removed + ".webp");
        // Taps within a second of the add button are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A long press asks for confirmation first. Nothing is removed until the dialog's positive
        // button is clicked and the looper runs.
        grid(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, grid(activity).getAdapter().getItemCount());
        JSONArray names = saved(activity, "");
        assertEquals(2, names.length());
        assertFalse(names.toString().contains(removed));
        // The vote arrays shrink together with the names, so index i still refers to the same
        // photo.
        assertEquals(2, saved(activity, "_votes_fck").length());
        // The file is deleted off the main thread, so the test polls before asserting.
        waitForDeleted(file);
        assertFalse(file.exists());
    }

    @Test
    public void votesOfAGameSurviveARemoveAndAnAddAfterIt() throws Exception {
        ActivityMain activity = SelectionScreens.open(R.id.navigationFckMarryKillCustomWomen);
        // Twelve photos, so a round can be played and one photo outside the round can still be
        // removed.
        addPhotos(activity, 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.rcRelativeLayoutPlay).performClick();
        // Moves the main activity into the background, as happens when the game covers it on a
        // device.
        SelectionScreens.controller.pause().stop();

        // One round: fck the first photo, marry the second, kill the third.
        ActivityFckMarryKillCustom game = Robolectric.buildActivity(ActivityFckMarryKillCustom.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Advances the clock a second first, like the other screens, so the three choice taps are
        // not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.binding.choice1Option1.performClick();
        game.binding.choice2Option2.performClick();
        game.binding.choice3Option3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the game and restarting the main activity makes the screen show the votes the
        // round saved.
        game.finish();
        SelectionScreens.controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Picks the lowest index that was not in the round, so removing it drops only zero votes.
        // For example, if the round showed 0, 4 and 7, then index 1 is removed.
        int removed = 0;
        while (removed == game.selectedIndex1 || removed == game.selectedIndex2 || removed == game.selectedIndex3) removed++;
        String[] keys = {"_votes_fck", "_votes_marry", "_votes_kill"};
        JSONArray[] expected = new JSONArray[3];
        // The expected arrays are the saved ones with the removed index dropped and a 0 appended
        // for the photo added after it. The round's votes move down by one if they came after the
        // removed index.
        for (int k = 0; k < 3; k++) {
            expected[k] = saved(activity, keys[k]);
            expected[k].remove(removed);
            expected[k].put(0);
        }
        grid(activity).findViewHolderForAdapterPosition(removed).itemView.findViewById(R.id.imageView).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        addPhotos(activity, 1);

        // Twelve minus one removed plus one added leaves twelve names.
        assertEquals(12, saved(activity, "").length());
        for (int k = 0; k < 3; k++)
            assertEquals(expected[k].toString(), saved(activity, keys[k]).toString());
    }

    @Test
    public void removeAllPhotosEmptiesTheLibrary() throws Exception {
        ActivityMain activity = SelectionScreens.open(R.id.navigationFckMarryKillCustomWomen);
        addPhotos(activity, 3);
        File file = new File(activity.getFilesDir(), "custom_women_" + saved(activity, "").getString(0) + ".webp");

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuItemRemoveAllPhotos, 0);
        // The toolbar's remove-all action also asks for confirmation. The positive button clears
        // every name, every vote array and every photo file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutEmpty).getVisibility());
        assertEquals(0, saved(activity, "").length());
        assertEquals(0, saved(activity, "_votes_marry").length());
        waitForDeleted(file);
        assertFalse(file.exists());
    }
}
