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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.LorvoTia.FMK.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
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

import app.ui.CountdownTicker;
import app.ui.ErrorDialogTask;
import app.ui.FailureLogger;
import app.ui.PhotoTarget;
import app.ui.InterstitialAdCallback;
import app.ui.VersusScoreListener;
import app.ui.SignInCallback;
import app.ui.SignInCompleteListener;
import app.ui.VersusJsonCallback;
import app.ui.StackTraceTrimmer;
import app.ui.VersusAdListener;
import app.ui.TriviaVersusClickListener;
import app.ui.TriviaVersusErrorTask;
import app.ui.VersusLongClickListener;
import app.ui.VersusRefreshTask;

import contract.IntentContract;

import databinding.ActivityTriviaVersusBinding;

import app.callback.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import json.FavoritesJsonWriter;

import auth.AuthRetryHelper;

import network.NetworkUtils;

import preferences.PreferencesHelper;

import tasks.TimerTickTask;

/**
 * Implements SignInCallback, so the data loader started in onCreate reports back through
 * onMessage, onResult, onRetry and onAccountFound.
 */
public class ActivityTriviaVersus extends AppCompatActivity implements SignInCallback {

    public static final int serialVersion = 0;

    public ActivityTriviaVersusBinding binding;
    public Handler mainHandler;
    public CountdownTicker countdownTicker;

    public SharedPreferences sharedPreferences;
    /**
     * Passed as openingCountdown when onResume restarts a countdown that a pause cut off;
     * scheduleNextRound sets it to true.
     */
    public boolean boxTimeOn;
    public boolean timeOn, gameRun;
    /**
     * Set by onPause. onResume restarts the countdown only when this and gameRun are both true.
     */
    public boolean timeOnPause;
    /**
     * Delay in milliseconds that onResume passes back to scheduleCountdown: 15000 at start and
     * while the round timer runs, 3000 once an opening countdown has been scheduled.
     */
    public int reload;

