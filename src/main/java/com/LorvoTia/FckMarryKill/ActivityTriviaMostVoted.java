/*
 * Runs a trivia round over numbered photos from Firebase Storage for the chosen selection, with
 * three answer cards, three help icons, a countdown, a stored high score, Play Games leaderboard
 * submission and either AdMob or AppLovin ads. onCreate reads preferences and intent extras,
 * builds the storage path and leaderboard ids, wires the view listeners and starts the data load
 * through AuthRetryHelper, or through a posted retry when offline. Each question runs
 * nextQuestion, then refreshQuestion, then loadPhoto, and the next random index is picked and
 * preloaded along the way. Scores go through recordScore into pendingScore and then
 * submitPendingScore, which sends them only once a signed-in account and a leaderboards client
 * exist; onSignedIn sends any score still waiting.
 */
package com.LorvoTia.FckMarryKill;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.LorvoTia.FMK.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import preferences.PreferencesHelper;

import json.JsonUtils;

import app.callback.CallbackDispatcher;

import network.NetworkUtils;

import app.ui.SignInCompleteListener;
import app.ui.CountdownRunnable;
import app.ui.StackTraceTrimmer;
import app.ui.InterstitialAdCallback;
import app.ui.DelayedTriviaTask;
import app.ui.TriviaVoteClickListener;
import app.ui.MostVotedScoreListener;
import app.ui.TriviaResultCallbacks;
import app.ui.TriviaRunnable;
import app.ui.MostVotedImageTarget;
import app.ui.TriviaMostVotedTask;
import app.ui.MostVotedAdListener;
import app.ui.ErrorDialogTask;
import app.ui.SignInCallback;
import app.ui.TriviaLongClickListener;
import app.ui.FailureLogger;

import databinding.ActivityTriviaMostVotedBinding;

import auth.AuthRetryHelper;

/**
 * The SignInCallback methods below decide what follows a data load: a quiet retry, a server error
 * dialog, a background thread with the data URL, or the next question.
 */
