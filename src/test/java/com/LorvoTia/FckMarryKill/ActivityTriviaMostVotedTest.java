/*
 * Robolectric tests for the most-voted trivia screen. Before each test they build a one-photo data
 * folder, so every question shows photo 1 with known fck, marry and kill counts, and card 1 (fck,
 * the biggest count) is always right. Helpers launch the screen and wait until its photo is drawn.
 * The tests tap cards, lifelines, retry and menu items and check the revealed counts, card
 * colours, timers, saved high scores, leaderboard submission, error dialogs and favourites. The
 * last test closes the screen while data is still loading and checks that the later handoff to the
 * main thread does nothing harmful.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.runTasksUntil;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.LorvoTia.FMK.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import auth.AuthRetryHelper;
import gameserver.GameServer;
import preferences.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityTriviaMostVotedTest {
    // One photo, so every question shows it: fck 1,200 (the most voted), marry 30, kill 450.
    private static final String DATA = "{\"Data\":[{\"N\":\"Test 1\",\"A\":[{\"A1\":1200,\"A2\":30,\"A3\":450}]}]}";

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so the data written below
     * never reaches another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws IOException {
        // The layout is Females/Photos/<id>.webp next to Females/Data.json. mkdirs must return
        // true in the fresh folder, and the one photo is copied from the shipped stubs as id 1.
        File photos = new File(folder.getRoot(), "Females/Photos");
        assertTrue(photos.mkdirs());
        Files.copy(new File("stubs/gameserver-data/Females/Photos/1.webp").toPath(), new File(photos, "1.webp").toPath());
        Files.write(new File(folder.getRoot(), "Females/Data.json").toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        GameServer.start(folder.getRoot());
    }

    /**
     * The activity is built but no lifecycle step runs yet, so the back-press test can step
     * through create, start and resume itself.
     */
    private static ActivityController<ActivityTriviaMostVoted> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaMostVoted.class)
                .putExtra("Selection", "Females")
                .putExtra("GooglePlayServices", true);
        return Robolectric.buildActivity(ActivityTriviaMostVoted.class, intent);
    }

    /**
     * This does not wait for the photo, so tests that expect loading to fail use it.
     */
    private static ActivityTriviaMostVoted start() {
        return build().setup().get();
    }

    private static ActivityTriviaMostVoted launch() {
        ActivityTriviaMostVoted a = start();
        waitForPhoto(a);
        return a;
    }

    private static void waitForPhoto(ActivityTriviaMostVoted a) {
        // A question counts as shown once the loading view is gone and the photo view has a
        // drawable.
        waitFor(() -> a.binding.loadingView.getVisibility() == View.GONE && a.binding.photoViewPhoto.getDrawable() != null);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertCountsRevealed(ActivityTriviaMostVoted a) {
        // Counts are printed with a grouping comma, so 1200 shows as "1,200 votes". Card 1 gets
        // the right-answer colour whether it was tapped or not.
        assertEquals("1,200 votes", text(a.binding.votes1Text));
        assertEquals("30 votes", text(a.binding.votes2Text));
        assertEquals("450 votes", text(a.binding.votes3Text));
        assertEquals(Color.parseColor("#32CD32"), a.binding.card1.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void mostVotedAnswerScoresRevealsTheCountsAndKeepsTheHighScore() {
        ActivityTriviaMostVoted a = launch();
        // Counts stay hidden as "? votes" until the question is answered.
        assertEquals("? votes", text(a.binding.votes1Text));

        a.binding.card1.performClick();

        assertEquals("1", text(a.binding.scoreText));
        assertEquals("1", text(a.binding.textViewTriviaHighScore));
        assertCountsRevealed(a);
        // The timer layout that appears is the countdown to the next question.
        assertEquals(View.VISIBLE, a.binding.linearLayoutTimer.getVisibility());
        assertEquals("1", PreferencesHelper.getPreferences(a).getString("trivia_most_voted_females_high_score", null));
        // A second, freshly started screen reads the saved best, so the high score outlives this
        // activity.
        assertEquals("1", text(start().binding.textViewTriviaHighScore));
    }

    @Test
    public void otherAnswerEndsTheGameAndRevealsTheCounts() {
        ActivityTriviaMostVoted a = launch();

        // Card 2 (marry, 30) is not the most voted, so this ends the game.
        a.binding.card2.performClick();

        assertEquals("0", text(a.binding.scoreText));
        assertCountsRevealed(a);
        assertEquals(Color.parseColor("#CD3232"), a.binding.card2.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
    }

    @Test
    public void timeRunningOutEndsTheGame() {
        ActivityTriviaMostVoted a = launch();
        assertEquals("15", text(a.binding.timerText));

        // The timer drops by one each second from 15: after 5 seconds it reads 10, and after 10
        // more it reads 0.
        idle(5000);
        assertEquals("10", text(a.binding.timerText));
        idle(10000);

        assertEquals("0", text(a.binding.timerText));
        assertCountsRevealed(a);
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
    }

    @Test
    public void lifelinesForgiveAMissRemoveAnAnswerAndSkip() {
        ActivityTriviaMostVoted a = launch();

        // With the extra life on, a wrong tap colours card 2 with the forgiven-miss colour and no
        // game over follows.
        a.binding.imageViewHelp2.performClick();
        a.binding.card2.performClick();
        assertEquals(Color.parseColor("#CD6632"), a.binding.card2.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, a.binding.retryButton.getVisibility());

        // Here remove-an-answer disables card 3 and never card 1, the right one.
        a.binding.imageViewHelp3.performClick();
        assertFalse(a.binding.card3.isEnabled());
        assertTrue(a.binding.card1.isEnabled());

        // Skip shows the loading view while the next question, again photo 1, loads. The new
        // question re-enables every card, hides the counts again and leaves all three lifelines
        // dimmed to 0.5.
        a.binding.imageViewHelp1.performClick();
        assertEquals(View.VISIBLE, a.binding.loadingView.getVisibility());
        waitForPhoto(a);
        assertTrue(a.binding.card3.isEnabled());
        assertEquals("? votes", text(a.binding.votes1Text));
        assertEquals(0.5f, a.binding.imageViewHelp1.getAlpha(), 0f);
        assertEquals(0.5f, a.binding.imageViewHelp2.getAlpha(), 0f);
        assertEquals(0.5f, a.binding.imageViewHelp3.getAlpha(), 0f);
    }

    @Test
    public void nextQuestionAfterThreeSecondsAndPlayAgainAfterGameOver() {
        ActivityTriviaMostVoted a = launch();
        // A right answer starts a countdown at "3"; after 3 seconds the countdown layout is hidden
        // and the next question loads.
        a.binding.card1.performClick();
        assertEquals("3", text(a.binding.textViewTimerTimer));
        idle(3000);
        assertEquals(View.GONE, a.binding.linearLayoutTimer.getVisibility());
        waitForPhoto(a);
        // Skip is spent here so that play again can be seen to restore it; the tap on card 3 then
        // ends the game.
        a.binding.imageViewHelp1.performClick();
        waitForPhoto(a);
        a.binding.card3.performClick();

        // Play again resets the score to 0 but keeps the best of 1. It hides retry, brings the
        // lifelines back to full alpha and restarts the timer at 15.
        a.binding.retryButton.performClick();

        assertEquals("0", text(a.binding.scoreText));
        assertEquals("1", text(a.binding.textViewTriviaHighScore));
        assertEquals(View.GONE, a.binding.retryButton.getVisibility());
        assertEquals(1f, a.binding.imageViewHelp1.getAlpha(), 0f);
        waitForPhoto(a);
        assertEquals("15", text(a.binding.timerText));
    }

    @Test
    public void leaderboardSignsInSubmitsTheHighScoreAndOpens() {
        ActivityTriviaMostVoted a = launch();
        // No setUp signs out in this class, so the test does it itself to make the menu ask for
        // sign-in.
        GoogleSignIn.getClient(a, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        a.binding.card1.performClick();
        idle(700);

        shadowOf(a).clickMenuItem(R.id.menuItemLeaderboard);
        ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        idle(0);

        String leaderboardId = a.getString(R.string.leaderboard_trivia_most_voted_females);
        Intent board = shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.getAction());
        assertEquals(leaderboardId, board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        // The score read back is the 1 just earned, so the high score was submitted after sign-in.
        assertEquals(1, Games.getLeaderboardsClient(a, null).loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0)
                .getResult().get().getRawScore());
    }

    @Test
    public void aNewHighScoreWaitsWhileNoGamesClientIsThere() {
        // An account from an earlier sign-in, but without Play services no silent sign-in runs.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaMostVoted.class)
                .putExtra("Selection", "Females").putExtra("GooglePlayServices", false);
        // Launched with Play services off.
        ActivityTriviaMostVoted a = Robolectric.buildActivity(ActivityTriviaMostVoted.class, intent).setup().get();
        waitForPhoto(a);
        a.binding.card1.performClick();
        idle(3000);
        waitForPhoto(a);

        // The wrong tap ends the game with a best of 1 that no client can take.
        a.binding.card2.performClick();

        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
        // pendingScore.maxFrames keeps that best of 1.
        assertEquals(1, a.pendingScore.maxFrames);
        // Signing out keeps the account from this test out of later tests.
        GoogleSignIn.getClient(a, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    @Test
    public void missingDataShowsTheServerErrorAndRetryLoadsIt() throws IOException {
        // Restarting the server on an empty folder means the data request fails; the retry button
        // appearing is the sign that loading gave up.
        GameServer.start(folder.newFolder("empty"));
        ActivityTriviaMostVoted a = start();
        waitFor(() -> a.binding.retryButton.getVisibility() == View.VISIBLE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.error_dialog_title_problem_server), text(dialog.findViewById(R.id.textViewTitle)));

        // Once the server is back on the full folder, retry loads the question.
        GameServer.start(folder.getRoot());
        a.binding.retryButton.performClick();
        waitForPhoto(a);
    }

    @Test
    public void offlineStartShowsTheNoInternetDialogAndItsRetryLoads() {
        // The active network is kept so it can be put back before the retry.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the screen opens offline, shows the no-internet dialog and also
        // brings up its own retry button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityTriviaMostVoted a = start();
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());

        // The network comes back before the dialog's retry is tapped; that tap closes the dialog
        // and loads the question.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.buttonRetry).performClick();

        assertFalse(dialog.isShowing());
        waitForPhoto(a);
    }

    @Test
    public void longPressFavouriteIsStoredUnderThePhotoId() {
        ActivityTriviaMostVoted a = launch();

        a.binding.photoViewPhoto.performLongClick();
        a.photoPopup.favoriteImage.performClick();

        // Photo 1 is the only photo, so the stored favourites are ["1"].
        assertEquals("[\"1\"]", PreferencesHelper.getPreferences(a).getString("favorites_females", null));
    }

    @Test
    public void backWhileTheDataIsOnItsWayLeavesWithoutACrash() throws InterruptedException {
        // The activity is resumed without waiting, so the data request is still in progress.
        ActivityController<ActivityTriviaMostVoted> controller = build().create().start().resume();
        ActivityTriviaMostVoted a = controller.get();
        // The data file's URL is in, so the data request is on its way.
        runTasksUntil(() -> AuthRetryHelper.prefs.contains("download_url_females"));

        // Back, then pause, stop and destroy, closes the screen before the data arrives.
        a.getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();

        // The answer is parsed on its own thread, which hands the first question to the main one:
        // it must not touch the closed screen (no exception).
        waitFor(() -> !a.photoNames.isEmpty());
        // The sleep and the idle give the parser thread's handoff time to reach the main looper;
        // the test passes if nothing throws.
        Thread.sleep(200);
        idle(1000);
    }
}