    /**
     * Replaced in onCreate by the "Selection" extra. Only the exact value "Females" picks the
     * female leaderboard and event ids.
     */
    public String category = "Females";
    /**
     * Lower-cased category used in preference keys, e.g. "favorites_females" and
     * "trivia_versus_females_high_score". It keeps "females" when the extra is missing.
     */
    public String categoryValue = "females";
    public StorageReference mImageRefs;
    /**
     * Storage folder for the category's photos. Position p is stored as path + (p + 1) + ".webp",
     * so position 0 of "Females" is "Females/Photos/1.webp".
     */
    public String path;
    /**
     * Parallel lists indexed by photo position. mode 1 reads votesMode1, mode 2 reads votesMode2,
     * and any other mode reads votesDefault.
     */
    public ArrayList<String> names; public ArrayList<Integer> votesMode1, votesMode2, votesDefault;
    /**
     * Favorites are stored as 1-based photo ids in string form, e.g. "12", not as names.
     */
    public ArrayList<String> favorites;

    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new IntentContract(), new CallbackDispatcher(7));
    public AdView adView;
    public InterstitialAd interstitialAd;
    public MaxAdView maxAdView;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Together with useGPG this picks the ad network. The same test in later methods makes sure
     * only the ad objects created here are paused, resumed and destroyed.
     */
    public boolean availabilityAdMob = true;
    public int mode = 1;
    /**
     * left and right are the positions shown this round. newLeft and newRight are the next pair,
     * picked early so their photos can be preloaded.
     */
    public int left, right, newLeft, newRight;
    /**
     * chooseNewPositions draws positions in 0..maxLength - 1 and reads names at them, so the value
     * must not exceed names.size().
     */
    public int maxLength = 1;
    public int lock;
    public int count = 0;
    public int revert = 0;
    public int adsShowed;
    public boolean startRefresh = false;
    public boolean isWin = false;
    public boolean fabStatus = false;
    public boolean answered = false;
    public boolean selectionIsFinished = false;
    // Round state kept for the listeners: both photos loaded, the winning side (1 left, 2 right),
    // failed loads, restarts since the last interstitial and the AppLovin interstitial's backoff.
    public boolean firstLoaded, secondLoaded, roundReady, imagesLoading, skipRefresh, animationStarted;
    public int winner, loadCount, interstitialCounter, adRetryCount;
    public Bitmap bitmap1, bitmap2;
    /**
     * score is the current run; highScore is the last value saved or submitted, and a submission
     * happens only when score is above it.
     */
    public int score = 0;
    public long highScore = 0L;
    /**
     * Counts down once per finished round. Starting at 2, the first round leaves 1 and cannot
     * submit, the second reaches 0 and submits if the score beats highScore, then it goes back to
     * 2.
     */
    public int roundsWithoutScore = 2;
    /**
     * Time of the last accepted menu tap, used to ignore taps that come within 600 ms of it.
     */
    public long lastClickTime = 0L;
    /**
     * maxFrames holds the score waiting to be submitted. submitHighScore sends it only when it is
     * 0 or more, then sets it to -1.
     */
    public final StackTraceTrimmer scoreBuffer = new StackTraceTrimmer(2);

    // Photo Popup
    public PhotoPopup photoPopup;

    // Sign In GPG
    public GoogleSignInClient mGoogleSignInClient;
    public LeaderboardsClient mLeaderboardsClient;
    public EventsClient mEventsClient;
    public String mLeaderboardId;
    public String mEventId;
    public boolean useGPG;
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new IntentContract(), new VersusJsonCallback(this));

    /**
     * updateRunnable runs on every onResume, and onPause removes its pending posts from uiHandler.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public final i_2 updateRunnable = new i_2(this, 21);

    // Returns the child view with the given id or throws when the layout lacks it
    private static View findRequiredView(View root, int id) {
        // Every required id in onCreate passes through here, so a layout that lacks any of them
        // fails right after inflation and not later on a null view.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        sharedPreferences = PreferencesHelper.getPreferences(this);
        // The theme has to be set before super.onCreate and before the layout is inflated, or the
        // views keep the default theme. The dark theme applies when the preference is absent.
        setTheme(sharedPreferences.getBoolean("dark_theme", true) ? R.style.DarkTheme : R.style.LightTheme);
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root view's own layout parameters are kept. The root is
        // later cast to ConstraintLayout and set as the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_trivia_versus, null, false);
        findRequiredView(view, R.id.constraintLayoutAds);
        findRequiredView(view, R.id.constraintLayoutInformation);
        FrameLayout frameLayoutAdContainerView = (FrameLayout) findRequiredView(view, R.id.frameLayoutAdContainerView);
        FrameLayout frameLayoutAdContainerViewAppLovin = (FrameLayout) findRequiredView(view, R.id.frameLayoutAdContainerViewAppLovin);
        ImageView imageViewBackgroundPhoto1 = (ImageView) findRequiredView(view, R.id.imageViewBackgroundPhoto1);
        ImageView imageViewBackgroundPhoto2 = (ImageView) findRequiredView(view, R.id.imageViewBackgroundPhoto2);
        ImageView imageViewCategory1 = (ImageView) findRequiredView(view, R.id.imageViewCategory1);
        ImageView imageViewCategory2 = (ImageView) findRequiredView(view, R.id.imageViewCategory2);
        ImageView imageViewCustomProgressBarPhoto1 = (ImageView) findRequiredView(view, R.id.imageViewCustomProgressBarPhoto1);
        ImageView imageViewCustomProgressBarPhoto2 = (ImageView) findRequiredView(view, R.id.imageViewCustomProgressBarPhoto2);
        ImageView imageViewPhoto1 = (ImageView) findRequiredView(view, R.id.imageViewPhoto1);
        ImageView imageViewPhoto2 = (ImageView) findRequiredView(view, R.id.imageViewPhoto2);
        ImageView imageViewRefresh = (ImageView) findRequiredView(view, R.id.imageViewRefresh);
        LinearLayout linearLayoutAnswer1 = (LinearLayout) findRequiredView(view, R.id.linearLayoutAnswer1);
        LinearLayout linearLayoutAnswer2 = (LinearLayout) findRequiredView(view, R.id.linearLayoutAnswer2);
        LinearLayout linearLayoutCenter = (LinearLayout) findRequiredView(view, R.id.linearLayoutCenter);
        LinearLayout linearLayoutHighScore = (LinearLayout) findRequiredView(view, R.id.linearLayoutHighScore);
        LinearLayout linearLayoutScore = (LinearLayout) findRequiredView(view, R.id.linearLayoutScore);
        LinearLayout linearLayoutTime = (LinearLayout) findRequiredView(view, R.id.linearLayoutTime);
        ProgressBar progressBarPhoto1 = (ProgressBar) findRequiredView(view, R.id.progressBarPhoto1);
        ProgressBar progressBarPhoto2 = (ProgressBar) findRequiredView(view, R.id.progressBarPhoto2);
        RCRelativeLayout rcRelativeLayoutPhoto1 = (RCRelativeLayout) findRequiredView(view, R.id.rcRelativeLayoutPhoto1);
        RCRelativeLayout rcRelativeLayoutPhoto2 = (RCRelativeLayout) findRequiredView(view, R.id.rcRelativeLayoutPhoto2);
        RelativeLayout relativeLayoutProgressBarPhoto1 = (RelativeLayout) findRequiredView(view, R.id.relativeLayoutProgressBarPhoto1);
        RelativeLayout relativeLayoutProgressBarPhoto2 = (RelativeLayout) findRequiredView(view, R.id.relativeLayoutProgressBarPhoto2);
        TextView textViewAnswer1 = (TextView) findRequiredView(view, R.id.textViewAnswer1);
        TextView textViewAnswer2 = (TextView) findRequiredView(view, R.id.textViewAnswer2);
        TextView textViewName1 = (TextView) findRequiredView(view, R.id.textViewName1);
        TextView textViewName2 = (TextView) findRequiredView(view, R.id.textViewName2);
        TextView textViewText = (TextView) findRequiredView(view, R.id.textViewText);
        TextView textViewTriviaHighScore = (TextView) findRequiredView(view, R.id.textViewTriviaHighScore);
        TextView textViewTriviaScore = (TextView) findRequiredView(view, R.id.textViewTriviaScore);
        TextView textViewTriviaTime = (TextView) findRequiredView(view, R.id.textViewTriviaTime);
        TextView textViewVotes1 = (TextView) findRequiredView(view, R.id.textViewVotes1);
        TextView textViewVotes2 = (TextView) findRequiredView(view, R.id.textViewVotes2);

        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // The binding is assembled by hand from the views looked up above, and the rest of the
        // class reaches views only through it.
        binding = new ActivityTriviaVersusBinding(rootLayout, frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin,
                imageViewBackgroundPhoto1, imageViewBackgroundPhoto2, imageViewCategory1, imageViewCategory2,
                imageViewCustomProgressBarPhoto1, imageViewCustomProgressBarPhoto2, imageViewPhoto1, imageViewPhoto2,
                imageViewRefresh, linearLayoutAnswer1, linearLayoutAnswer2, linearLayoutCenter, linearLayoutHighScore,
                linearLayoutScore, linearLayoutTime, progressBarPhoto1, progressBarPhoto2, rcRelativeLayoutPhoto1,
                rcRelativeLayoutPhoto2, relativeLayoutProgressBarPhoto1, relativeLayoutProgressBarPhoto2, textViewAnswer1,
                textViewAnswer2, textViewName1, textViewName2, textViewText, textViewTriviaHighScore, textViewTriviaScore,
                textViewTriviaTime, textViewVotes1, textViewVotes2);
        setContentView(rootLayout);

        // Starts with no timer, no game and no pending pause, and a 15-second reload.
        timeOn = false;
        gameRun = false;
        timeOnPause = false;
        boxTimeOn = false;
        reload = 15000;

        Intent myIntent = getIntent();
        // The category can be null, in which case categoryValue keeps its default and no
        // leaderboard or event id is set.
        category = myIntent.getStringExtra("Selection");

        if (category != null)
            categoryValue = category.toLowerCase();

        mImageRefs = FirebaseStorage.getInstance().getReference();

        path = category + "/Photos/";

        // Google Play Games is used unless the caller passes false.
        useGPG = myIntent.getBooleanExtra("GooglePlayServices", true);
        availabilityAdMob = sharedPreferences.getBoolean("availability_admob", true);

        if (category != null) {
            if (category.equals("Females")) {
                mLeaderboardId = getString(R.string.leaderboard_trivia_versus_females);
                mEventId = getString(R.string.event_trivia_versus_females);
            } else {
                mLeaderboardId = getString(R.string.leaderboard_trivia_versus_males);
                mEventId = getString(R.string.event_trivia_versus_males);
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }

        // Check if there are favorites on Shared Preferences
        favorites = new ArrayList<>();

        // When the key is absent the favorites list stays empty; otherwise the stored JSON string
        // array, e.g. ["3","12"], is appended.
        FavoritesJsonWriter jsonReader = new FavoritesJsonWriter();
        // The key depends on categoryValue, so each category keeps its own favorites.
        // showImageZoom passes the same key to the popup.
        String json = sharedPreferences.getString("favorites_" + categoryValue, null);
        if (json != null) {
            String[] savedFavorites = (String[]) jsonReader.read(String[].class, json);
            favorites.addAll(Arrays.asList(savedFavorites));
        }

        mainHandler = new Handler(Looper.getMainLooper());

        // ArrayLists
        names = new ArrayList<>();
        votesMode1 = new ArrayList<>();
        votesMode2 = new ArrayList<>();
        votesDefault = new ArrayList<>();

        String triviaVersusHighScore = "trivia_versus_" + categoryValue + "_high_score";
        // The high score is stored as a string. Both the on-screen text and highScore come from
        // the same key and default to "0".
        binding.highScoreText.setText(sharedPreferences.getString(triviaVersusHighScore, "0"));
        highScore = Long.parseLong(sharedPreferences.getString(triviaVersusHighScore, "0"));

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        // Index 0 binds the listeners to the left photo and 1 to the right one. onWrongAnswer uses
        // click index 2 for the retry button.
        binding.rcRelativeLayoutPhoto1.setOnLongClickListener(new VersusLongClickListener(this, 0));

        binding.rcRelativeLayoutPhoto2.setOnLongClickListener(new VersusLongClickListener(this, 1));

        binding.rcRelativeLayoutPhoto1.setOnClickListener(new TriviaVersusClickListener(this, 0));

        binding.rcRelativeLayoutPhoto2.setOnClickListener(new TriviaVersusClickListener(this, 1));

        // Shows static images instead of progress bars when animations are turned off
        if (Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) < 0.1) {
            // ANIMATOR_DURATION_SCALE defaults to 1.0 when unset, so the animated progress bars
            // show unless the scale is below 0.1, e.g. 0 when animations are off.
            binding.progressBarPhoto1.setVisibility(View.GONE);
            binding.imageViewCustomProgressBarPhoto1.setVisibility(View.VISIBLE);

            binding.progressBarPhoto2.setVisibility(View.GONE);
            binding.imageViewCustomProgressBarPhoto2.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewCustomProgressBarPhoto1.setVisibility(View.GONE);
            binding.progressBarPhoto1.setVisibility(View.VISIBLE);

            binding.imageViewCustomProgressBarPhoto2.setVisibility(View.GONE);
            binding.progressBarPhoto2.setVisibility(View.VISIBLE);
        }

        // Disables the disappearing transition of the photo layouts
        LayoutTransition layoutTransition = new LayoutTransition();
        // One transition instance serves both photo layouts, so this setting applies to both.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        binding.rcRelativeLayoutPhoto1.setLayoutTransition(layoutTransition);
        binding.rcRelativeLayoutPhoto2.setLayoutTransition(layoutTransition);

        // Checks if there is a network connection
        if (NetworkUtils.isConnected(this)) {
            // Loads the data
            new AuthRetryHelper(this, this, category).start();
        } else {
            // With no connection the data load is never started, and the "jsonParse" error path
            // runs instead.
            reportError("jsonParse");
        }

        // Both flags must be true for the AdMob banner; in every other case the AppLovin banner
        // below is built.
        if (useGPG && availabilityAdMob) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_trivia_versus_ad));
            adView.setAdSize(FindAdSize.getAdSize(this));

            // Add adView to the view hierarchy.
            binding.adContainer.addView(adView);
        } else {
            // Uses AppLovin ads otherwise
            maxAdView = new MaxAdView(getString(R.string.applovin_trivia_versus_ad), this);
            // Index 0 marks the listener as the banner's, index 2 the interstitial's in
            // loadInterstitialAd.
            maxAdView.setListener(new VersusAdListener(this, 0));
            int height = getResources().getDimensionPixelSize(R.dimen.banner_height);

            // Add view to the view hierarchy
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height));
            // The banner fills the container's width at the height of the banner_height dimension
            // and starts loading once it is attached.
            binding.frameLayoutAdContainerViewAppLovin.addView(maxAdView);
            maxAdView.loadAd();
        }
    }

    /**
     * Inflates the leaderboard menu; the remove-ads item and any other item are handled in
     * onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leaderboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Lets go of handlers, bitmaps, preferences and Play Games clients, and destroys only the ad
     * objects of the network chosen in onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        mainHandler = null;

        binding.resultImage1.clearAnimation();
        binding.resultImage2.clearAnimation();

        bitmap1 = null;
        bitmap2 = null;

        sharedPreferences = null;
        mLeaderboardsClient = null;
        mEventsClient = null;
        mGoogleSignInClient = null;

        if (useGPG && availabilityAdMob) {
            if (adView != null) {
                adView.destroy();
            }
            interstitialAd = null;
        } else {
            if (maxAdView != null) {
                maxAdView.destroy();
            }

            if (maxInterstitialAd != null) {
                maxInterstitialAd.destroy();
            }
        }
    }

    /**
     * A tap at 1000 ms followed by one at 1400 ms is ignored, since 400 is under 600.
     * lastClickTime changes only on accepted taps, so a burst of quick taps stays blocked until
     * 600 ms after the first.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 600)
            return false;
        lastClickTime = SystemClock.elapsedRealtime();
        int itemId = item.getItemId();
        // Signed in: send any better score, then open the leaderboard. Otherwise start the Google
        // sign-in flow.
        if (itemId == R.id.menuItemLeaderboard) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                boolean signedIn = false;
                if (account != null) {
                    signedIn = true;
                }

                if (signedIn) {
                    // Submits data to the leaderboard
                    if ((Integer.parseInt(binding.highScoreText.getText().toString()) > 0) && (score > highScore)) {
                        // The displayed high score, not score, raises the pending value. With
                        // maxFrames at -1 and "12" on screen, 12 is queued and sent at once.
                        int displayedHighScore = Integer.parseInt(binding.highScoreText.getText().toString());
                        if (scoreBuffer.maxFrames < displayedHighScore) {
                            scoreBuffer.maxFrames = displayedHighScore;
                        }
                        // Immediate submission is used here so the score is in place before the
                        // leaderboard opens.
                        submitHighScore(true);

                        // Avoids to resend the score to the leaderboard
                        highScore = this.score;
                    }

                    // Opens only if onSignedIn has already created the leaderboards client.
                    openLeaderboard();
                } else {
                    signInLauncher.launch(mGoogleSignInClient.getSignInIntent());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.google_play_services_error), Toast.LENGTH_SHORT).show();
            }
        } else if (itemId == R.id.menuItemRemoveAds) {
            startActivity(new Intent(this, ActivityRemoveAds.class));
        } else {
            // Every item other than the two above, including the up button, closes the activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the update runnable, pauses the AdMob banner, records the pause for onResume and
     * cancels the round timer's what=0 messages.
     */
    @Override
    public final void onPause() {
        super.onPause();

        Handler uiHandler = this.uiHandler;
        if (uiHandler != null) {
            uiHandler.removeCallbacks(this.updateRunnable);
        }

        if (useGPG && availabilityAdMob) {
            if (adView != null) {
                adView.pause();
            }
        }

        timeOnPause = true;
        // Wrapped so that a failure, e.g. a null mainHandler, is only logged.
        try {
            mainHandler.removeMessages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An opening countdown replaces mainHandler, posts a CountdownTicker after one second and sets
     * reload to 3000. Otherwise, a running timer (timeOn) gets a TimerTickTask posted at once and
     * reload set to 15000. If neither applies, nothing is scheduled.
     */
    public final void scheduleCountdown(int delayMs, boolean openingCountdown) {
        if (openingCountdown) {
            mainHandler = new Handler(Looper.getMainLooper());
            countdownTicker = new CountdownTicker(this, delayMs, 0);
            reload = 3000;
            mainHandler.postDelayed(countdownTicker, 1000L);
        } else if (timeOn) {
            new Handler(Looper.getMainLooper()).post(new TimerTickTask(delayMs, 2, this));
            reload = 15000;
        }
    }

    /**
     * Resumes the AdMob banner, runs the update runnable and, with Play Games on, tries a silent
     * sign-in.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (useGPG && availabilityAdMob) {
            if (adView != null) {
                adView.resume();
            }
        }

        updateRunnable.run();

        // Checks if the user has already signed in in the app
        if (useGPG) {
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, new SignInCompleteListener(this, 2));
        }

        // Restarts what a pause cut off. A pause during the opening countdown left reload at 3000
        // and boxTimeOn true, so the 3-second countdown starts again.
        if (timeOnPause && gameRun) {
            scheduleCountdown(reload, boxTimeOn);
        }
    }

    /**
     * Writes names and vote counts for left and right from the list picked by mode, shows both
     * cards, then starts the opening countdown at "3". "%,d" groups digits by the default locale,
     * e.g. 12345 becomes "12,345" in English.
     */
    public final void scheduleNextRound() {
        if (mode == 1) {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode1.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode1.get(right))));
        } else if (mode == 2) {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode2.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode2.get(right))));
        } else {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesDefault.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesDefault.get(right))));
        }

        binding.leftCard.setVisibility(View.VISIBLE);
        binding.rightCard.setVisibility(View.VISIBLE);

        // The round timer stays off while the opening countdown runs; gameRun makes onResume
        // restart it after a pause.
        timeOn = false;
        gameRun = true;

        binding.textViewText.setText("3");

        boxTimeOn = true;

        scheduleCountdown(3000, true);
    }

    /**
     * Shows the same names and votes as scheduleNextRound. Instead of starting a countdown, it stops the
     * timer and swaps the countdown text for the refresh button.
     */
    public final void onWrongAnswer() {
        // Stopping the timer here means a later onResume posts no timer ticks for this round.
        timeOn = false;

        if (mode == 1) {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode1.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode1.get(right))));
        } else if (mode == 2) {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode2.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesMode2.get(right))));
        } else {
            binding.textViewName1.setText(names.get(left));
            binding.textViewVotes1.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesDefault.get(left))));

            binding.textViewName2.setText(names.get(right));
            binding.textViewVotes2.setText(getResources().getString(R.string.trivia_versus_votes, String.format(Locale.getDefault(), "%,d", votesDefault.get(right))));
        }

        binding.leftCard.setVisibility(View.VISIBLE);
        binding.rightCard.setVisibility(View.VISIBLE);

        // Index 2 makes this the retry action, and the refresh button takes the countdown text's
        // place.
        binding.retryButton.setOnClickListener(new TriviaVersusClickListener
                (this, 2));

        binding.textViewText.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the zoom popup, updates and possibly submits the high score, clears the answer flags
     * and starts the next round.
     */
    public final void onRoundFinished() {
        // Hides the popup
        if (photoPopup != null) {
            PopupWindow popupWindow = photoPopup.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        // Clearing gameRun keeps onResume from restarting a countdown between rounds.
        timeOn = false;
        gameRun = false;

        // Counts down the rounds left before a new high score is submitted
        roundsWithoutScore--;

        // Submits the score to the leaderboard
        if (Integer.parseInt(binding.highScoreText.getText().toString()) > 0 && score > highScore && roundsWithoutScore <= 0) {

            // The pending score is raised to the displayed high score if lower, then sent without
            // forcing immediate delivery.
            int displayedHighScore = Integer.parseInt(binding.highScoreText.getText().toString());
            if (scoreBuffer.maxFrames < displayedHighScore) {
                scoreBuffer.maxFrames = displayedHighScore;
            }
            submitHighScore(false);

            // Avoids to resend the score to the leaderboard
            highScore = this.score;
            // Restarting the count means at least two more rounds pass before the next submission.
            roundsWithoutScore = 2;
        }

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.gameLayout.setVisibility(View.VISIBLE);

        answered = false;
        selectionIsFinished = false;
        if (fabStatus) {
            fabStatus = false;
        }

        startNextRound();
    }

    /**
     * Only runs with a network connection; otherwise the "refreshContinue" error path runs.
     */
    public final void startNextRound() {
        // Checks if there is a network connection
        if (NetworkUtils.isConnected(this)) {
            // Order matters: left and right take the pair picked last time before
            // chooseNewPositions overwrites newLeft and newRight, and preloadPhotos then fetches
            // the new pair while this round plays.
            refreshOnMain();
            left = newLeft;
            right = newRight;

            // Both load flags are reset before the two loads begin.
            firstLoaded = false;
            secondLoaded = false;
            loadPhoto(binding.imageViewBackgroundPhoto1, left);
            loadPhoto(binding.imageViewBackgroundPhoto2, right);

            // Resets the timer
            mainHandler.removeMessages(0);
            // The timer display goes back to 15 in the primary text colour.
            binding.timerText.setText(String.valueOf(15));
            binding.timerText.setTextColor(getResources().getColor(R.color.primaryText));

            isWin = false;

            chooseNewPositions();
            preloadPhotos();
            // Cards stay hidden until scheduleNextRound fills them in.
            binding.leftCard.setVisibility(View.GONE);
            binding.rightCard.setVisibility(View.GONE);

            try {
                // The event count rises only once onSignedIn has set the events client; failures
                // are logged.
                if (mEventsClient != null)
                    mEventsClient.increment(mEventId, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            reportError("refreshContinue");
        }
    }

    // Stops the round timer: its ticks are what=0 messages of mainHandler
    public final void cancelTimer() {
        mainHandler.removeMessages(0);
    }

    // Chooses two random positions with different names for the next round
    public final void chooseNewPositions() {
        // Picks the next pair. A pair is accepted only when the positions differ, their names
        // differ and newRight lies in 1..maxLength - 1, so position 0 never appears on the right.
        // The range is checked before the names are read.
        // Above 100 entries the right position stays within 99 of the left one: with newLeft 40 it
        // falls in 40..139, with newLeft 250 in 151..250. The loop only ends if such a pair
        // exists.
        Random rand = new Random();
        // A new Random is built on each call. For maxLength 50, both picks come from 0..49, and
        // e.g. newRight 0 or a pair with equal names is drawn again.
        do {
            int max = maxLength;
            if (max > 100) {
                newLeft = rand.nextInt(max);
                newRight = rand.nextInt(maxLength);

                // Keeps the second position within 100 of the first one
                if (newLeft - 100 <= 0) {
                    // newLeft - 100 <= 0 covers newLeft 0..100, which adds the offset; e.g.
                    // newLeft 100 gives 100..199, and values at or above maxLength are rejected by
                    // the loop.
                    newRight = rand.nextInt(100);
                    newRight = newLeft + newRight;
                } else {
                    newRight = rand.nextInt(100);
                    newRight = newLeft - newRight;
                }
            } else {
                newLeft = rand.nextInt(max);
                newRight = rand.nextInt(maxLength);
            }
        } while ((newRight < 1) || (newRight >= maxLength) || (newLeft == newRight) || (names.get(newLeft).equals(names.get(newRight))));
    }

    /**
     * Posts the error task on the main looper. The tag says which step failed: "jsonParse" for the
     * first data load, "refreshContinue" for moving to the next round.
     */
    public final void reportError(String dataLoadingSource) {
        new Handler(Looper.getMainLooper())
                .post(new TriviaVersusErrorTask(this, dataLoadingSource, 1));
    }

    // Loads the photo into the ImageView
    public final void loadPhoto(ImageView imageView, int position) {
        try {
            // A finishing activity gets no new Glide request. If starting the load throws, a
            // refresh task is posted on the main thread.
            if (!isFinishing()) {
                // Loads the photo using Glide
                Glide.with(this)
                        .load(mImageRefs.child(path + (position + 1) + ".webp"))
                        .into(new PhotoTarget(this, imageView, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new VersusRefreshTask(this, 0));
        }
    }

    /**
     * Part of SignInCallback; this activity takes no action for it.
     */
    @Override
    public final void onMessage(String favoriteId, String photoUrl) {

    }

    /**
     * offline true goes to the connection error path; false shows the server problem dialog. Both
     * are skipped while the activity is finishing.
     */
    @Override
    public final void onResult(boolean offline) {
        if (!isFinishing()) {
            if (offline) // Error Connection
                reportError("jsonParse");
            else {
                // Shows error dialog
                showErrorDialog(R.string.error_dialog_title_problem_server,
                        R.string.error_dialog_text_problem_server, "jsonParse");
            }
        }
    }

    /**
     * A retry from the loader starts a new round through onRoundFinished unless the activity is
     * finishing.
     */
    @Override
    public final void onRetry() {
        if (!isFinishing()) {
            onRoundFinished();
        }
    }

    /**
     * The task gets dataUrl and runs on a new background thread, not the main looper.
     */
    @Override
    public final void onAccountFound(String selectionName, String dataUrl) {
        if (!isFinishing()) {
            new Thread(new TriviaVersusErrorTask(this, dataUrl, 0)).start();
        }
    }

    /**
     * Uses the same storage names as loadPhoto, so Glide can serve the next round's photos from
     * its cache.
     */
    public final void preloadPhotos() {
        Glide.with(this)
                .load(mImageRefs.child(path + (newLeft + 1) + ".webp"))
                .preload();

        Glide.with(this)
                .load(mImageRefs.child(path + (newRight + 1) + ".webp"))
                .preload();
    }

    /**
     * Posts the refresh task so it runs on the main thread whatever thread calls this.
     */
    public final void refreshOnMain() {
        new Handler(Looper.getMainLooper()).post(new VersusRefreshTask(this, 1));
    }

    public final void loadInterstitialAd() {
        if (useGPG && availabilityAdMob) {
            // Mirrors the banner test: AdMob when both flags are true, AppLovin otherwise. The
            // AppLovin branch builds a new interstitial on each call and keeps only the latest in
            // the field.
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest,
                    new InterstitialAdCallback(this, 7));
        } else {
            maxInterstitialAd = new MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            maxInterstitialAd.setListener(new VersusAdListener(this, 2));

            maxInterstitialAd.loadAd();
        }
    }

    // Shows an error dialog on the main thread
    public final void showErrorDialog(int title, int text, String dataLoadingSource) {
        new Handler(Looper.getMainLooper()).post(new ErrorDialogTask(this, title,
                text, dataLoadingSource, 4));
    }

    /**
     * Called with a signed-in account; builds the Play Games clients that openLeaderboard,
     * submitHighScore and startNextRound look for.
     */
    public final void onSignedIn(GoogleSignInAccount account) {
        // The clients are assigned first because submitHighScore below uses mLeaderboardsClient.
        mLeaderboardsClient = Games.getLeaderboardsClient(this, account);
        mEventsClient = Games.getEventsClient(this, account);

        // Reads the player's all-time public score; success goes to VersusScoreListener index 1,
        // and failures are only logged.
        mLeaderboardsClient.loadCurrentPlayerLeaderboardScore(mLeaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .addOnSuccessListener(this, new VersusScoreListener(this, 1))
                .addOnFailureListener(new FailureLogger(5));

        // Submit player's current score to the leaderboard
        if (!scoreBuffer.isUnlimited())
            submitHighScore(false);
    }

    /**
     * position 4 looks up favorite "5" and the name at names index 4. The popup gets the favorites
     * list, its preference key and the photo already shown in imageView.
     */
    public final void showImageZoom(ImageView imageView, int position) {
        // Each call replaces photoPopup, and onRoundFinished dismisses only the latest one.
        // position indexes names; favorites hold its photo id, position + 1.
        photoPopup = new PhotoPopup(this);

        photoPopup.setBackgroundColor(getResources().getColor(R.color.open_photo));

        // A tap on the photo closes the popup.
        photoPopup.setPhotoOnClickClose(true);

        // Checks the favorites and changes the icon
        photoPopup.setPhotoFavorite(favorites.size() > 0 && favorites.contains(String.valueOf(position + 1)));

        // Sends the name of the photo
        photoPopup.setSelection("favorites_" + categoryValue);
        // The popup gets the same list object this activity keeps.
        photoPopup.setListFavoritesPositions(favorites);
        photoPopup.setFavoritesPosition(String.valueOf(position + 1));
        photoPopup.setFavoritesName(names.get(position));

        photoPopup.setPhotoDrawable(imageView.getDrawable());
        photoPopup.showPopup();
    }

    /**
     * Does nothing before onSignedIn sets the client. The intent request is asynchronous; success
     * goes to VersusScoreListener index 0, and failures are only logged.
     */
    public final void openLeaderboard() {
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.getLeaderboardIntent(mLeaderboardId).addOnSuccessListener(
                    new VersusScoreListener(this, 0)).addOnFailureListener(new FailureLogger(4));
        }
    }

    // Submit the pending score to the leaderboard (also called on sign-in).
    public final void submitHighScore(boolean immediate) {
        // Sends scoreBuffer.maxFrames only when signed in (an account and onSignedIn's leaderboards
        // client) and not negative; otherwise it waits for onSignedIn. When immediate is
        // true, submitScoreImmediate is used; the menu does this just before the leaderboard
        // opens. Finished rounds and sign-in use submitScore.
        boolean signedIn = false;

        // Signed in here means both a last signed-in account and a leaderboards client.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null && mLeaderboardsClient != null) {
            signedIn = true;
        }

        if (!signedIn) {
            return;
        }

        int pendingScore = this.scoreBuffer.maxFrames;
        // After a send maxFrames becomes -1, so a second call returns here until a round or the
        // menu raises it again; e.g. 12 is sent once, and the next call sends nothing.
        if (pendingScore < 0) return;

        if (immediate) {
            mLeaderboardsClient.submitScoreImmediate(mLeaderboardId, pendingScore);
        } else {
            mLeaderboardsClient.submitScore(mLeaderboardId, pendingScore);
        }

        // Reset so we don't spam the leaderboard with the same score
        this.scoreBuffer.maxFrames = -1;
    }
}
