/*
 * Robolectric tests of the online game against a local GameServer that serves stub Females data.
 * Each test launches the Females selection, waits until all three photo progress bars are gone,
 * then plays rounds by tapping fck on photo 1, marry on photo 2 and kill on photo 3. Expected
 * percentages are computed from the same Data.json the server reads, and uploaded votes are read
 * from GameServer.uploads after a pause. Other tests cover the shuffle lock, the popup's favourite
 * and clipboard actions, the favourites and Top 10 launches, the 200-favourite cap, a server with
 * no data file, truncated percentages, photo index choice, and leaving while data is still
 * loading.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.runTasksUntil;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.LorvoTia.FMK.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.ui.PhotoClickListener;
import auth.AuthRetryHelper;
import gameserver.GameServer;

/**
 * Native graphics gives the loaded photos real bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFckMarryKillTest {

    @Before
    public void startServer() {
        // The default start serves the stub data. missingDataFileShowsTheProblemServerDialog
        // restarts the server on an empty directory.
        GameServer.start();
    }

    private static ActivityController<ActivityFckMarryKill> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFckMarryKill.class)
                .putExtra("Selection", "Females")
                .putExtra("GooglePlayServices", true);
        return Robolectric.buildActivity(ActivityFckMarryKill.class, intent);
    }

    private static ActivityController<ActivityFckMarryKill> launch() {
        return build().setup();
    }

    // The three photos are shown: their progress bars are gone.
    private static void waitForPhotos(ActivityFckMarryKill a) {
        waitFor(() -> a.findViewById(R.id.progressBarPhoto_1).getVisibility() == View.GONE
                && a.findViewById(R.id.progressBarPhoto_2).getVisibility() == View.GONE
                && a.findViewById(R.id.progressBarPhoto_3).getVisibility() == View.GONE);
        // The extra 1.1 seconds runs past the delay between accepted taps, so the taps that follow
        // are counted.
        idle(1100);
    }

    // Photo 1 fck, photo 2 marry, photo 3 kill.
    private static void play(ActivityFckMarryKill a) {
        a.findViewById(R.id.imageViewFckPhoto_1).performClick();
        a.findViewById(R.id.imageViewMarryPhoto_2).performClick();
        a.findViewById(R.id.imageViewKillPhoto_3).performClick();
        // Work posted after the third choice has to run before the names and percentages are read.
        idle(700);
    }

    private static String text(ActivityFckMarryKill a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONObject entry(String name) throws Exception {
        // Each entry in the "Data" array has a name under "N" and, as the first element of "A", an
        // object with the counts A1, A2 and A3 for fck, marry and kill.
        JSONArray data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/gameserver-data/Females/Data.json")))).getJSONArray("Data");
        for (int i = 0; i < data.length(); i++)
            if (data.getJSONObject(i).getString("N").equals(name))
                return data.getJSONObject(i).getJSONArray("A").getJSONObject(0);
        throw new AssertionError(name);
    }

    private static String agree(ActivityFckMarryKill a, String name, String action) throws Exception {
        JSONObject votes = entry(name);
        // Integer division truncates the share: A1 = 7, A2 = 1 and A3 = 1 give 700 / 9 = 77.
        int percent = votes.getInt(action) * 100 / (votes.getInt("A1") + votes.getInt("A2") + votes.getInt("A3"));
        return a.getString(R.string.users_agree, String.valueOf(percent));
    }

    /**
     * Walks the whole view tree depth first and returns true for a TextView with exactly this text
     * that is shown, meaning it and all its ancestors are visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown())
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void roundRevealsNamesAndPercentages() throws Exception {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.linearLayoutNamePhoto_1).getVisibility());
        // The AdMob container is visible once the photos are in, since the intent says Google Play
        // services are present.
        assertEquals(View.VISIBLE, a.findViewById(R.id.frameLayoutAdContainerView).getVisibility());

        play(a);

        for (int id : new int[]{R.id.linearLayoutNamePhoto_1, R.id.linearLayoutNamePhoto_2, R.id.linearLayoutNamePhoto_3})
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        String name1 = text(a, R.id.textViewNamePhoto_1), name2 = text(a, R.id.textViewNamePhoto_2), name3 = text(a, R.id.textViewNamePhoto_3);
        assertTrue(name1.startsWith("Female "));
        assertEquals(agree(a, name1, "A1"), text(a, R.id.textViewPercentagePhoto_1));
        assertEquals(agree(a, name2, "A2"), text(a, R.id.textViewPercentagePhoto_2));
        assertEquals(agree(a, name3, "A3"), text(a, R.id.textViewPercentagePhoto_3));
        // The hint is searched for by its text across the whole window, wherever the snackbar
        // placed it.
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(R.string.press_anywhere)));

        // A tap anywhere starts the next round with three other photos.
        a.findViewById(R.id.constraintLayoutFckMarryKill).performClick();
        waitForPhotos(a);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.linearLayoutNamePhoto_1).getVisibility());
        play(a);
        // The next round must put a different name in slot 1.
        assertNotEquals(name1, text(a, R.id.textViewNamePhoto_1));
    }

    @Test
    public void leavingAfterTwoRoundsUploadsTheVotes() throws Exception {
        ActivityController<ActivityFckMarryKill> controller = launch();
        ActivityFckMarryKill a = controller.get();
        waitForPhotos(a);
        // The first round's indices are kept so the test can check that the upload credits them.
        int first = a.firstSelected, second = a.secondSelected, third = a.thirdSelected;
        for (int round = 0; round < 2; round++) {
            play(a);
            a.findViewById(R.id.constraintLayoutFckMarryKill).performClick();
            waitForPhotos(a);
        }
        // Pausing the screen is what sends the votes collected over the two rounds.
        controller.pause();

        waitFor(() -> !GameServer.uploads().isEmpty());
        // An upload is the selection and a JSON payload separated by a tab.
        String[] upload = GameServer.uploads().get(0).split("\t");
        assertEquals("Females", upload[0]);
        // The payload holds three arrays, for fck, marry and kill, each with one count for every
        // one of the 64 photos.
        JSONArray data = new JSONArray(upload[1]);
        assertEquals(3, data.length());
        int total = 0;
        for (int action = 0; action < 3; action++) {
            assertEquals(64, data.getJSONArray(action).length());
            for (int i = 0; i < 64; i++)
                total += data.getJSONArray(action).getInt(i);
        }
        // Two rounds of three votes, each 1 to 5.
        assertTrue(total >= 6 && total <= 30);
        // Each action's array must be above zero at the index of the photo that took that action
        // in the first round.
        assertTrue(data.getJSONArray(0).getInt(first) > 0);
        assertTrue(data.getJSONArray(1).getInt(second) > 0);
        assertTrue(data.getJSONArray(2).getInt(third) > 0);
    }

    @Test
    public void shuffleStartsARoundThenLocksForTwoMinutes() {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        String name = a.names.get(a.firstSelected);

        shadowOf(a).clickMenuItem(R.id.menuItemShuffle);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        // The lock's end is stored as epoch milliseconds two minutes ahead, and the test checks it
        // to within a second.
        long until = prefs.getLong("date_time_shuffle", 0);
        assertEquals(System.currentTimeMillis() + 120000, until, 1000);
        // The new set is in once all three photos have reported and the lock is off.
        waitFor(() -> !a.locked);
        waitForPhotos(a);
        assertNotEquals(name, a.names.get(a.firstSelected));

        // Inside the lock the round stays and a toast tells the time left.
        int shown = a.firstSelected;
        shadowOf(a).clickMenuItem(R.id.menuItemShuffle);
        // The toast gives the whole seconds left, truncated in the same way.
        long left = (until - System.currentTimeMillis()) / 1000;
        assertEquals(a.getString(R.string.shuffle_available, String.valueOf(left), "seconds"), ShadowToast.getTextOfLatestToast());
        // Inside the lock, the same photo stays in slot 1 and no progress bar comes back.
        assertEquals(shown, a.firstSelected);
        assertEquals(View.GONE, a.findViewById(R.id.progressBarPhoto_1).getVisibility());
    }

    private static PhotoPopup openPopup(ActivityFckMarryKill a, int photoId) {
        View photo = a.findViewById(photoId);
        photo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is reached through the photo's click listener, which must be a
        // PhotoClickListener holding the popup it opened.
        PhotoPopup popup = ((PhotoClickListener) shadowOf(photo).getOnClickListener()).photoPopup;
        assertTrue(popup.popupWindow.isShowing());
        return popup;
    }

    @Test
    public void popupTogglesTheFavouriteAndCopiesTheName() {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        // Favourite ids are 1-based, so the photo at index 4 is stored as "5".
        String id = String.valueOf(a.firstSelected + 1);
        PhotoPopup popup = openPopup(a, R.id.photoViewPhoto_1);
        assertEquals(a.names.get(a.firstSelected), ((TextView) popup.popupView.findViewById(R.id.textViewFavoriteName)).getText().toString());
        assertEquals("#" + id, ((TextView) popup.popupView.findViewById(R.id.textViewFavoritePosition)).getText().toString());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        popup.popupView.findViewById(R.id.imageViewFavorite).performClick();
        // The first tap stores the id as the only element, and the second tap removes it again,
        // leaving [].
        assertEquals("[\"" + id + "\"]", prefs.getString("favorites_females", null));
        popup.popupView.findViewById(R.id.imageViewFavorite).performClick();
        assertEquals("[]", prefs.getString("favorites_females", null));

        popup.popupView.findViewById(R.id.linearLayoutFavoriteInformation).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a.names.get(a.firstSelected), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copied_to_clipboard, a.names.get(a.firstSelected)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAndTop10OpenOnceTheDataIsIn() {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        shadowOf(a).clickMenuItem(R.id.menuItemFavorites);
        // With no favourites, the menu only shows a toast, and the idle lets the next tap count.
        assertEquals(a.getString(R.string.favorites_empty), ShadowToast.getTextOfLatestToast());
        idle(1100);

        PhotoPopup popup = openPopup(a, R.id.photoViewPhoto_2);
        assertEquals(a.names.get(a.secondSelected), ((TextView) popup.popupView.findViewById(R.id.textViewFavoriteName)).getText().toString());
        popup.popupView.findViewById(R.id.imageViewFavorite).performClick();
        idle(1100);
        shadowOf(a).clickMenuItem(R.id.menuItemFavorites);
        Intent favourites = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityFavorites.class.getName(), favourites.getComponent().getClassName());
        // The extra holds the ids as strings, so the list's toString prints them unquoted, as in
        // [5].
        assertEquals("[" + (a.secondSelected + 1) + "]", favourites.getStringArrayListExtra("Favorites").toString());

        idle(1100);
        shadowOf(a).clickMenuItem(R.id.menuItemTop10);
        Intent top10 = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityTop10.class.getName(), top10.getComponent().getClassName());
        // The Top 10 intent carries exactly ten fck positions.
        assertEquals(10, top10.getIntegerArrayListExtra("FckPositions").size());
    }

    @Test
    public void theTwoHundredAndFirstFavouriteIsRefused() {
        List<String> full = new ArrayList<>();
        // Ids 1001 to 1200 make 200 entries that none of the 64 photos, with ids 1 to 64, can
        // match, so the tap tries to add a 201st entry.
        for (int i = 1001; i <= 1200; i++)
            full.add("\"" + i + "\"");
        String stored = "[" + String.join(",", full) + "]";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("favorites_females", stored).commit();
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);

        openPopup(a, R.id.photoViewPhoto_1).popupView.findViewById(R.id.imageViewFavorite).performClick();

        assertEquals(a.getString(R.string.favorites_reached_limit), ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the stored string exactly as it was.
        assertEquals(stored, PreferenceManager.getDefaultSharedPreferences(a).getString("favorites_females", null));
    }

    @Test
    public void missingDataFileShowsTheProblemServerDialog() throws Exception {
        // A directory that holds only Females/Photos has no Data.json, so the data request fails.
        File data = Files.createTempDirectory("fmk-data").toFile();
        new File(data, "Females/Photos").mkdirs();
        GameServer.start(data);
        ActivityFckMarryKill a = launch().get();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.error_dialog_title_problem_server), ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
        // Photo 1's refresh icon is left visible for a retry.
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageViewRefresh_1).getVisibility());
    }

    @Test
    public void percentagesAreTheChosenShareTruncated() {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        // The counts of the three shown photos are overwritten before voting. The shown shares
        // then come from these figures alone: 7 × 100 / 9 = 77, 2 × 100 / 3 = 66 and 5 × 100 / 5 =
        // 100.
        a.fckCounts.set(a.firstSelected, 7);
        a.marryCounts.set(a.firstSelected, 1);
        a.killCounts.set(a.firstSelected, 1);
        a.fckCounts.set(a.secondSelected, 1);
        a.marryCounts.set(a.secondSelected, 2);
        a.killCounts.set(a.secondSelected, 0);
        a.fckCounts.set(a.thirdSelected, 0);
        a.marryCounts.set(a.thirdSelected, 0);
        a.killCounts.set(a.thirdSelected, 5);

        // A choice already given to another photo is refused: photo 2 cannot take fck too.
        a.findViewById(R.id.imageViewFckPhoto_1).performClick();
        a.findViewById(R.id.imageViewFckPhoto_2).performClick();
        a.findViewById(R.id.imageViewMarryPhoto_2).performClick();
        a.findViewById(R.id.imageViewKillPhoto_3).performClick();
        idle(700);

        assertEquals("77% agree", text(a, R.id.textViewPercentagePhoto_1));
        assertEquals("66% agree", text(a, R.id.textViewPercentagePhoto_2));
        assertEquals("100% agree", text(a, R.id.textViewPercentagePhoto_3));
    }

    @Test
    public void indicesAreDistinctInRangeAndNewForTheirSlot() {
        ActivityFckMarryKill a = launch().get();
        waitForPhotos(a);
        // pickLimit equals the 64 photos in the stub data.
        assertEquals(64, a.pickLimit);
        for (int i = 0; i < 200; i++) {
            int first = a.firstIndex, second = a.secondIndex, third = a.thirdIndex;
            // Choosing is repeated 200 times, alternating the boolean argument, so that both paths
            // are checked against the same rules.
            a.choosePhotos(i % 2 == 0);
            assertTrue(a.firstIndex >= 0 && a.firstIndex < 64 && a.secondIndex >= 0 && a.secondIndex < 64 && a.thirdIndex >= 0 && a.thirdIndex < 64);
            assertTrue(a.firstIndex != a.secondIndex && a.secondIndex != a.thirdIndex && a.firstIndex != a.thirdIndex);
            // Each slot must also move away from its previous index, so a photo never stays in the
            // same place for two rounds in a row.
            assertTrue(a.firstIndex != first && a.secondIndex != second && a.thirdIndex != third);
        }

        // A saved index out of the list's range is not restored.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("females_1", 64).commit();
        a.choosePhotos(true);
        assertTrue(a.firstIndex < 64);
    }

    @Test
    public void backWhileTheDataIsOnItsWayLeavesWithoutACrash() throws Exception {
        // The activity is driven step by step only as far as resume, so the test can leave while
        // the data is still on its way.
        ActivityController<ActivityFckMarryKill> controller = build().create().start().resume();
        ActivityFckMarryKill a = controller.get();
        // The data file's URL is in, so the data request is on its way.
        runTasksUntil(() -> AuthRetryHelper.prefs.contains("download_url_females"));

        a.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();

        // The answer is parsed on its own thread, which hands the first trio to the main one: it
        // must not touch the closed screen (no exception).
        waitFor(() -> a.pickLimit == 64);
        // The sleep gives the parsing thread time to post its result, and the idle runs that post,
        // so any exception from it is raised inside this test.
        Thread.sleep(200);
        idle(1100);
    }
}
