/*
 * Robolectric tests for the versus trivia screen, where each round puts a left photo against a
 * right one and draws a category: fck (mode 1), marry (2) or kill (3). The winner is 1 for the
 * left side and 2 for the right. There is no setUp: each test calls serve to write its own data
 * folder, usually two photos with known counts, then launches the screen and waits for a round.
 * The tests check the winner rule and the pair-picking bounds directly on the activity's fields.
 * Others play through scoring, game over, play again, favourites, leaderboard sign-in and
 * submission, the held high score, the server-error dialog and the offline dialog.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.LorvoTia.FMK.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.ui.PhotoTarget;
import app.ui.VersusViewSetupTask;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityTriviaVersusTest {

    // Two photos, so every round is photo 1 (left) against photo 2 (right): fck 10 to 3 (left
    // wins), marry 1 to 7 (right wins), kill 5 to 5 (a tie, which goes to the left).
    private static final String TWO_PHOTOS = "{\"Data\":[{\"N\":\"Ann\",\"A\":[{\"A1\":10,\"A2\":1,\"A3\":5}]},"
            + "{\"N\":\"Bea\",\"A\":[{\"A1\":3,\"A2\":7,\"A3\":5}]}]}";

    // A data folder of its own for the game server: Females/Data.json with the given text and the
    // first two shipped photos.
    private static void serve(String dataJson) throws Exception {
        // Each call makes a new temporary folder, so a test can call serve again part way through
        // to switch the server to other data.
        File dir = Files.createTempDirectory("versus").toFile();
        File photos = new File(dir, "Females/Photos");
        assertTrue(photos.mkdirs());
        Files.write(new File(dir, "Females/Data.json").toPath(), dataJson.getBytes(StandardCharsets.UTF_8));
        // Only photos 1 and 2 are copied, matching the two entries of TWO_PHOTOS.
        for (int n = 1; n <= 2; n++)
            Files.copy(new File("stubs/gameserver-data/Females/Photos/" + n + ".webp").toPath(), new File(photos, n + ".webp").toPath());
        GameServer.start(dir);
    }

    private static ActivityTriviaVersus launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaVersus.class)
                .putExtra("Selection", "Females")
                .putExtra("GooglePlayServices", true);
        // setup() runs create, start and resume; the wait then makes the first round playable.
        ActivityTriviaVersus activity = Robolectric.buildActivity(ActivityTriviaVersus.class, intent).setup().get();
        waitForRound(activity);
        return activity;
    }

    // Both photos of a new round are in and its category is drawn.
    private static void waitForRound(ActivityTriviaVersus a) {
        waitFor(() -> a.firstLoaded && a.secondLoaded && !a.answered);
        idle(200);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static View winnerSide(ActivityTriviaVersus a) {
        // winner 1 picks the left photo; any other value picks the right one.
        return a.winner == 1 ? a.binding.rcRelativeLayoutPhoto1 : a.binding.rcRelativeLayoutPhoto2;
    }

    @Test
    public void winnerIsTheSideWithMoreVotesOfTheRoundsCategoryTiesGoLeft() throws Exception {
        serve(TWO_PHOTOS);
        ActivityTriviaVersus a = launch();
        // The set-up that runs once both photos are in draws fck (1), marry (2) or kill (3) afresh.
        VersusViewSetupTask setup = new VersusViewSetupTask(new PhotoTarget(a, a.binding.imageViewBackgroundPhoto1, 1), 1);
        Set<Integer> categories = new HashSet<>();
        for (int draw = 0; draw < 100 && categories.size() < 3; draw++) {
            setup.run();
            categories.add(a.mode);
            // Checks the winner for each category: only marry (1 against 7) goes right; fck (10
            // against 3) and the kill tie (5 against 5) go left.
            assertEquals("category " + a.mode, a.mode == 2 ? 2 : 1, a.winner);
        }
        // All three categories must turn up within the 100 draws.
        assertEquals(3, categories.size());
    }

    @Test
    public void pairsFromMoreThanAHundredEntriesStayInsideTheList() {
        // As the data parser leaves it for a list of 150 entries.
        ActivityTriviaVersus a = Robolectric.buildActivity(ActivityTriviaVersus.class).get();
        a.names = new ArrayList<>();
        for (int n = 0; n < 150; n++) a.names.add("Name " + n);
        // maxLength is set to the list size, 150.
        a.maxLength = a.names.size();
        for (int draw = 0; draw < 200; draw++) {
            a.chooseNewPositions();
            // Every draw must put the right index in the range from 1 to 149, apart from the left
            // one, and under 100 positions away from it.
            assertTrue("right " + a.newRight, a.newRight >= 1 && a.newRight < 150 && a.newRight != a.newLeft);
            assertTrue("left " + a.newLeft, Math.abs(a.newRight - a.newLeft) < 100);
        }
    }

    @Test
    public void correctPickScoresAndRaisesTheHighScoreThenTheNextRoundFollows() throws Exception {
        serve(TWO_PHOTOS);
        ActivityTriviaVersus a = launch();
        assertEquals("0", text(a.binding.highScoreText));

        // Picking the winning side of the round.
        winnerSide(a).performClick();

        TextView result = a.winner == 1 ? a.binding.leftResult : a.binding.rightResult;
        assertEquals(a.getString(R.string.trivia_versus_correct), text(result));
        assertEquals(View.VISIBLE, result.getVisibility());
        // After the answer the left side shows Ann and her votes for the drawn category; a count
        // of 1 prints as "1 votes".
        assertEquals("Ann", text(a.binding.textViewName1));
        String fck = "10 votes", marry = "1 votes", kill = "5 votes";
        assertEquals(a.mode == 1 ? fck : a.mode == 2 ? marry : kill, text(a.binding.textViewVotes1));
        assertEquals("1", text(a.binding.scoreText));
        assertEquals("1", text(a.binding.highScoreText));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        assertEquals("1", prefs.getString("trivia_versus_females_high_score", null));
        // The centre text starts the 3-2-1 countdown at "3"; in the next round it shows the versus
        // word again.
        assertEquals("3", text(a.binding.textViewText));

        // After the 3-2-1 countdown the next pair loads and the score carries on.
        waitForRound(a);
        assertEquals(a.getString(R.string.versus), text(a.binding.textViewText));
        winnerSide(a).performClick();
        assertEquals("2", text(a.binding.scoreText));
        // A second right pick makes both the score and the saved best 2.
        assertEquals("2", prefs.getString("trivia_versus_females_high_score", null));
    }

    @Test
    public void aNewHighScoreWaitsWhileNoGamesClientIsThere() throws Exception {
        serve(TWO_PHOTOS);
        // An account from an earlier sign-in, but without Play services no silent sign-in runs.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaVersus.class)
                .putExtra("Selection", "Females").putExtra("GooglePlayServices", false);
        // Launched with Play services off.
        ActivityTriviaVersus a = Robolectric.buildActivity(ActivityTriviaVersus.class, intent).setup().get();
        waitForRound(a);
        winnerSide(a).performClick();
        // The next round submits the new high score.
        waitForRound(a);

        assertEquals("1", text(a.binding.scoreText));
        // scoreBuffer.maxFrames holds the new best of 1 because no games client took it.
        assertEquals(1, a.scoreBuffer.maxFrames);
        // Signing out keeps this account out of later tests.
        GoogleSignIn.getClient(a, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    @Test
    public void wrongPickEndsTheGameAndTheRefreshButtonStartsANewOne() throws Exception {
        serve(TWO_PHOTOS);
        // A best of 7 is saved with commit before launch, so the screen reads it at once; a game
        // that ends at 1 leaves it at 7.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("trivia_versus_females_high_score", "7").commit();
        ActivityTriviaVersus a = launch();
        assertEquals("7", text(a.binding.highScoreText));
        winnerSide(a).performClick();
        waitForRound(a);

        (a.winner == 1 ? a.binding.rcRelativeLayoutPhoto2 : a.binding.rcRelativeLayoutPhoto1).performClick();

        TextView result = a.winner == 1 ? a.binding.rightResult : a.binding.leftResult;
        assertEquals(a.getString(R.string.trivia_versus_wrong), text(result));
        // The vote counts are revealed on game over.
        assertEquals(View.VISIBLE, a.binding.textViewVotes1.getVisibility());
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
        assertEquals("1", text(a.binding.scoreText));
        assertEquals("7", text(a.binding.highScoreText));

        // Refresh starts a new game at 0, and a right pick scores again from there.
        a.binding.retryButton.performClick();
        waitForRound(a);
        assertEquals("0", text(a.binding.scoreText));
        assertEquals(View.VISIBLE, a.binding.textViewText.getVisibility());
        winnerSide(a).performClick();
        assertEquals("1", text(a.binding.scoreText));
    }

    @Test
    public void longPressOpensThePhotoWhoseHeartStoresItsPhotoIdAsFavourite() throws Exception {
        serve(TWO_PHOTOS);
        ActivityTriviaVersus a = launch();

        // A long press on the right photo opens the popup for Bea; its heart stores her photo id,
        // so favourites become ["2"].
        a.binding.rcRelativeLayoutPhoto2.performLongClick();

        assertTrue(a.photoPopup.popupWindow.isShowing());
        assertEquals("Bea", text(a.photoPopup.popupView.findViewById(R.id.textViewFavoriteName)));
        a.photoPopup.favoriteImage.performClick();
        assertEquals("[\"2\"]", PreferenceManager.getDefaultSharedPreferences(a).getString("favorites_females", null));
    }

    @Test
    public void leaderboardSignsInSubmitsTheScoreAndOpensTheLeaderboard() throws Exception {
        serve(TWO_PHOTOS);
        ActivityTriviaVersus a = launch();
        // The test signs out so the menu item has to start sign-in.
        GoogleSignIn.getClient(a, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        winnerSide(a).performClick();

        shadowOf(a).clickMenuItem(R.id.menuItemLeaderboard);
        Intent signIn = shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // Returning RESULT_OK finishes sign-in; idling lets the submission and the leaderboard
        // launch run.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent leaderboard = shadowOf(a).getNextStartedActivity();
        assertNotNull(leaderboard);
        String id = a.getString(R.string.leaderboard_trivia_versus_females);
        assertEquals(id, leaderboard.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        // The value starts at -1 so the assertion fails if the success listener never runs; an
        // array is used because the lambda can only write through an effectively final reference.
        long[] submitted = {-1};
        Games.getLeaderboardsClient(a, GoogleSignIn.getLastSignedInAccount(a)).loadCurrentPlayerLeaderboardScore(id, 2, 0)
                .addOnSuccessListener(data -> submitted[0] = data.get().getRawScore());
        // The listener runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, submitted[0]);
    }

    @Test
    public void serverErrorRetriesOnceThenShowsTheProblemDialogAndRetryLoadsTheGame() throws Exception {
        // Data that is not JSON cannot be parsed, so loading fails; this launch has no
        // GooglePlayServices extra.
        serve("not json");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaVersus.class)
                .putExtra("Selection", "Females");
        ActivityTriviaVersus a = Robolectric.buildActivity(ActivityTriviaVersus.class, intent).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.error_dialog_title_problem_server),
                text(dialog.findViewById(R.id.textViewTitle)));
        // Idling after the dialog appears brings the retry button up behind it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());

        // Valid data is served again before retry, so the game then loads with both photos.
        serve(TWO_PHOTOS);
        a.binding.retryButton.performClick();
        waitForRound(a);
        assertNotNull(a.binding.photo2.getDrawable());
    }

    @Test
    public void offlineShowsTheNoInternetDialogWhoseRetryLoadsTheGame() throws Exception {
        serve(TWO_PHOTOS);
        // The current network is kept so it can be restored before the dialog's retry.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaVersus.class)
                .putExtra("Selection", "Females");
        ActivityTriviaVersus a = Robolectric.buildActivity(ActivityTriviaVersus.class, intent).setup().get();
        // With no active network, the no-internet dialog is showing once the looper is idle.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the dialog's retry closes it and loads the first round.
        dialog.findViewById(R.id.buttonRetry).performClick();

        assertFalse(dialog.isShowing());
        waitForRound(a);
        assertNotNull(a.binding.photo1.getDrawable());
    }
}