public class ActivityTriviaMostVoted extends AppCompatActivity implements SignInCallback {
    public SharedPreferences preferences;
    /**
     * These lists start empty in onCreate; photoNames is indexed by the same 0-based position that
     * showPhotoPopup receives.
     */
    public ArrayList<Integer> photoIds, photoSources, photoTags;
    public ArrayList<String>
            photoNames,
            favorites;
    public Bitmap photoBitmap;
    /**
     * handler carries the question and countdown work and is replaced by startTimer on each
     * post-answer countdown, so later removeMessages(0) calls act on the newest instance;
     * mainHandler is used only to cancel posts of refreshRunnable in onPause.
     */
    public Handler handler,
            mainHandler = new Handler(Looper.getMainLooper());
    public PhotoPopup photoPopup;
    public StorageReference storage;
    public String photoPath,
            selection = "Females",
            selectionLower = "females",
            leaderboardId,
            eventId;
    /**
     * randomIndex is drawn from 0 to choiceCount - 1 by pickRandomIndex, and currentIndex holds
     * the index of the photo on screen, which onResume passes back to startTimer.
     */
    public int counter = 0,
            randomIndex,
            currentIndex,
            pendingCounter, pendingCount, pendingStep, questionsSinceAd = 0, retryCount, photoCounter,
            lifelineCount = 2, choiceCount = 1;
    public LeaderboardsClient leaderboardsClient;
    public EventsClient eventsClient;
    public GoogleSignInClient signInClient;
    public final static int initialIndex = 0;
    /**
     * Every ad branch in this class tests hasGooglePlayServices && admobAvailable, taking the
     * AdMob path when it is true and the AppLovin path otherwise, so creation and teardown stay
     * paired.
     */
    public boolean hasGooglePlayServices,
            admobAvailable = true,
            pendingFlag = false,
            answered = false,
            helpUsed = false,
            skipUsed = false,
            fiftyUsed = false,
            audienceUsed = false,
            waitingForAnswer,
            answerRevealed,
            timerActive = false;
    /**
     * turnsLeft counts questions down. nextQuestion records a grown score only once it reaches 0,
     * then sets it back to 2: starting at 2, the first call leaves 1 and records nothing, and the
     * second leaves 0 and may record.
     */
    public int score = 0, helpCount = 0, turnsLeft = 2;
    /**
     * pendingScore.maxFrames holds the leaderboard score waiting to be sent. recordScore only
     * raises it, and submitPendingScore sets it to -1 after sending.
     */
    public final StackTraceTrimmer pendingScore = new StackTraceTrimmer(1);
    /**
     * lastSubmittedScore starts from the stored high score and is compared with score so that
     * nothing is submitted until the score has grown; lastClickTime backs the 600 ms menu
     * debounce.
     */
    public long lastSubmittedScore = 0, lastClickTime = 0;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public MaxAdView maxAdView;
    public MaxInterstitialAd maxInterstitialAd;
    public ActivityTriviaMostVotedBinding binding;
    public boolean paused;
    public boolean autoAdvance;
    /**
     * timerDelay is 15000 while an answer is awaited and 3000 after startTimer begins a
     * post-answer countdown; onResume restarts the countdown with whichever value is current.
     */
    public int timerDelay;
    public Runnable countdownRunnable;

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher<Intent> leaderboardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(6)
    );

    /**
     * Used by onOptionsItemSelected when no Google account is signed in.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new TriviaResultCallbacks(this)
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        preferences = PreferencesHelper.getPreferences(this);
        boolean darkTheme = preferences.getBoolean("dark_theme", true);
        // The theme has to be set before super.onCreate and inflation, so the views pick up its
        // attributes.
        setTheme(darkTheme ? R.style.DarkTheme : R.style.LightTheme);

        super.onCreate(savedInstanceState);
        binding = ActivityTriviaMostVotedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        waitingForAnswer = false;
        answerRevealed = false;
        paused = false;
        autoAdvance = false;

        // Timer delay in milliseconds
        timerDelay = 15000;
        // Retrieve the data passed to this activity
        Intent intent = getIntent();
        // The extra may be absent, in which case selection becomes null and selectionLower keeps
        // its default.
        selection = intent.getStringExtra("Selection");
        if (selection != null)
            selectionLower = selection.toLowerCase();
        // Storage
        storage = FirebaseStorage.getInstance().getReference();
        // Photos are stored as <selection>/Photos/<n>.webp, where n is the 0-based index plus 1.
        photoPath = selection + "/" + "Photos/";

        hasGooglePlayServices = intent.getBooleanExtra("GooglePlayServices", true);

        admobAvailable = preferences.getBoolean("availability_admob", true);

        // Leaderboard
        if (selection != null) {
            // Any selection other than exactly "Females" gets the males leaderboard and event ids.
            if (selection.equals("Females")) {
                leaderboardId = getString(R.string.leaderboard_trivia_most_voted_females);
                eventId = getString(R.string.event_trivia_most_voted_females);
            } else {
                leaderboardId = getString(R.string.leaderboard_trivia_most_voted_males);
                eventId = getString(R.string.event_trivia_most_voted_males);
            }
        }

        // Associating the toolbar with an activity
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }

        // Load Favorites for photoPopup
        favorites = new ArrayList<>();
        // There is one key per selection, e.g. "favorites_females". The value is a JSON array of
        // 1-based photo ids as strings, matching the lookups in showPhotoPopup.
        String favoritesJson = preferences.getString("favorites_" + selectionLower, null);
        if (favoritesJson != null)
            favorites.addAll(Arrays.asList((String[]) JsonUtils.fromJson(String[].class, favoritesJson)));

        // Create a handler that can submit runnables to be executed on the main thread
        handler = new Handler(Looper.getMainLooper());

        photoNames = new ArrayList<>();
        photoIds = new ArrayList<>();
        photoTags = new ArrayList<>();
        photoSources = new ArrayList<>();

        // The high score is stored as a decimal string with "0" as the default, and it is both
        // shown and parsed into lastSubmittedScore.
        binding.textViewTriviaHighScore.setText(preferences.getString("trivia_most_voted_" + selectionLower + "_high_score", "0"));
        lastSubmittedScore = Long.parseLong(preferences.getString("trivia_most_voted_" + selectionLower + "_high_score", "0"));

        // With no stored high score, helpCount starts at 1, which keeps showAnswerReveal from
        // recording the score when help is used.
        if (binding.textViewTriviaHighScore.getText().toString().equals("0")) {
            helpCount = 1;
        }

        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        signInClient = GoogleSignIn.getClient(this, signInOptions);

        // The integer given to each listener tells the shared listener class which view fired: 0
        // is the photo, 1 to 3 are the cards, 4 to 6 are the help icons, and 7 is the retry button
        // set in enableNextButton.
        binding.photoViewPhoto.setOnLongClickListener(new TriviaLongClickListener(this, 1));

        binding.photoViewPhoto.setOnClickListener(new TriviaVoteClickListener(this, 0));
        binding.card1.setOnClickListener(new TriviaVoteClickListener(this, 1));
        binding.card2.setOnClickListener(new TriviaVoteClickListener(this, 2));
        binding.card3.setOnClickListener(new TriviaVoteClickListener(this, 3));
        binding.imageViewHelp1.setOnClickListener(new TriviaVoteClickListener(this, 4));
        binding.imageViewHelp2.setOnClickListener(new TriviaVoteClickListener(this, 5));
        binding.imageViewHelp3.setOnClickListener(new TriviaVoteClickListener(this, 6));

        // The scale defaults to 1 when unset, and anything below 0.1, including 0, counts as
        // animations switched off.
        float animScale = Settings.Global.getFloat(getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        if (animScale < 0.1f) {
            // Animations disabled: show the static progress image
            binding.progressBar.setVisibility(View.GONE);
            binding.imageViewCustomProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Animations enabled: show the animated progress bar
            binding.imageViewCustomProgressBar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // With DISAPPEARING turned off, children that leave the photo layout vanish at once while
        // the other layout changes still animate.
        LayoutTransition lt = new LayoutTransition();
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        binding.rcRelativeLayoutPhoto.setLayoutTransition(lt);

        // With a connection the helper loads the data and reports back through the SignInCallback
        // methods below.
        if (NetworkUtils.isConnected(this)) {
            new AuthRetryHelper(this, this, selection).loadData();
        } else {
            // An offline start takes the same retry path as onResult(true), tagged
            // "jsonParse".
            postRetry("jsonParse");
        }

        // Check google play services
        if (hasGooglePlayServices && admobAvailable) {
            // AdMob banner, sized by FindAdSize and placed in adContainer.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_trivia_most_voted_ad));
            adView.setAdSize(FindAdSize.getAdSize(this));
            binding.adContainer.addView(adView);
        } else {
            // Create the banner ad
            String applovinBannerAdId = getString(R.string.applovin_trivia_most_voted_ad);
            // AppLovin banner with a fixed banner_height, placed in bannerAdView and loaded
            // straight away.
            maxAdView = new MaxAdView(applovinBannerAdId, this);
            maxAdView.setListener(new MostVotedAdListener(this, 0));
            // Set banner layout dimensions
            int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightPx));

            binding.bannerAdView.addView(maxAdView);
            maxAdView.loadAd();
        }
    }

    // Add Menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leaderboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Each banner is destroyed in the same branch that created it in onCreate, using the same
        // flag test.
        super.onDestroy();
        // Release references
        handler = null;
        photoBitmap = null;

        preferences = null;

        leaderboardsClient = null;
        eventsClient = null;
        signInClient = null;

        if (hasGooglePlayServices && admobAvailable) {
            if (adView != null) adView.destroy();
            // Admob Resources
            interstitialAd = null;
        } else {
            if (maxAdView != null) maxAdView.destroy();
            // Applovin Resources
            if (maxInterstitialAd != null)
                maxInterstitialAd.destroy();
        }
    }

    // Back Button
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A second tap within 600 ms is dropped without handling: taps at 1000 ms and 1400 ms
        // leave only the first one acted on.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 600L)
            return false;

        lastClickTime = SystemClock.elapsedRealtime();
        int id = item.getItemId();

        if (id == R.id.menuItemLeaderboard) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                boolean signedIn = (account != null);

                if (signedIn) {
                    // The value submitted is the displayed high score, not score, and only when
                    // score has grown past lastSubmittedScore. For example, with a shown high
                    // score of 9, score 9 and lastSubmittedScore 5, it submits 9 and then sets
                    // lastSubmittedScore to 9.
                    if (Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()) > 0 && score > lastSubmittedScore) {
                        recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), true);
                        lastSubmittedScore = score;
                    }
                    // Show the leaderboard
                    showLeaderboard();
                } else {
                    // Start the sign-in flow
                    signInLauncher.launch(signInClient.getSignInIntent());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this
                        , getResources().getString(R.string.google_play_services_error)
                        , Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.menuItemRemoveAds) {
            startActivity(new Intent(this, ActivityRemoveAds.class));
        } else {
            // Every item other than the two listed, such as the home/up button, closes the
            // activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops refreshRunnable from running while the activity is not in the foreground; onResume
        // runs it again directly.
        if (mainHandler != null)
            mainHandler.removeCallbacks(refreshRunnable);
        if (hasGooglePlayServices && admobAvailable) {
            if (adView != null) adView.pause();
        }
        paused = true;
        try {
            // Posted runnables carry what 0, so this also cancels pending countdown and question
            // posts on the current handler.
            handler.removeMessages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (hasGooglePlayServices && admobAvailable) {
            if (adView != null) adView.resume();
        }
        refreshRunnable.run();

        // A silent sign-in on each resume lets the listener restore the clients without showing
        // any UI.
        if (hasGooglePlayServices)
            signInClient.silentSignIn().addOnCompleteListener(this, new SignInCompleteListener(this, 1));

        // The countdown is restarted only if the activity was paused after an answer was revealed.
        // autoAdvance is true by then, so startTimer takes the post-answer branch.
        if (paused && answerRevealed) {
            // Resume the countdown with the current timer delay
            startTimer(timerDelay, currentIndex, autoAdvance);
        }
    }

    public final i_2 refreshRunnable = new i_2(this, 20);

    /**
     * Warms Glide's cache for the photo refreshQuestion will load next. For example,
     * refreshQuestion loads r0, loadPhoto picks r1, refreshQuestion then picks r2 and preloads it,
     * and the following refreshQuestion loads r2.
     */
    public final void preloadNextPhoto() {
        com.bumptech.glide.Glide.with(this)
                .load(storage.child(photoPath + (randomIndex + 1) + ".webp"))
                .preload();
    }

    public final void submitPendingScore(boolean immediate) {
        // Avoid posting new scores if there isn't a signed in account, or no leaderboards client
        // yet: onSignedIn sends the pending score.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // The score stays in pendingScore when the call returns here, so a later onSignedIn can
        // still send it.
        if (account == null || leaderboardsClient == null) return;

        // A value of -1 means nothing is waiting.
        int pendingValue = pendingScore.maxFrames;

        // Negative values not supported
        if (pendingValue < 0) return;

        // Perform the score submission
        if (immediate) {
            // The immediate variant is used when the leaderboard is about to be shown; otherwise
            // the Games client may batch the submission.
            leaderboardsClient.submitScoreImmediate(leaderboardId, pendingValue);
        } else {
            leaderboardsClient.submitScore(leaderboardId, pendingValue);
        }

        // Clear the pending score
        pendingScore.maxFrames = -1;
    }

    /**
     * A new Random is made on every call, and the result lies in 0 to choiceCount - 1.
     */
    public final void pickRandomIndex() {
        // Random index
        Random r = new Random();
        randomIndex = r.nextInt(choiceCount);
    }

    public final void nextQuestion() {
        // The popup is closed first so it never stays over a photo from the previous question.
        if (photoPopup != null && (photoPopup.popupWindow != null && photoPopup.popupWindow.isShowing())) {
            photoPopup.popupWindow.dismiss();
        }

        handler.removeMessages(0);

        timerActive = false;
        waitingForAnswer = false;
        answerRevealed = false;

        if (pendingFlag) {
            pendingFlag = false;
        }

        // See turnsLeft: the score is recorded only every second question, unless showAnswerReveal
        // or enableNextButton records it first.
        turnsLeft--;

        if (Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()) > 0 && score > lastSubmittedScore &&  turnsLeft <= 0) {
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            lastSubmittedScore = score;
            turnsLeft = 2;
        }

        binding.loadingView.setVisibility(View.VISIBLE);
        refreshQuestion();
    }

    public final void refreshQuestion() {
        // Offline, the question is not changed, and a retry tagged "refreshContinue" is posted
        // instead.
        if (NetworkUtils.isConnected(this)) {
            binding.retryButton.setVisibility(View.GONE);
            binding.linearLayoutActions.setVisibility(View.GONE);

            // currentIndex is updated here so that a resumed countdown refers to the photo now on
            // screen.
            loadPhoto(currentIndex = randomIndex);

            handler.removeMessages(0);

            // After fiftyUsed is set, every new question zeroes lifelineCount until resetLifelines.
            if (fiftyUsed)
                lifelineCount = 0;

            // 15 matches the 15000 ms answer delay used by startTimer.
            binding.timerText.setText(String.valueOf(15));
            binding.timerText.setTextColor(getResources().getColor(R.color.primaryText));

            binding.votes1Text.setText(getResources().getString(R.string.trivia_most_voted_votes));
            binding.votes2Text.setText(getResources().getString(R.string.trivia_most_voted_votes));
            binding.votes3Text.setText(getResources().getString(R.string.trivia_most_voted_votes));

            // Reset card backgrounds to theme color
            TypedValue tv = new TypedValue();
            // The attribute must reference a color resource, because its resourceId, not a literal
            // value, is passed to getColor.
            getTheme().resolveAttribute(R.attr.triviaMostVotedButtonBackground, tv, true);
            int buttonBg = ContextCompat.getColor(this, tv.resourceId);
            binding.card1.setCardBackgroundColor(buttonBg);
            binding.card2.setCardBackgroundColor(buttonBg);
            binding.card3.setCardBackgroundColor(buttonBg);
            binding.card1.setAlpha(1f);
            binding.card2.setAlpha(1f);
            binding.card3.setAlpha(1f);
            // Re-enable cards if disabled from previous answer
            binding.card1.setEnabled(true);
            binding.card2.setEnabled(true);
            binding.card3.setEnabled(true);

            // answered is cleared before the next index is picked and preloaded for the following
            // question.
            answered = false;
            pickRandomIndex();
            preloadNextPhoto();
            try {
                // eventsClient stays null until onSignedIn, so signed-out play counts no events,
                // and failures are only logged.
                if (eventsClient != null)
                    eventsClient.increment(eventId, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            postRetry("refreshContinue");
        }
    }

    /**
     * Posting to the main looper lets background threads, such as the one started in
     * onAccountFound, call this method.
     */
    public final void showErrorDialog(int title, int text, String action) {
        new Handler(Looper.getMainLooper()).post(
                new ErrorDialogTask(this, title, text, action, 3));
    }

    /**
     * Posts the retry task with the given action tag to the main thread.
     */
    public final void postRetry(String action) {
        new Handler(Looper.getMainLooper()).post(new TriviaRunnable(this, action, 1));
    }

    /**
     * Glide hands the bitmap to MostVotedImageTarget together with the index; the request is
     * skipped once the activity is finishing, but a new random index is still picked.
     */
    public final void loadPhoto(int index) {
        // Load the bitmap
        try {
            if (!isFinishing()) {
                com.bumptech.glide.Glide.with(this)
                        .load(storage.child(photoPath + (index + 1) + ".webp"))
                        .into(new MostVotedImageTarget(this, index));
            }
            pickRandomIndex();
        } catch (Exception e) {
            e.printStackTrace();
            // On a load failure the recovery task is posted to the main thread instead of being
            // run inline.
            new Handler(Looper.getMainLooper()).post(
                    new TriviaMostVotedTask(this, 0));
        }
    }

    /**
     * index is used only in the waiting branch. When postAnswer is false and no answer is awaited,
     * nothing is scheduled.
     */
    public final void startTimer(int time, int index, boolean postAnswer) {
        // Handle main thread tasks
        if (postAnswer){
            // The countdown's first tick comes after 1 second, and timerDelay drops to 3000 so
            // that a resume restarts the short countdown.
            handler = new Handler(Looper.getMainLooper());
            countdownRunnable = new CountdownRunnable(this, time);
            timerDelay = 3000;
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            if (waitingForAnswer) {
                // The question task is posted at once with the full time, and timerDelay goes back
                // to 15000.
                new Handler(Looper.getMainLooper()).post(
                        new DelayedTriviaTask(this, time, index));
                timerDelay = 15000;
            }
        }
    }

    @Override
    public final void onResult(boolean offline) {
        // When offline is true the load is retried quietly; otherwise the server error dialog is
        // shown. Both are tagged "jsonParse".
        if (!isFinishing())
            if (offline)
                postRetry("jsonParse");
            else
                showErrorDialog(R.string.error_dialog_title_problem_server,
                        R.string.error_dialog_text_problem_server, "jsonParse");
    }

    @Override
    public final void onAccountFound(String selectionName, String dataUrl) {
        // The data at dataUrl is handled on a new background thread so the main thread is not
        // blocked.
        if (!isFinishing())
            new Thread(new TriviaRunnable(this, dataUrl, 0)).start();
    }

    @Override
    public final void onMessage(String favoriteId, String photoUrl) {

    }

    @Override
    public final void onRetry() {
        // Once the data is ready, the first or next question is started.
        if (!isFinishing())
            nextQuestion();
    }

    public final void showAnswerReveal() {
        binding.linearLayoutTimer.setVisibility(View.VISIBLE);
        binding.textViewTimerTimer.setVisibility(View.VISIBLE);
        waitingForAnswer = false;
        answerRevealed = true;

        // The score is recorded here once per game: helpCount becomes 1 and is set back to 0 only
        // by resetLifelines.
        if (helpUsed && helpCount == 0) {
            // The high-score label is shown only when this branch records a score.
            binding.textViewTimerHighScore.setVisibility(View.VISIBLE);
            helpUsed = false;
            helpCount = 1;
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            lastSubmittedScore = score;
            turnsLeft = 2;
        }

        // The "3" shown here matches the 3000 ms passed to startTimer, and autoAdvance lets
        // onResume restart this countdown.
        binding.textViewTimerTimer.setText("3");
        autoAdvance = true;
        startTimer(3000, 0, true);
    }

    public final void enableNextButton() {
        waitingForAnswer = false;

        // Unlike nextQuestion, this path ignores turnsLeft and records as soon as the score has
        // grown.
        if (Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()) > 0 && score > lastSubmittedScore) {
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            lastSubmittedScore = score;
            turnsLeft = 2;
        }
        // Code 7 marks the retry button for the shared click listener.
        binding.retryButton.setOnClickListener(new TriviaVoteClickListener(this, 7));

        // Show the actions
        binding.linearLayoutActions.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * nextQuestion runs before the flags are cleared, so refreshQuestion still sees the old
     * fiftyUsed and may zero lifelineCount; the assignment of 2 below then restores it.
     */
    public final void resetLifelines() {
        // Hide the actions
        binding.retryButton.setVisibility(View.GONE);
        binding.linearLayoutActions.setVisibility(View.GONE);
        // Load New Photo
        nextQuestion();

        skipUsed = false;
        fiftyUsed = false;
        audienceUsed = false;
        binding.imageViewHelp1.setAlpha(1f);
        binding.imageViewHelp1.setScaleX(1f);
        binding.imageViewHelp1.setScaleY(1f);
        binding.imageViewHelp2.setAlpha(1f);
        binding.imageViewHelp2.setScaleX(1f);
        binding.imageViewHelp2.setScaleY(1f);
        binding.imageViewHelp3.setAlpha(1f);
        binding.imageViewHelp3.setScaleX(1f);
        binding.imageViewHelp3.setScaleY(1f);

        helpUsed = false;
        // A helpCount of 0 lets showAnswerReveal record a score once more in the new game.
        helpCount = 0;
        score = 0;
        lifelineCount = 2;

        binding.scoreText.setText(String.valueOf(0));
    }

    /**
     * Chooses the interstitial provider with the same flag test as the banners; each ad callback
     * is told apart by its integer code.
     */
    public final void loadInterstitialAd() {
        if (hasGooglePlayServices && admobAvailable) {
            // Create an ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load an interstitial ad
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 6));
        } else {
            // Interstitial ad creation
            maxInterstitialAd = new MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            maxInterstitialAd.setListener(new MostVotedAdListener(this, 2));
            // Load an interstitial ad
            maxInterstitialAd.loadAd();
        }
    }

    /**
     * Once the account is known, the leaderboard and event calls elsewhere stop skipping
     * themselves.
     */
    public final void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        // Set clients accessible from game from sign-in account
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        eventsClient = Games.getEventsClient(this, googleSignInAccount);

        // Load the player's current leaderboard score
        leaderboardsClient.loadCurrentPlayerLeaderboardScore(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnSuccessListener(this, new MostVotedScoreListener(this, 1))
                .addOnFailureListener(new FailureLogger(3));

        // Submit any pending score
        if (!pendingScore.isUnlimited()) {
            // Sends the score kept while signed out, unless pendingScore.isUnlimited() reports
            // true.
            submitPendingScore(false);
        }
    }

    /**
     * Keeps the highest value seen: pending -1, then record 12 gives 12, and a later 8 leaves it
     * at 12, so a submission skipped while signed out keeps the best value.
     */
    public final void recordScore(int value, boolean immediate) {
        if (pendingScore.maxFrames < value) {
            pendingScore.maxFrames = value;
        }

        submitPendingScore(immediate);
    }

    public final void showLeaderboard() {
        // Does nothing when not signed in, because the client is null.
        if (leaderboardsClient != null) {
            // Get the leaderboard intent and launch it
            leaderboardsClient.getLeaderboardIntent(leaderboardId)
                    .addOnSuccessListener(new MostVotedScoreListener(this, 0))
                    .addOnFailureListener(new FailureLogger(2));
        }
    }

    public final void showPhotoPopup(ImageView imageView, int position) {
        // Create a photoPopup instance
        photoPopup = new PhotoPopup(this);

        // Set up photoPopup
        photoPopup.setBackgroundColor(getResources().getColor(R.color.open_photo));
        // Favorite ids are 1-based strings, the same form as the stored JSON array, so position 0
        // matches "1".
        photoPopup.setPhotoOnClickClose(true);
        // Mark the photo as favorite if it is saved
        photoPopup.setPhotoFavorite(favorites.size() > 0 &&
                favorites.contains(String.valueOf(position + 1)));

        // This key matches the "favorites_" + selectionLower key read in onCreate, and the popup
        // gets the same list object that onCreate filled.
        photoPopup.setSelection("favorites_" + selection.toLowerCase());
        photoPopup.setListFavoritesPositions(favorites);
        photoPopup.setFavoritesPosition(String.valueOf(position + 1));
        photoPopup.setFavoritesName(photoNames.get(position));

        photoPopup.setPhotoDrawable(imageView.getDrawable());
        photoPopup.showPopup();
    }

}
