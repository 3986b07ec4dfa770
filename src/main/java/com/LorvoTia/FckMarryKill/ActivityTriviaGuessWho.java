/*
 * Runs a timed trivia game in which the player names the person in a photo loaded from Firebase
 * Storage, for the selection passed in the starting Intent. onCreate checks and binds the layout,
 * reads favorites and the stored high score from preferences, starts the auth helper when online
 * and sets up an AdMob or AppLovin banner. Each startRound shows the photo index that was chosen
 * and preloaded at the end of the round before, resets the answer cards, then picks and preloads
 * the next one; finishRound stops the timer and starts the next round. Scores go through
 * recordScore, which keeps the largest pending value in scoreTracker until submitHighScore can
 * send it to the leaderboard. onPause stops the timer, and onResume restarts it from timerDelayMs
 * and restartTimer.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.LorvoTia.FMK.R;
import com.github.chrisbanes.photoview.PhotoView;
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

import app.callback.CallbackDispatcher;
import app.ui.GuessWhoAdListener;
import app.ui.ActivityTaskRunnable;
import app.ui.ConnectionErrorRunnable;
import app.ui.CountdownRunnable;
import app.ui.ErrorDialogTask;
import app.ui.FailureLogger;
import app.ui.GoogleSignInCallbacks;
import app.ui.GuessWhoClickListener;
import app.ui.GuessWhoScoreListener;
import app.ui.ImageTarget;
import app.ui.InterstitialAdCallback;
import app.ui.SignInCallback;
import app.ui.SignInCompleteListener;
import app.ui.StackTraceTrimmer;
import app.ui.TriviaLongClickListener;

import common.DelayedRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import preferences.PreferencesHelper;

import json.JsonUtils;

import network.NetworkUtils;

import databinding.ActivityTriviaGuessWhoBinding;

import auth.AuthRetryHelper;

public class ActivityTriviaGuessWho extends AppCompatActivity implements SignInCallback {

    public boolean isTimerPaused, roundFinished, isPaused, restartTimer;
    public boolean isGooglePlayServicesEnabled, isAdmobAvailable = true;
    public boolean isCorrectionPending = false, isNavigating = false;
    public boolean isHintUsed = false, isGameStarted = false, isExtraLife = false, isGameFinished = false;
    public boolean isTimerActive = false;
    public int timerDelayMs;
    /**
     * photoCount bounds the random photo index; while it stays at 1, pickRandomPhoto can only
     * return 0.
     */
    public int photoCount = 1, photoIndex, timesReset = 0;
    public int attemptsLeft = 2;
    public int lastShownIndex;
    public int hintsUsed = 0;
    public int retryCount = 0;
    public int spareCounterX;
    public int spareCounterY;
    public long highScore = 0;
    public long currentScore = 0;
    /**
     * Holds the pending leaderboard score in maxFrames; -1 marks that nothing is waiting to be
     * sent.
     */
    public final StackTraceTrimmer scoreTracker = new StackTraceTrimmer(0);
    /**
     * Counts down once per finishRound, so a new best is sent at most every second round from
     * there; it is set back to 2 after each submit.
     */
    public int roundsUntilSubmit = 2;
    /**
     * Time of the last accepted menu click, read from elapsedRealtime, used to drop clicks that
     * come within 600 ms.
     */
    public long lastClickTime = 0;
    public Handler timerHandler;
    /**
     * Zero, used here as the timer handler's message code, the id passed to several helper objects
     * and the action bar elevation.
     */
    public static final int DEFAULT_INDEX = 0;
    public String selection = "Females";
    public String selectionKey = "females";
    public String photoPath;
    public PhotoPopup photoPopup;
    public ArrayList<String> photoNames, favoritesList;
    public Bitmap backgroundBitmap;
    public ActivityTriviaGuessWhoBinding binding;
    public StorageReference storageReference;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public final i_2 refreshRunnable = new i_2(this, 19);
    public SharedPreferences preferences;
    public LeaderboardsClient leaderboardsClient;
    public EventsClient eventsClient;
    public CountdownRunnable timerRunnable;
    public GoogleSignInClient signInClient;
    public String leaderboardId;
    public String eventId;
    public AdView bannerAdView;
    public com.applovin.mediation.ads.MaxAdView maxBannerView;
    public com.applovin.mediation.ads.MaxInterstitialAd maxInterstitialAd;
    public InterstitialAd interstitialAd;
    /**
     * Both launchers are registered while the activity is being constructed, because
     * registerForActivityResult has to be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(5)
    );
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new GoogleSignInCallbacks(this)
    );
    public int loadAttempts, pendingCount;

    /**
     * Warms Glide's cache for the next photo without showing it: the file is photoPath plus
     * photoIndex + 1 plus ".webp", so index 4 names "5.webp" under photoPath.
     */
    public void loadCurrentPhoto() {
        com.bumptech.glide.Glide.with(this)
                .load(storageReference.child(photoPath + (photoIndex + 1) + ".webp"))
                .preload();
    }

    /**
     * immediate chooses submitScoreImmediate over the batched submitScore; after either call the
     * pending value is set back to -1. For example, a pending 120 is sent once, and a second call
     * right after sends nothing.
     */
    public void submitHighScore(boolean immediate) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        boolean isSignedIn = account != null && leaderboardsClient != null;
        // While signed out, or before onSignedIn has made the leaderboards client, the pending
        // score is kept, so onSignedIn can send it later.
        if (!isSignedIn) return;

        // A negative pending score means nothing is waiting to be submitted
        int pendingScore = scoreTracker.maxFrames;
        if (pendingScore >= 0) {
            if (immediate) {
                leaderboardsClient.submitScoreImmediate(leaderboardId, pendingScore);
            } else {
                leaderboardsClient.submitScore(leaderboardId, pendingScore);
            }
            scoreTracker.maxFrames = -1;
        }
    }

    public void pickRandomPhoto() {
        // nextInt gives 0 to photoCount - 1 and throws IllegalArgumentException if photoCount is 0
        // or less.
        photoIndex = new Random().nextInt(photoCount);
    }

    /**
     * Ends the current round and at once starts the next, so it is also the path that onRetry and
     * resetGame use to move on.
     */
    public void finishRound() {
        if (photoPopup != null) {
            PopupWindow popupWindow = photoPopup.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        // removeMessages(0) also drops runnables posted with postDelayed, since they are queued
        // with message code 0, so a pending countdown tick does not fire after the round ends.
        timerHandler.removeMessages(DEFAULT_INDEX);
        isTimerActive = false;
        isTimerPaused = false;
        roundFinished = false;

        if (isCorrectionPending) isCorrectionPending = false;

        // Starting from 2, the first call leaves 1 and skips the submit; the second leaves 0 and
        // may submit. If the score test fails, the counter keeps going below 0, so the next round
        // that beats highScore submits.
        roundsUntilSubmit--;

        // The high-score view must hold a plain integer, or parseInt throws NumberFormatException;
        // a shown 0 turns off submitting here.
        int currentHigh = Integer.parseInt(binding.textViewTriviaHighScore.getText().toString());
        if (currentHigh > 0 && currentScore > highScore && roundsUntilSubmit <= 0) {
            // The value recorded is the number shown in the high-score view, while highScore takes
            // currentScore, which is what later rounds compare against.
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            highScore = currentScore;
            roundsUntilSubmit = 2;
        }

        startRound();
    }

    public void startRound() {
        // Offline, the round is not started at all; a retry prompt tagged "refreshContinue" is
        // posted and every flag and view stays as it was.
        if (!NetworkUtils.isConnected(this)) {
            postRetry("refreshContinue");
            return;
        }

        binding.retryButton.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // photoIndex at this point was chosen and preloaded at the end of the previous startRound,
        // so the photo shown now is usually served from Glide's cache.
        lastShownIndex = photoIndex;

        loadPhotoAt(lastShownIndex);
        timerHandler.removeMessages(DEFAULT_INDEX);

        // With the extra-life state on, no attempts are left for the new round.
        if (isExtraLife) attemptsLeft = 0;
        binding.timerText.setText(String.valueOf(15));
        binding.timerText.setTextColor(getResources().getColor(R.color.primaryText));

        // The card color is a theme attribute, so it is resolved through the current dark or light
        // theme; with resolveRefs true, tv.resourceId holds the color resource that ContextCompat
        // reads.
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.triviaGuessWhoButtonBackground, tv, true);
        int color = ContextCompat.getColor(this, tv.resourceId);

        binding.answerCard1.setCardBackgroundColor(color);
        binding.answerCard2.setCardBackgroundColor(color);
        binding.answerCard3.setCardBackgroundColor(color);
        binding.answerCard1.setAlpha(1f);
        binding.answerCard2.setAlpha(1f);
        binding.answerCard3.setAlpha(1f);
        binding.answerCard1.setEnabled(true);
        binding.answerCard2.setEnabled(true);
        binding.answerCard3.setEnabled(true);

        // The index for the next round is picked here and preloaded at once, which is why
        // loadPhotoAt's own pick is replaced before it is used.
        pickRandomPhoto();
        loadCurrentPhoto();

        // Counting the round as a Play Games event is optional: eventsClient stays null until
        // onSignedIn, and any failure only prints its stack trace so the round goes on.
        try {
            if (eventsClient != null) {
                eventsClient.increment(eventId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts to the main looper, so it can be called from a background thread such as the auth
     * helper's callbacks.
     */
    public void showErrorDialog(int title, int message, String action) {
        new Handler(Looper.getMainLooper()).post(
                new ErrorDialogTask(this, title, message, action, 2)
        );
    }

    public void postRetry(String action) {
        new Handler(Looper.getMainLooper()).post(
                new ConnectionErrorRunnable(this, action, 0)
        );
    }

    /**
     * Skips the Glide request once the activity is finishing, but still picks a new random index.
     * A thrown exception prints its trace and posts an ActivityTaskRunnable to the main thread in
     * place of the image.
     */
    public void loadPhotoAt(int index) {
        try {
            if (!isFinishing()) {
                com.bumptech.glide.Glide.with(this)
                        .load(storageReference.child(photoPath + (index + 1) + ".webp"))
                        .into(new ImageTarget(this, DEFAULT_INDEX));
            }
            pickRandomPhoto();
        } catch (Exception exception) {
            exception.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new ActivityTaskRunnable(this, DEFAULT_INDEX));
        }
    }

    /**
     * timerDelayMs records the length that onResume passes back in after a pause. When postAnswer is
     * false and the timer is not paused, neither branch runs.
     */
    public void startTimer(int time, boolean postAnswer) {
        // Both branches post to a main-looper handler, so the countdown runs on the UI thread.
        // Here timerHandler is replaced by a new handler and the first tick comes after 1 s, while
        // timerDelayMs becomes 3000 so a pause and resume starts again from 3 s.
        if (postAnswer) {
            timerHandler =  new Handler(Looper.getMainLooper());
            timerRunnable =  new CountdownRunnable(this, time, 0);
            timerDelayMs = 3000;
            timerHandler.postDelayed(timerRunnable, 1000);
        } else if (isTimerPaused) {
            // Paused case: the DelayedRunnable is posted at once on a fresh main handler, and
            // timerDelayMs goes back to the full 15000.
            new Handler(Looper.getMainLooper()).post(
                    new DelayedRunnable(time, 1, this)
            );
            timerDelayMs = 15000;
        }
    }

    @Override
    public void onResult(boolean offline) {
        // Once the activity is finishing, both error paths are skipped. The offline case gets a
        // retry prompt; otherwise a server-problem dialog is shown. Both carry the "jsonParse"
        // action.
        if (!isFinishing()) {
            if (offline) {
                postRetry("jsonParse");
            } else {
                showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
            }
        }
    }

    @Override
    public void onAccountFound(String selectionName, String dataUrl) {
        if (!isFinishing()) {
            // Runs on a new background thread, not the main thread, with dataUrl as its argument.
            new Thread(new ConnectionErrorRunnable(this, dataUrl, 1)).start();
        }
    }

    @Override
    public void onRetry() {
        // A retry is carried out by ending the current round, which starts a new one.
        if (!isFinishing()) finishRound();
    }

    @Override
    public void onMessage(String title, String message) {
    }

    /**
     * Builds the exception that onCreate throws for the first missing view, with the view's
     * resource name in its message.
     */
    private static NullPointerException missingView(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        preferences = PreferencesHelper.getPreferences(this);

        // The theme must be set before super.onCreate and inflation so that views and theme
        // attributes, such as the answer card color in startRound, resolve against it; dark is the
        // default when nothing is stored.
        setTheme(preferences.getBoolean("dark_theme", true) ? com.LorvoTia.FMK.R.style.DarkTheme : com.LorvoTia.FMK.R.style.LightTheme);

        super.onCreate(savedInstanceState);

        // Every view of the layout must exist; the first missing one aborts with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_trivia_guess_who, null, false);
        int viewId = R.id.cardViewTriviaName_1;
        CardView cardViewTriviaName1 = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardViewTriviaName1 == null) throw missingView(rootView, viewId);
        viewId = R.id.cardViewTriviaName_2;
        CardView cardViewTriviaName2 = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardViewTriviaName2 == null) throw missingView(rootView, viewId);
        viewId = R.id.cardViewTriviaName_3;
        CardView cardViewTriviaName3 = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardViewTriviaName3 == null) throw missingView(rootView, viewId);
        viewId = R.id.constraintLayoutAds;
        // The four ConstraintLayouts, and the three LinearLayouts checked below, are only checked
        // for presence and are not passed to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.constraintLayoutHelp;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.constraintLayoutInformation;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.constraintLayoutTriviaNames;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.frameLayoutAdContainerView;
        FrameLayout frameLayoutAdContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (frameLayoutAdContainerView == null) throw missingView(rootView, viewId);
        viewId = R.id.frameLayoutAdContainerViewAppLovin;
        FrameLayout frameLayoutAdContainerViewAppLovin = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (frameLayoutAdContainerViewAppLovin == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewActionsAction;
        ImageView imageViewActionsAction = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewActionsAction == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewBackgroundPhoto;
        ImageView imageViewBackgroundPhoto = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewBackgroundPhoto == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewCustomProgressBar;
        ImageView imageViewCustomProgressBar = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewCustomProgressBar == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewHelp_1;
        ImageView imageViewHelp1 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewHelp1 == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewHelp_2;
        ImageView imageViewHelp2 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewHelp2 == null) throw missingView(rootView, viewId);
        viewId = R.id.imageViewHelp_3;
        ImageView imageViewHelp3 = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageViewHelp3 == null) throw missingView(rootView, viewId);
        viewId = R.id.linearLayoutActions;
        LinearLayout linearLayoutActions = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (linearLayoutActions == null) throw missingView(rootView, viewId);
        viewId = R.id.linearLayoutHighScore;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.linearLayoutScore;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.linearLayoutTime;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, viewId) == null) throw missingView(rootView, viewId);
        viewId = R.id.linearLayoutTimer;
        LinearLayout linearLayoutTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (linearLayoutTimer == null) throw missingView(rootView, viewId);
        viewId = R.id.photoViewPhoto;
        PhotoView photoViewPhoto = (PhotoView) ViewBindings.findChildViewById(rootView, viewId);
        if (photoViewPhoto == null) throw missingView(rootView, viewId);
        viewId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
        if (progressBar == null) throw missingView(rootView, viewId);
        viewId = R.id.rcRelativeLayoutPhoto;
        RCRelativeLayout rcRelativeLayoutPhoto = (RCRelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (rcRelativeLayoutPhoto == null) throw missingView(rootView, viewId);
        viewId = R.id.relativeLayoutProgressBar;
        RelativeLayout relativeLayoutProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (relativeLayoutProgressBar == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTimerHighScore;
        TextView textViewTimerHighScore = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTimerHighScore == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTimerTimer;
        TextView textViewTimerTimer = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTimerTimer == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaHighScore;
        TextView textViewTriviaHighScore = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaHighScore == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaName_1;
        TextView textViewTriviaName1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaName1 == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaName_2;
        TextView textViewTriviaName2 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaName2 == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaName_3;
        TextView textViewTriviaName3 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaName3 == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaScore;
        TextView textViewTriviaScore = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaScore == null) throw missingView(rootView, viewId);
        viewId = R.id.textViewTriviaTime;
        TextView textViewTriviaTime = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textViewTriviaTime == null) throw missingView(rootView, viewId);

        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new ActivityTriviaGuessWhoBinding(root, cardViewTriviaName1, cardViewTriviaName2, cardViewTriviaName3,
                frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin, imageViewActionsAction,
                imageViewBackgroundPhoto, imageViewCustomProgressBar, imageViewHelp1, imageViewHelp2, imageViewHelp3,
                linearLayoutActions, linearLayoutTimer, photoViewPhoto, progressBar, rcRelativeLayoutPhoto,
                relativeLayoutProgressBar, textViewTimerHighScore, textViewTimerTimer, textViewTriviaHighScore,
                textViewTriviaName1, textViewTriviaName2, textViewTriviaName3, textViewTriviaScore, textViewTriviaTime);

        setContentView(root);

        // Timer state starts cleared, so onResume does not restart a timer before the first
        // countdown, and a later pause uses the full 15 s.
        isTimerPaused = false;
        roundFinished = false;
        isPaused = false;
        restartTimer = false;
        timerDelayMs = 15000;

        Intent intent = getIntent();
        selection = intent.getStringExtra("Selection");

        // Without a "Selection" extra, selectionKey keeps "females", and the leaderboard and event
        // ids below stay null.
        if (selection != null) selectionKey = selection.toLowerCase();

        storageReference = FirebaseStorage.getInstance().getReference();
        // photoPath is built from the selection and "/Photos/"; loadCurrentPhoto and loadPhotoAt
        // add the 1-based number and ".webp".
        photoPath = JsonUtils.join(new StringBuilder(), selection, "/Photos/");
        isGooglePlayServicesEnabled = intent.getBooleanExtra("GooglePlayServices", true);
        isAdmobAvailable = preferences.getBoolean("availability_admob", true);

        if (selection != null) {
            // Only the exact string "Females" picks the female leaderboard and event; any other
            // non-null selection gets the male ones.
            if (selection.equals("Females")) {
                leaderboardId = getString(R.string.leaderboard_trivia_guess_who_females);
                eventId = getString(R.string.event_trivia_guess_who_females);
            } else {
                leaderboardId = getString(R.string.leaderboard_trivia_guess_who_males);
                eventId = getString(R.string.event_trivia_guess_who_males);
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(DEFAULT_INDEX);
        }

        favoritesList = new ArrayList<>();
        // Favorites are stored per selection as a JSON string array of 1-based photo ids. When
        // nothing is stored, the list stays empty.
        String favoritesJson = preferences.getString("favorites_" + selectionKey, null);

        if (favoritesJson != null) {
            favoritesList.addAll(
                    Arrays.asList((String[]) JsonUtils.fromJson(String[].class, favoritesJson))
            );
        }

        timerHandler =  new Handler(Looper.getMainLooper());

        photoNames = new ArrayList<>();

        // The high score is stored as a string under a key joined from the prefix, selectionKey
        // and the suffix, so each selection keeps its own. A stored value that is not a number
        // makes parseLong throw.
        String highScoreKey = JsonUtils.join(new StringBuilder("trivia_guess_who_"), selectionKey, "_high_score");
        binding.textViewTriviaHighScore.setText(preferences.getString(highScoreKey, "0"));
        highScore = Long.parseLong(preferences.getString(highScoreKey, "0"));

        // With no stored high score, hintsUsed starts at 1, which keeps beginCountdown's
        // first-hint branch from running until resetGame sets it back to 0.
        if (binding.textViewTriviaHighScore.getText().toString().equals("0")) hintsUsed = 1;

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        signInClient = GoogleSignIn.getClient(this, gso);

        binding.photoViewPhoto.setOnLongClickListener(new TriviaLongClickListener(this, DEFAULT_INDEX));
        // One listener class handles the photo, the three answer cards and the three help icons,
        // told apart by the number passed in.
        binding.photoViewPhoto.setOnClickListener(new GuessWhoClickListener(this, 0));
        binding.answerCard1.setOnClickListener(new GuessWhoClickListener(this, 1));
        binding.answerCard2.setOnClickListener(new GuessWhoClickListener(this, 2));
        binding.answerCard3.setOnClickListener(new GuessWhoClickListener(this, 3));
        binding.imageViewHelp1.setOnClickListener(new GuessWhoClickListener(this, 4));
        binding.imageViewHelp2.setOnClickListener(new GuessWhoClickListener(this, 5));
        binding.imageViewHelp3.setOnClickListener(new GuessWhoClickListener(this, 6));

        float animatorValue = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1);

        // A duration scale under 0.1 means animations are off or close to it, so a static image
        // replaces the animated ProgressBar.
        if (animatorValue < 0.1) {
            binding.progressBar.setVisibility(View.GONE);
            binding.imageViewCustomProgressBar.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewCustomProgressBar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        // Views removed from the photo container vanish at once, while the other change types
        // still animate.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        binding.rcRelativeLayoutPhoto.setLayoutTransition(layoutTransition);

        // Offline at launch, the same "jsonParse" retry prompt is shown that onResult uses for an
        // offline failure.
        if (NetworkUtils.isConnected(this)) {
            new AuthRetryHelper(this, this, selection).start();
        } else {
            postRetry("jsonParse");
        }

        // AdMob is used only when Play services are enabled and AdMob is marked available;
        // otherwise the AppLovin banner is built, given the banner height and loaded at once.
        // onDestroy, onPause and onResume test the same two flags to pick which banner to handle.
        if (isGooglePlayServicesEnabled && isAdmobAvailable) {
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.admob_trivia_guess_who_ad));
            bannerAdView.setAdSize(FindAdSize.getAdSize(this));
            binding.adContainer.addView(bannerAdView);
        } else {
            String applovinAdUnitId = getString(R.string.applovin_trivia_guess_who_ad);
            maxBannerView = new com.applovin.mediation.ads.MaxAdView(applovinAdUnitId, this);
            maxBannerView.setListener(new GuessWhoAdListener(this, 0));
            maxBannerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            binding.adView.addView(maxBannerView);
            maxBannerView.loadAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leaderboard, menu);
        MenuItem menuItemLeaderboard = menu.findItem(R.id.menuItemLeaderboard);
        MenuItem menuItemRemoveAds = menu.findItem(R.id.menuItemRemoveAds);
        // Without Play services, both the leaderboard and the ad-removal items are hidden.
        if (!isGooglePlayServicesEnabled) {
            menuItemLeaderboard.setVisible(false);
            menuItemRemoveAds.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        timerHandler = null;

        backgroundBitmap = null;

        preferences = null;

        leaderboardsClient = null;
        eventsClient = null;

        signInClient = null;

        // Each banner is destroyed under the same test that created it in onCreate, so only the
        // one in use is touched.
        if (isGooglePlayServicesEnabled && isAdmobAvailable) {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            interstitialAd = null;
        } else {
            if (maxBannerView != null) {
                maxBannerView.destroy();
            }
            if (maxInterstitialAd != null) {
                maxInterstitialAd.destroy();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks within 600 ms of the last accepted one are dropped by returning false, before
        // lastClickTime is updated.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        int id = item.getItemId();
        if (id == R.id.menuItemLeaderboard) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                boolean isSignedIn = account != null;
                // When signed in, a better current score is first recorded with an immediate
                // submit, so the leaderboard that opens next can include it. When signed out, the
                // sign-in flow is launched, and its result goes to GoogleSignInCallbacks.
                if (isSignedIn) {
                    int currentHigh = Integer.parseInt(binding.textViewTriviaHighScore.getText().toString());
                    if (currentHigh > 0 && currentScore > highScore) {
                        recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), true);
                        highScore = currentScore;
                    }
                    showLeaderboard();
                } else {
                    signInLauncher.launch(signInClient.getSignInIntent());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.google_play_services_error), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.menuItemRemoveAds) {
            startActivity(new Intent(this, ActivityRemoveAds.class));
        } else {
            // Every other item, the Up button included, closes the activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending refreshRunnable is removed so it does not run while the activity is in the
        // background; onResume runs it again directly.
        if (uiHandler != null) {
            uiHandler.removeCallbacks(refreshRunnable);
        }
        if (isGooglePlayServicesEnabled && isAdmobAvailable) {
            if (bannerAdView != null) bannerAdView.pause();
        }
        // isPaused tells onResume that the timer may need to restart; the removal of timer
        // messages below is wrapped so a failure only logs.
        isPaused = true;
        try {
            timerHandler.removeMessages(DEFAULT_INDEX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGooglePlayServicesEnabled && isAdmobAvailable) {
            if (bannerAdView != null) bannerAdView.resume();
        }

        // Runs the refresh at once on the main thread each time the activity comes back.
        refreshRunnable.run();

        if (isGooglePlayServicesEnabled) {
            // The silent sign-in result is handled by SignInCompleteListener on each resume.
            signInClient.silentSignIn().addOnCompleteListener(this, new SignInCompleteListener(this, DEFAULT_INDEX));
        }

        // The timer restarts only after a pause during a round whose countdown has begun, using
        // the delay and mode that the last startTimer call left.
        if (isPaused) {
            if (roundFinished) {
                startTimer(timerDelayMs, restartTimer);
            }
        }
    }

    public void beginCountdown() {
        binding.linearLayoutTimer.setVisibility(View.VISIBLE);
        binding.textViewTimerTimer.setVisibility(View.VISIBLE);
        isTimerPaused = false;
        // roundFinished set here is what lets onResume restart the timer after a pause.
        roundFinished = true;

        // Records the score the first time a hint is used while hintsUsed is 0, then sets
        // hintsUsed to 1 so it happens once per game.
        if (isHintUsed && hintsUsed == 0) {
            binding.textViewTimerHighScore.setVisibility(View.VISIBLE);
            isHintUsed = false;
            hintsUsed = 1;
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            highScore = currentScore;
            roundsUntilSubmit = 2;
        }

        binding.textViewTimerTimer.setText("3");
        // restartTimer true makes onResume call startTimer in its posting branch, so a resumed
        // countdown runs again from 3 s.
        restartTimer = true;
        startTimer(3000, true);
    }

    public void showNextButton() {
        isTimerPaused = false;

        int currentHigh = Integer.parseInt(binding.textViewTriviaHighScore.getText().toString());
        // Records a new best before the retry button is shown. Unlike finishRound, this ignores
        // roundsUntilSubmit and only resets it to 2.
        if (currentHigh > 0 && currentScore > highScore) {
            recordScore(Integer.parseInt(binding.textViewTriviaHighScore.getText().toString()), false);
            highScore = currentScore;
            roundsUntilSubmit = 2;
        }

        binding.retryButton.setOnClickListener(new GuessWhoClickListener(this, 7));
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * finishRound runs before the score is cleared, so its high-score check still sees the score
     * of the game that just ended; it also starts the first round of the new game.
     */
    public void resetGame() {
        binding.retryButton.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        finishRound();
        isGameStarted = false;
        isExtraLife = false;
        isGameFinished = false;

        // Brings the three help icons back to full opacity and size for the new game.
        binding.imageViewHelp1.setAlpha(1.0f);
        binding.imageViewHelp1.setScaleX(1.0f);
        binding.imageViewHelp1.setScaleY(1.0f);
        binding.imageViewHelp2.setAlpha(1.0f);
        binding.imageViewHelp2.setScaleX(1.0f);
        binding.imageViewHelp2.setScaleY(1.0f);
        binding.imageViewHelp3.setAlpha(1.0f);
        binding.imageViewHelp3.setScaleX(1.0f);
        binding.imageViewHelp3.setScaleY(1.0f);

        isHintUsed = false;
        hintsUsed = 0;

        currentScore = 0;
        attemptsLeft = 2;

        binding.scoreText.setText(String.valueOf(currentScore));
    }

    public void loadInterstitialAd() {
        if (isGooglePlayServicesEnabled && isAdmobAvailable) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Only one ad network is used, chosen by the same Play services and AdMob test as the
            // banner; the result goes to InterstitialAdCallback or GuessWhoAdListener.
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 5));
        } else {
            maxInterstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            maxInterstitialAd.setListener(new GuessWhoAdListener(this, 2));
            maxInterstitialAd.loadAd();
        }
    }

    public void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        // Both clients are created here, so leaderboard submits and event counts can run only
        // after this callback.
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        eventsClient = Games.getEventsClient(this, googleSignInAccount);

        // Loads the player's all-time public score for the current
        // leaderboard.
        leaderboardsClient.loadCurrentPlayerLeaderboardScore(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnSuccessListener(this, new GuessWhoScoreListener(this, 1))
                .addOnFailureListener(new FailureLogger(1));

        // A score recorded while signed out is sent now, unless scoreTracker reports isUnlimited.
        if (!scoreTracker.isUnlimited()) submitHighScore(false);
    }

    public void recordScore(int value, boolean immediate) {
        // Keeps the largest value seen: with a pending -1, recording 40 stores 40, and a later 30
        // leaves 40. submitHighScore then sends it, or leaves it pending until sign-in.
        if (scoreTracker.maxFrames < value) {
            scoreTracker.maxFrames = value;
        }
        submitHighScore(immediate);
    }

    public void showLeaderboard() {
        // Before sign-in has made the leaderboards client, the call does nothing.
        if (leaderboardsClient != null) {
            leaderboardsClient.getLeaderboardIntent(leaderboardId)
                    .addOnSuccessListener(new GuessWhoScoreListener(this, 0))
                    .addOnFailureListener(new FailureLogger(0));
        }
    }

    public void showPhotoPopup(ImageView photo, int index) {
        // A new popup is made on each call and stored in photoPopup, which finishRound dismisses
        // if it is still showing.
        photoPopup = new PhotoPopup(this);
        photoPopup.setBackgroundColor(getResources().getColor(R.color.open_photo));
        photoPopup.setPhotoOnClickClose(true);
        // Favorites hold 1-based photo ids as strings, so index 4 is stored as "5". index must also
        // be a valid position in photoNames.
        photoPopup.setPhotoFavorite(favoritesList.size() > 0 && favoritesList.contains(String.valueOf(index + 1)));
        // selection must be non-null here, since it is lowercased to build the favorites key.
        photoPopup.setSelection("favorites_" + selection.toLowerCase());
        photoPopup.setListFavoritesPositions(favoritesList);
        photoPopup.setFavoritesPosition(String.valueOf(index + 1));
        photoPopup.setFavoritesName(photoNames.get(index));
        photoPopup.setHideName(true);
        // The popup shows the drawable the ImageView already holds, with no new load.
        photoPopup.setPhotoDrawable(photo.getDrawable());
        photoPopup.showPopup();
    }
}
