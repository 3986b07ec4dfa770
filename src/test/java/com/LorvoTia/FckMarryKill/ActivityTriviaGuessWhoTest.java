/*
 * Robolectric tests that play the guess-who trivia screen against the local game server. Each test
 * restarts the server and clears the sign-in account in setUp, launches the activity for a
 * selection, and waits until a round is on. It then taps answer cards, lifelines, the photo or the
 * leaderboard menu item and checks views, shared preferences and leaderboard scores. The
 * activity's fields name the right card, which is pendingCount (a number from 1 to 3), and the
 * shown photo, which is lastShownIndex into photoNames. Tests share the default preferences, the
 * server and the sign-in account, so setUp must reset the last two first.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import com.LorvoTia.FMK.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityTriviaGuessWhoTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins with a newly started server; the last test
        // restarts it on an empty folder of its own.
        GameServer.start();
        // The sign-in stand-in keeps its account between tests.
        GoogleSignIn.getClient(Robolectric.buildActivity(Activity.class).get(), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    /**
     * Play services are on unless a test asks otherwise.
     */
    private static ActivityTriviaGuessWho launch(String selection) {
        return launch(selection, true);
    }

    /**
     * The extras choose the data set ("Females" or "Males") and whether Play services count as
     * present; setup() runs the whole create-start-resume path, and the wait means the returned
     * screen is ready to answer.
     */
    private static ActivityTriviaGuessWho launch(String selection, boolean playServices) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaGuessWho.class)
                .putExtra("Selection", selection)
                .putExtra("GooglePlayServices", playServices);
        ActivityTriviaGuessWho a = Robolectric.buildActivity(ActivityTriviaGuessWho.class, intent).setup().get();
        waitForRound(a);
        return a;
    }

    // A round is on once its photo and names are shown and the timer runs.
    private static void waitForRound(ActivityTriviaGuessWho a) {
        waitFor(() -> a.isTimerActive && a.binding.loadingView.getVisibility() == View.GONE);
    }

    private static CardView card(ActivityTriviaGuessWho a, int number) {
        // Numbers 1 and 2 pick their own cards; any other number, 0 or 4 included, falls through
        // to card 3.
        return number == 1 ? a.binding.answerCard1 : number == 2 ? a.binding.answerCard2 : a.binding.answerCard3;
    }

    private static String name(ActivityTriviaGuessWho a, int number) {
        // Same fallback as card(): anything but 1 or 2 reads the third name.
        TextView text = number == 1 ? a.binding.textViewTriviaName1 : number == 2 ? a.binding.textViewTriviaName2 : a.binding.textViewTriviaName3;
        return text.getText().toString();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerEndsTheGameWithTheHighScoreSaved() {
        ActivityTriviaGuessWho a = launch("Females");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        // The default Females data the server hands out has 64 photos.
        assertEquals(64, a.photoCount);
        assertEquals(View.VISIBLE, a.binding.adContainer.getVisibility());
        // The shown photo's name is on the right card, two other names on the others.
        assertEquals(a.photoNames.get(a.lastShownIndex), name(a, a.pendingCount));
        // The three names must differ pairwise, so no wrong card can repeat the right name.
        assertFalse(name(a, 1).equals(name(a, 2)) || name(a, 1).equals(name(a, 3)) || name(a, 2).equals(name(a, 3)));

        // The first right answer makes the score 1 and also the high score, which is saved as a
        // string under trivia_guess_who_females_high_score.
        card(a, a.pendingCount).performClick();
        assertEquals("1", text(a.binding.scoreText));
        assertEquals("1", text(a.binding.textViewTriviaHighScore));
        assertEquals("1", prefs.getString("trivia_guess_who_females_high_score", null));

        // After the 3-second countdown the next photo comes.
        idle(3000);
        // The next photo loads asynchronously, so the test waits for it before reading
        // pendingCount again.
        waitForRound(a);
        // Steps to the next card cyclically, so it is never the right one: right 1 gives 2, 2
        // gives 3, 3 gives 1.
        int wrong = a.pendingCount % 3 + 1;
        card(a, wrong).performClick();

        // A wrong tap colours the tapped card one way and reveals the right card in another; the
        // score and the saved best stay at 1.
        assertEquals(Color.parseColor("#CD3232"), card(a, wrong).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.parseColor("#32CD32"), card(a, a.pendingCount).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
        assertEquals("1", text(a.binding.scoreText));
        assertEquals("1", prefs.getString("trivia_guess_who_females_high_score", null));
    }

    @Test
    public void timerEndsTheGameAndPlayAgainStartsANewOne() {
        ActivityTriviaGuessWho a = launch("Females");
        // The right card is read now because it is checked after the game is over.
        int right = a.pendingCount;

        // Running 15 seconds lets the timer count from 15 down to 0; the game then ends and the
        // right card is revealed, as after a wrong tap.
        idle(15000);
        assertEquals("0", text(a.binding.timerText));
        assertEquals(Color.parseColor("#32CD32"), card(a, right).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());

        // Play again starts a fresh round with the retry button hidden and the timer back at 15.
        a.binding.retryButton.performClick();
        waitForRound(a);
        assertEquals(View.GONE, a.binding.retryButton.getVisibility());
        assertEquals("15", text(a.binding.timerText));
    }

    @Test
    public void eachLifelineWorksOncePerGame() {
        ActivityTriviaGuessWho a = launch("Females");
        int right = a.pendingCount;

        // Remove an answer: one wrong card is disabled, a second tap disables no other.
        a.binding.imageViewHelp3.performClick();
        // The repeat tap checks that this lifeline is spent after one use.
        a.binding.imageViewHelp3.performClick();
        // The loop counts disabled cards and keeps an enabled wrong card for the extra-life step.
        // With one card disabled and the right one enabled, exactly one wrong card stays enabled,
        // so wrong is always set.
        int disabled = 0, wrong = 0;
        for (int n = 1; n <= 3; n++) {
            if (!card(a, n).isEnabled()) disabled++;
            else if (n != right) wrong = n;
        }
        assertEquals(1, disabled);
        assertTrue(card(a, right).isEnabled());
        // An alpha of 0.5 is how a spent lifeline shows.
        assertEquals(0.5f, a.binding.imageViewHelp3.getAlpha(), 0f);

        // Extra life: a wrong answer spends it and the round goes on.
        a.binding.imageViewHelp2.performClick();
        card(a, wrong).performClick();
        // With the extra life on, the wrong card gets a third colour, and the game goes on with
        // the retry button still hidden.
        assertEquals(Color.parseColor("#CD6632"), card(a, wrong).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, a.binding.retryButton.getVisibility());
        assertEquals(0.5f, a.binding.imageViewHelp2.getAlpha(), 0f);

        // Skip: the next photo comes without a point; a second skip in the same game does nothing.
        a.binding.imageViewHelp1.performClick();
        waitForRound(a);
        // The asserts after this tap show the round is unchanged. The timer is still active, the
        // loading view stays hidden, and the score is 0, since neither the skip nor the forgiven
        // miss gives a point.
        a.binding.imageViewHelp1.performClick();
        assertTrue(a.isTimerActive);
        assertEquals(View.GONE, a.binding.loadingView.getVisibility());
        assertEquals("0", text(a.binding.scoreText));
        assertEquals(0.5f, a.binding.imageViewHelp1.getAlpha(), 0f);
    }

    @Test
    public void leaderboardSignsInSubmitsTheScoreAndOpensTheLeaderboard() {
        ActivityTriviaGuessWho a = launch("Females");
        // Scores 1 so there is something to submit to the leaderboard.
        card(a, a.pendingCount).performClick();
        idle(1000);

        // setUp signed out, so the leaderboard item first starts the Google sign-in screen for a
        // result.
        shadowOf(a).clickMenuItem(R.id.menuItemLeaderboard);
        ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        // Returning RESULT_OK finishes the sign-in, and idling the main looper lets the follow-up
        // run: it submits the score and starts the leaderboard view.
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent board = shadowOf(a).getNextStartedActivityForResult().intent;
        String id = a.getString(R.string.leaderboard_trivia_guess_who_females);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.getAction());
        assertEquals(id, board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        // Reading the player's score back shows that the game's 1 reached the leaderboard.
        assertEquals(1, Games.getLeaderboardsClient(a, null).loadCurrentPlayerLeaderboardScore(id, 2, 0).getResult().get().getRawScore());
    }

    @Test
    public void aNewHighScoreWaitsWhileNoGamesClientIsThere() {
        // An account from an earlier sign-in, but without Play services no silent sign-in runs.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        // Play services are off for this launch.
        ActivityTriviaGuessWho a = launch("Females", false);
        card(a, a.pendingCount).performClick();
        idle(3000);
        waitForRound(a);

        // The wrong tap ends the game with a new best of 1.
        card(a, a.pendingCount % 3 + 1).performClick();

        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
        // scoreTracker.maxFrames holds that best of 1 because no games client took it.
        assertEquals(1, a.scoreTracker.maxFrames);
    }

    @Test
    public void silentSignInPullsAHigherCloudScore() {
        // A player who signed in before, with a best of 5 on the leaderboard.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        GoogleSignIn.getSignedInAccountFromIntent(new Intent());
        // A best of 5 is submitted to the Males leaderboard before the screen opens.
        Games.getLeaderboardsClient(other, null).submitScore(other.getString(R.string.leaderboard_trivia_guess_who_males), 5);

        // Play services are on by default, so the silent sign-in finds the cloud 5, which is above
        // the local best; it is shown and saved to preferences.
        ActivityTriviaGuessWho a = launch("Males");
        assertEquals("5", text(a.binding.textViewTriviaHighScore));
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(a).getString("trivia_guess_who_males_high_score", null));
    }

    @Test
    public void favouriteFromThePhotoPopupIsStoredAsThePhotoId() {
        ActivityTriviaGuessWho a = launch("Females");
        // The photo id is one more than its zero-based index, so index 0 is id "1".
        String id = String.valueOf(a.lastShownIndex + 1);

        // A long press on the photo opens the popup, titled "#" plus the id.
        a.binding.photoViewPhoto.performLongClick();
        assertTrue(a.photoPopup.popupWindow.isShowing());
        assertEquals("#" + id, text(a.photoPopup.popupView.findViewById(R.id.textViewFavoritePosition)));
        // The heart stores favourites as a JSON array of id strings under favorites_females, for
        // example ["12"].
        a.photoPopup.favoriteImage.performClick();

        assertEquals("[\"" + id + "\"]", PreferenceManager.getDefaultSharedPreferences(a).getString("favorites_females", null));
    }

    @Test
    public void missingDataShowsTheServerProblemDialog() throws Exception {
        // A new empty temporary folder gives the server no data to serve.
        GameServer.start(Files.createTempDirectory("no-data").toFile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTriviaGuessWho.class)
                .putExtra("Selection", "Females").putExtra("GooglePlayServices", true);
        // launch() is not used because no round ever starts here, so waitForRound would not
        // return.
        ActivityTriviaGuessWho a = Robolectric.buildActivity(ActivityTriviaGuessWho.class, intent).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.textViewTitle);
        assertEquals(a.getString(R.string.error_dialog_title_problem_server), text(title));
        // Idling after the dialog appears lets the retry button come up behind it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.binding.retryButton.getVisibility());
    }
}
