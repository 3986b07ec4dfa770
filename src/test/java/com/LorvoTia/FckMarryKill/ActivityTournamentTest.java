/*
 * Plays ActivityTournament brackets against GameServer by driving real taps and reading the
 * activity's fields. waitForMatch is the sync point: it waits until the winner popup exists or a
 * new pair is fully shown (selection over, photos loaded and ready), then idles 700 ms for the
 * transition. playToWinner always taps photo 1, so the first entry of bracketPositions wins every
 * match it plays. The last test restarts the server on an empty directory to reach the error path.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.LorvoTia.FMK.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityTournamentTest {

    @Before
    public void startServer() {
        GameServer.start();
    }

    private static ActivityTournament launch(int individuals) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTournament.class)
                .putExtra("Selection", "Females")
                .putExtra("Individuals", individuals)
                .putExtra("GooglePlayServices", true);
        ActivityTournament activity = Robolectric.buildActivity(ActivityTournament.class, intent).setup().get();
        // Tests start only once the first pair is on screen.
        waitForMatch(activity);
        return activity;
    }

    private static void waitForMatch(ActivityTournament a) {
        // Both conditions are needed because after the final no new pair loads; the winner popup
        // appears instead.
        waitFor(() -> a.popup != null || (!a.selecting && a.photosLoaded && a.photosReady));
        idle(700);
    }

    // Taps the first photo of every match until the winner popup shows; returns the match titles.
    private static List<String> playToWinner(ActivityTournament a) {
        List<String> titles = new ArrayList<>();
        while (a.popup == null) {
            // The title is recorded before the tap, since the tap moves on to the next match.
            titles.add(a.getTitle().toString());
            a.binding.rcRelativeLayoutPhoto1.performClick();
            waitForMatch(a);
        }
        return titles;
    }

    private static String popupText(ActivityTournament a, int id) {
        return ((TextView) a.popup.popupView.findViewById(id)).getText().toString();
    }

    @Test
    public void bracketOf16IsPlayedToTheWinner() {
        ActivityTournament a = launch(16);
        assertEquals(View.VISIBLE, a.binding.name1.getVisibility());
        assertEquals(View.GONE, a.binding.statusFirst.getVisibility());
        int first = a.bracketPositions.get(0);

        List<String> titles = playToWinner(a);

        List<String> expected = new ArrayList<>();
        // 16 photos give 8 first-round matches, 4 more, two semifinals and a final, so 15 taps and
        // 15 titles.
        for (int round = 1; round <= 8; round++) expected.add("Match " + round + " of 8");
        for (int round = 1; round <= 4; round++) expected.add("Match " + round + " of 4");
        expected.add("Semifinal 1 of 2");
        expected.add("Semifinal 2 of 2");
        expected.add("Final");
        assertEquals(expected, titles);
        // The first photo of every pair won, so the bracket's first photo is the winner.
        assertTrue(a.popup.popupWindow.isShowing());
        // photoNames is indexed by bracket position, and the popup shows it 1-based: position 0
        // appears as "#1".
        assertEquals(a.photoNames.get(first), popupText(a, R.id.textViewFavoriteName));
        assertEquals("#" + (first + 1), popupText(a, R.id.textViewFavoritePosition));
    }

    @Test
    public void winnerPopupTogglesFavouriteCopiesNameAndShowsOneInterstitial() {
        ActivityTournament a = launch(16);
        playToWinner(a);
        // The winner's favourite is stored as its photo id, looked up at the first bracket
        // position.
        String id = String.valueOf(a.photoIds.get(a.bracketPositions.get(0)));

        // One click on a fresh list adds the winner, so the key holds a one-element JSON array.
        a.popup.favoriteImage.performClick();
        assertEquals("[\"" + id + "\"]", PreferenceManager.getDefaultSharedPreferences(a).getString("favorites_females", null));

        // Tapping the information area copies the shown name to the clipboard.
        a.popup.popupView.findViewById(R.id.linearLayoutFavoriteInformation).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(popupText(a, R.id.textViewFavoriteName), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 200 ms after the winner, the interstitial shows once for this app start.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("show_tournament_ad", true));

        // The popup's back button finishes the activity.
        a.popup.popupView.findViewById(R.id.imageViewTournamentBackButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bracketOf64IsSetUpFromTheExtras() {
        ActivityTournament a = launch(64);
        // The set size shows the 64 positions are distinct, so no photo appears twice; 64 photos
        // give 32 first-round matches.
        assertEquals(64, a.bracketPositions.size());
        assertEquals(64, new HashSet<>(a.bracketPositions).size());
        assertEquals("Match 1 of 32", a.getTitle().toString());
    }

    @Test
    public void longPressOpensThePhotoWithFavouriteToggle() {
        ActivityTournament a = launch(16);
        a.binding.rcRelativeLayoutPhoto1.performLongClick();
        // The main looper is drained so the long-press popup window is attached before the windows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(WindowManager.class))).getViews();
        // The last window added is the photo popup.
        View popup = windows.get(windows.size() - 1);
        assertEquals(a.photoNames.get(a.firstPhotoIndex), ((TextView) popup.findViewById(R.id.textViewFavoriteName)).getText().toString());
        popup.findViewById(R.id.imageViewFavorite).performClick();
        // The favourite is the photo's 1-based id, as the favourites screen reads it.
        assertEquals("[\"" + (a.firstPhotoIndex + 1) + "\"]", PreferenceManager.getDefaultSharedPreferences(a).getString("favorites_females", null));
    }

    @Test
    public void missingDataShowsTheServerProblemDialog() throws Exception {
        // The server is restarted on an empty temporary directory, so it has no data to serve and
        // loading fails.
        File empty = Files.createTempDirectory("no-data").toFile();
        GameServer.start(empty);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTournament.class)
                .putExtra("Selection", "Females").putExtra("Individuals", 16);
        ActivityTournament a = Robolectric.buildActivity(ActivityTournament.class, intent).setup().get();

        // The test waits for the dialog and not for waitForMatch, since no match ever loads.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.textViewTitle);
        assertEquals(a.getString(R.string.error_dialog_title_problem_server), title.getText().toString());
        // The retry button is shown along with the error dialog.
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
    }
}
