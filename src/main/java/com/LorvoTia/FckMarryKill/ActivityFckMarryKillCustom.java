/*
 * Runs a voting game over a user-supplied list of names: three photos are shown at a time, and
 * each gets one of three choices. The photos are .webp files in app storage, and the names and
 * per-name tallies are JSON arrays in shared preferences, under a key set picked by the
 * "Selection" extra. onCreate loads the four lists, shows the first set and draws the next one
 * ahead of time, so randomIndex1..3 always hold the upcoming set and selectedIndex1..3 the shown
 * one. recordVote turns three complete choices into tally increments, shows the counts and writes
 * the lists back. nextRound shows the drawn set, clears the choices, draws again and counts rounds
 * to schedule banner and interstitial ads, using AdMob or AppLovin.
 */
package com.LorvoTia.FckMarryKill;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import com.google.android.material.color.MaterialColors;

import preferences.PreferencesHelper;

import json.JsonUtils;

import com.google.android.material.snackbar.Snackbar;
import android.view.ViewGroup;

import app.ui.AdEventListener;
import app.ui.CustomAdListener;
import app.ui.CustomCardClickListener;
import app.ui.DialogClickListener;
import app.ui.InterstitialAdCallback;
import app.ui.CustomPhotoLongClickListener;

import viewbinding.ActivityFckMarryKillCustomBinding;

import json.FavoritesJsonWriter;

import jp.wasabeef.blurry.Blurry;

/**
 * All state sits in public fields, and the listener objects created here all receive this activity
 * as their first argument.
 */
public class ActivityFckMarryKillCustom extends AppCompatActivity {

    public ActivityFckMarryKillCustomBinding binding;

    public SharedPreferences prefs;
    /**
     * names, fckVotes, marryVotes and killVotes are treated as parallel lists: recordVote uses one
     * selectedIndex to index all three tallies, and names at that same position gives the photo
     * file name.
     */
    public ArrayList names;
    public ArrayList fckVotes;
    public ArrayList marryVotes;
    public ArrayList killVotes;
    public FirebaseAnalytics analytics;

    /**
     * Starts as "Women" but is overwritten by the intent extra in onCreate; "Women" selects the
     * women key set, and any other value selects the men key set.
     */
    public String selection = "Women";
    /**
     * Lowercase form of selection, used both in the analytics event name and in the photo file
     * names built by loadPhoto.
     */
    public String selectionKey = "women";
    /**
     * Indices drawn for the next round to display, because pickRandomPhotos runs again right after
     * each set is loaded.
     */
    public int randomIndex1;
    public int randomIndex2;
    public int randomIndex3;
    /**
     * Indices actually on screen, set by loadPhoto only when the photo file exists; recordVote
     * counts against these and onSaveInstanceState saves them.
     */
    public int selectedIndex1;
    public int selectedIndex2;
    public int selectedIndex3;

    /**
     * Bound to the main looper; onPause removes any pending post of nextRoundTask from it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * AdMob is used only when this and admobAvailable are both true; otherwise the AppLovin views
     * and interstitials are used.
     */
    public boolean googlePlayServicesAvailable;
    public boolean admobAvailable = true;
    /**
     * elapsedRealtime value of the last accepted menu tap, used for the one-second debounce in
     * onOptionsItemSelected.
     */
    public long lastClickTime = 0;

    public AdView adView;
    public InterstitialAd interstitialAd;

    public MaxAdView maxAdView;
    public MaxInterstitialAd maxInterstitialAd;

    /**
     * Set by loadPhoto once a slot's file has been decoded and shown, and cleared by nextRound
     * before the next set loads.
     */
    public boolean loadedPhoto1;
    public boolean loadedPhoto2;
    public boolean loadedPhoto3;
    /**
     * Kept only for the life of this activity instance, so the snackbar hint appears once per
     * launch.
     */
    public boolean hintShown;
    public boolean hasVoted;
    public boolean inputEnabled;

    /**
     * Incremented by each nextRound call; the interstitial schedule compares it with adOffset and
     * resets it to 2 or 4 after showing an ad, or to 14 when no AppLovin ad is ready.
     */
    public int roundCount;
    /**
     * 0 lets the next nextRound call loadBannerAd; recordVote sets it back to 0 after each vote.
     */
    public int adLoadState;
    public static final int INITIAL_INDEX = 0;
    /**
     * Previous draw per slot; pickRandomPhotos rejects any new draw that repeats the same index in
     * the same slot.
     */
    public int lastIndex1;
    public int lastIndex2;
    public int lastIndex3;
    /**
     * Random value from 0 to 7 that shifts the round at which an interstitial is preloaded and
     * shown.
     */
    public int adOffset;
    /**
     * 0 means no choice yet for that photo; recordVote adds to fckVotes for 1, marryVotes for 2
     * and killVotes for any other positive value.
     */
    public int choice1;
    public int choice2;
    public int choice3;
    public int adAttempts;

    /**
     * A Runnable: onResume runs it directly, and onPause removes any pending post of it from
     * handler.
     */
    public final i_2 nextRoundTask = new i_2(this, 15);

    public ActivityFckMarryKillCustom() {
        hasVoted = false;
        roundCount = 0;
        adLoadState = 0; // set to 1 once the banner ad has been requested
        // With all three at 0, the first pickRandomPhotos call can never put index 0 in any slot.
        lastIndex1 = INITIAL_INDEX;
        lastIndex2 = INITIAL_INDEX;
        lastIndex3 = INITIAL_INDEX;
        loadedPhoto1 = false;
        loadedPhoto2 = false;
        loadedPhoto3 = false;
        hintShown = false;
        inputEnabled = true;
        choice1 = 0;
        choice2 = 0;
        choice3 = 0;
    }

    // Looks up a child of the inflated layout and fails if it is missing
    private static View requireView(View root, int id) {
        // Searches the inflated tree for the id; the failure message carries the full resource
        // name, in the form package:id/entry.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Prefs are read first because the theme has to be set before super.onCreate and before
        // inflation for the views to pick it up; the dark theme is the default.
        prefs = PreferencesHelper.getPreferences(this);
        setTheme(prefs.getBoolean("dark_theme", true) ? com.LorvoTia.FMK.R.style.DarkTheme : com.LorvoTia.FMK.R.style.LightTheme);
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and root becomes the content view below.
        View view = getLayoutInflater().inflate(com.LorvoTia.FMK.R.layout.activity_fck_marry_kill_custom, null, false);

        // These containers are not kept in the binding but are still checked, so a layout missing
        // any of them fails here at startup.
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutActionsPhoto_1);
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutActionsPhoto_2);
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutActionsPhoto_3);
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutAds);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutPhoto_1);
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutPhoto_2);
        requireView(view, com.LorvoTia.FMK.R.id.constraintLayoutPhoto_3);

        // The binding is built by hand from the checked children; the argument order must match
        // the binding constructor's parameter order.
        binding = new ActivityFckMarryKillCustomBinding(rootLayout,
                (FrameLayout) requireView(view, com.LorvoTia.FMK.R.id.frameLayoutAdContainerView),
                (FrameLayout) requireView(view, com.LorvoTia.FMK.R.id.frameLayoutAdContainerViewAppLovin),
                (FrameLayout) requireView(view, com.LorvoTia.FMK.R.id.frameLayoutNamePhoto_1),
                (FrameLayout) requireView(view, com.LorvoTia.FMK.R.id.frameLayoutNamePhoto_2),
                (FrameLayout) requireView(view, com.LorvoTia.FMK.R.id.frameLayoutNamePhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewBackgroundPhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewBackgroundPhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewBackgroundPhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewCustomProgressBar),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewCustomProgressBarPhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewCustomProgressBarPhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewCustomProgressBarPhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewFckPhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewFckPhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewFckPhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewKillPhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewKillPhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewKillPhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMarryPhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMarryPhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMarryPhoto_3),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMaximizePhoto_1),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMaximizePhoto_2),
                (ImageView) requireView(view, com.LorvoTia.FMK.R.id.imageViewMaximizePhoto_3),
                (PhotoView) requireView(view, com.LorvoTia.FMK.R.id.photoViewPhoto_1),
                (PhotoView) requireView(view, com.LorvoTia.FMK.R.id.photoViewPhoto_2),
                (PhotoView) requireView(view, com.LorvoTia.FMK.R.id.photoViewPhoto_3),
                (ProgressBar) requireView(view, com.LorvoTia.FMK.R.id.progressBar),
                (ProgressBar) requireView(view, com.LorvoTia.FMK.R.id.progressBarPhoto_1),
                (ProgressBar) requireView(view, com.LorvoTia.FMK.R.id.progressBarPhoto_2),
                (ProgressBar) requireView(view, com.LorvoTia.FMK.R.id.progressBarPhoto_3),
                (RCRelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.rcRelativeLayoutPhoto_1),
                (RCRelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.rcRelativeLayoutPhoto_2),
                (RCRelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.rcRelativeLayoutPhoto_3),
                (RelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.relativeLayoutProgressBar),
                (RelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.relativeLayoutProgressBarPhoto_1),
                (RelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.relativeLayoutProgressBarPhoto_2),
                (RelativeLayout) requireView(view, com.LorvoTia.FMK.R.id.relativeLayoutProgressBarPhoto_3),
                (TextView) requireView(view, com.LorvoTia.FMK.R.id.textViewVotesPhoto_1),
                (TextView) requireView(view, com.LorvoTia.FMK.R.id.textViewVotesPhoto_2),
                (TextView) requireView(view, com.LorvoTia.FMK.R.id.textViewVotesPhoto_3));
        setContentView(rootLayout);

        // Retrieve the intent that started this activity
        Intent intent = getIntent();

        selection = intent.getStringExtra("Selection");

        if (selection != null) {
            // For example, "Men" gives the key "men", which loadPhoto uses in file names such as
            // custom_men_<name>.webp.
            selectionKey = selection.toLowerCase();
        }

        // Fresh lists on each create; they are filled only if all four stored strings are present.
        names = new ArrayList();
        fckVotes = new ArrayList();
        marryVotes = new ArrayList();
        killVotes = new ArrayList();

        // Only the exact string "Women" selects the women keys.
        if (selection.equals("Women")) {
            setTitle(getResources().getString(com.LorvoTia.FMK.R.string.women) + " (Custom)");
            String namesData = prefs.getString("fck_marry_kill_custom_women", null);
            String fData = prefs.getString("fck_marry_kill_custom_women_votes_fck", null);
            String mData = prefs.getString("fck_marry_kill_custom_women_votes_marry", null);
            String kData = prefs.getString("fck_marry_kill_custom_women_votes_kill", null);
            
            // All four stored arrays are required; if any is absent the activity shows a toast and
            // finishes, and the return skips the rest of onCreate, including the draws that need a
            // non-empty names list.
            if (namesData != null && fData != null && mData != null && kData != null) {
                 // Each JSON array becomes a fixed-size list and is copied into the matching
                 // ArrayList, so set() can later replace elements in place.
                 names.addAll(Arrays.asList((String[]) JsonUtils.fromJson(String[].class, namesData)));
                 fckVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, fData)));
                 marryVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mData)));
                 killVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, kData)));
            } else {
                Toast.makeText(this, "There appears to be a problem.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } else {
            setTitle(getResources().getString(com.LorvoTia.FMK.R.string.men) + " (Custom)");
            String namesData = prefs.getString("fck_marry_kill_custom_men", null);
            String fData = prefs.getString("fck_marry_kill_custom_men_votes_fck", null);
            String mData = prefs.getString("fck_marry_kill_custom_men_votes_marry", null);
            String kData = prefs.getString("fck_marry_kill_custom_men_votes_kill", null);

            if (namesData != null && fData != null && mData != null && kData != null) {
                 names.addAll(Arrays.asList((String[]) JsonUtils.fromJson(String[].class, namesData)));
                 fckVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, fData)));
                 marryVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, mData)));
                 killVotes.addAll(Arrays.asList((Integer[]) JsonUtils.fromJson(Integer[].class, kData)));
            } else {
                Toast.makeText(this, "There appears to be a problem.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // First draw; a restored state below can replace it.
        pickRandomPhotos();

        // All three saved indices being 0 is treated as nothing useful saved, so a fresh set is
        // drawn. Otherwise the saved set becomes the shown set and is copied into lastIndex, so
        // the next draw avoids it slot by slot.
        if (savedInstanceState != null) {
            randomIndex1 = savedInstanceState.getInt("SelectionNumber_1", 0);
            randomIndex2 = savedInstanceState.getInt("SelectionNumber_2", 0);
            randomIndex3 = savedInstanceState.getInt("SelectionNumber_3", 0);
            if (randomIndex1 == 0 && randomIndex2 == 0 && randomIndex3 == 0) {
                pickRandomPhotos();
            } else {
                lastIndex1 = randomIndex1;
                lastIndex2 = randomIndex2;
                lastIndex3 = randomIndex3;
            }
        }

        // Shows the current set; a missing file inside loadPhoto draws another set and calls
        // nextRound itself.
        loadPhoto(binding.backgroundPhoto1, randomIndex1);
        loadPhoto(binding.backgroundPhoto2, randomIndex2);
        loadPhoto(binding.backgroundPhoto3, randomIndex3);

        setupPhotoListeners(binding.photoView1);
        setupPhotoListeners(binding.photoView2);
        setupPhotoListeners(binding.photoView3);

        // Draws the set for the next round. For example, with (2,5,7) on screen, lastIndex is
        // (2,5,7), so the new draw may not have 2 in slot 1, 5 in slot 2 or 7 in slot 3.
        pickRandomPhotos();
        analytics = FirebaseAnalytics.getInstance(this);
        // Defaults to true when the extra is absent, so the AdMob path is taken unless the caller
        // or the preference says otherwise.
        googlePlayServicesAvailable = intent.getBooleanExtra("GooglePlayServices", true);
        admobAvailable = prefs.getBoolean("availability_admob", true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts all nine option icons greyed at full alpha and scale, the same look
        // resetPhotoFilters gives, but without touching the choice fields.
        desaturateView(binding.choice1Option1, 1.0f, 1.0f);
        desaturateView(binding.choice1Option2, 1.0f, 1.0f);
        desaturateView(binding.choice1Option3, 1.0f, 1.0f);

        desaturateView(binding.choice2Option1, 1.0f, 1.0f);
        desaturateView(binding.choice2Option2, 1.0f, 1.0f);
        desaturateView(binding.choice2Option3, 1.0f, 1.0f);

        desaturateView(binding.choice3Option1, 1.0f, 1.0f);
        desaturateView(binding.choice3Option2, 1.0f, 1.0f);
        desaturateView(binding.choice3Option3, 1.0f, 1.0f);

        // One LayoutTransition object is shared by the three rounded layouts; with DISAPPEARING
        // disabled, children leaving them are not animated out.
        LayoutTransition lt = new LayoutTransition();
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        binding.rcLayoutPhoto1.setLayoutTransition(lt);
        binding.rcLayoutPhoto2.setLayoutTransition(lt);
        binding.rcLayoutPhoto3.setLayoutTransition(lt);

        // A system animator duration scale below 0.1 (the default read is 1.0 when unset) means
        // animations are effectively off, so the static image indicators replace the ProgressBars;
        // otherwise the reverse is set.
        if (Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) < 0.1) {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.customProgressBar.setVisibility(View.VISIBLE);
            binding.progressBarPhoto1.setVisibility(View.INVISIBLE);
            binding.progressBarPhoto2.setVisibility(View.INVISIBLE);
            binding.progressBarPhoto3.setVisibility(View.INVISIBLE);
            binding.customProgressBarPhoto1.setVisibility(View.VISIBLE);
            binding.customProgressBarPhoto2.setVisibility(View.VISIBLE);
            binding.customProgressBarPhoto3.setVisibility(View.VISIBLE);
        } else {
            binding.customProgressBar.setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.customProgressBarPhoto1.setVisibility(View.INVISIBLE);
            binding.customProgressBarPhoto2.setVisibility(View.INVISIBLE);
            binding.customProgressBarPhoto3.setVisibility(View.INVISIBLE);
            binding.progressBarPhoto1.setVisibility(View.VISIBLE);
            binding.progressBarPhoto2.setVisibility(View.VISIBLE);
            binding.progressBarPhoto3.setVisibility(View.VISIBLE);
        }

        // Brings the maximize icons back only when all three are hidden; recordVote hides them
        // together on the first vote.
        if (binding.maximizePhoto1.getVisibility() == View.INVISIBLE && binding.maximizePhoto2.getVisibility() == View.INVISIBLE && binding.maximizePhoto3.getVisibility() == View.INVISIBLE) {
            binding.maximizePhoto1.setVisibility(View.VISIBLE);
            binding.maximizePhoto2.setVisibility(View.VISIBLE);
            binding.maximizePhoto3.setVisibility(View.VISIBLE);
        }

        // Codes follow choiceN optionM -> 3*(N-1)+(M-1); for example, choice2Option3 gets 5, and
        // the outer layout below gets 9.
        binding.choice1Option1.setOnClickListener(new CustomCardClickListener(this, 0));
        binding.choice1Option2.setOnClickListener(new CustomCardClickListener(this, 1));
        binding.choice1Option3.setOnClickListener(new CustomCardClickListener(this, 2));
        binding.choice2Option1.setOnClickListener(new CustomCardClickListener(this, 3));
        binding.choice2Option2.setOnClickListener(new CustomCardClickListener(this, 4));
        binding.choice2Option3.setOnClickListener(new CustomCardClickListener(this, 5));
        binding.choice3Option1.setOnClickListener(new CustomCardClickListener(this, 6));
        binding.choice3Option2.setOnClickListener(new CustomCardClickListener(this, 7));
        binding.choice3Option3.setOnClickListener(new CustomCardClickListener(this, 8));

        ((ConstraintLayout) findViewById(com.LorvoTia.FMK.R.id.constraintLayoutFckMarryKill))
             .setOnClickListener(new CustomCardClickListener(this, 9));

        // The AdMob banner is created and attached here but not requested; loadBannerAd requests
        // it later from nextRound. The AppLovin banner is requested at once, sized to full width
        // and the banner_height dimension.
        if (googlePlayServicesAvailable && admobAvailable) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(com.LorvoTia.FMK.R.string.admob_fck_marry_kill_ad));
            AdSize adSize = FindAdSize.getAdSize(this);
            adView.setAdSize(adSize);
            binding.adContainer.addView(adView);
        } else {
            maxAdView = new MaxAdView(getString(com.LorvoTia.FMK.R.string.applovin_fck_marry_kill_ad), this);
            maxAdView.setListener(new CustomAdListener(this, 0));
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(com.LorvoTia.FMK.R.dimen.banner_height)));
            binding.adContainerAppLovin.addView(maxAdView);
            maxAdView.loadAd();
        }

        if (analytics != null) {
            // For example, selectionKey "women" logs the event
            // "activity_fck_marry_kill_custom_women" with no parameters.
            String screenName = "activity_fck_marry_kill_custom_" + selectionKey;
            analytics.logEvent(screenName, null);
        }

        // Picks the first interstitial offset, from 0 to 7.
        adOffset = new Random().nextInt(8);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.LorvoTia.FMK.R.menu.menu_fck_marry_kill_custom, menu);
        MenuItem removeAdsItem = menu.findItem(com.LorvoTia.FMK.R.id.menuItemRemoveAds);
        // Without Play Services the remove-ads entry is hidden.
        if (!googlePlayServicesAvailable) removeAdsItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Ad objects are released according to the same AdMob/AppLovin split used when they were
        // created; the analytics reference is dropped.
        super.onDestroy();
        analytics = null;
        if (googlePlayServicesAvailable && admobAvailable) {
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Taps within 1000 ms of the last accepted one are consumed and ignored. For example, taps
        // at 5000 and 5600 ms: the second is dropped; a tap at 6100 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return true;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        int itemId = item.getItemId();
        if (itemId == com.LorvoTia.FMK.R.id.menuItemRemoveAds) {
            startActivity(new Intent(this, ActivityRemoveAds.class));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any pending post of nextRoundTask while the screen is not in front.
        if (handler != null) handler.removeCallbacks(nextRoundTask);
        if (googlePlayServicesAvailable && admobAvailable) {
            if (adView != null) {
                adView.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the full-screen progress layout on every resume, including the first after
        // onCreate.
        binding.progressBarLayout.setVisibility(View.GONE);
        if (googlePlayServicesAvailable && admobAvailable) {
             if (adView != null) {
                 adView.resume();
             }
        }
        // Runs synchronously on each resume rather than being posted.
        nextRoundTask.run();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Saves the shown indices, not the pre-drawn randomIndex values, so a recreated
            // activity shows the same three photos.
            outState.putInt("SelectionNumber_1", selectedIndex1);
            outState.putInt("SelectionNumber_2", selectedIndex2);
            outState.putInt("SelectionNumber_3", selectedIndex3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejection sampling: it redraws all three indices until they are pairwise distinct and each
     * differs from lastIndex in its own slot, then records them as the new lastIndex.
     */
    public final void pickRandomPhotos() {
        Random random = new Random();
        // Random.nextInt throws IllegalArgumentException when names is empty, which the early
        // finish in onCreate is there to avoid.
        randomIndex1 = random.nextInt(this.names.size());
        randomIndex2 = random.nextInt(this.names.size());
        randomIndex3 = random.nextInt(this.names.size());
        // For example, with lastIndex (1,2,3), a draw of (2,2,4) is rejected for a duplicate,
        // (1,4,5) is rejected for repeating slot 1, and (4,1,2) is accepted.
        while (randomIndex1 == randomIndex2 || randomIndex2 == randomIndex3 || randomIndex1 == randomIndex3 || randomIndex1 == lastIndex1 || randomIndex2 == lastIndex2 || randomIndex3 == lastIndex3) {
            randomIndex1 = random.nextInt(this.names.size());
            randomIndex2 = random.nextInt(this.names.size());
            randomIndex3 = random.nextInt(this.names.size());
        }
        lastIndex1 = randomIndex1;
        lastIndex2 = randomIndex2;
        lastIndex3 = randomIndex3;
    }

    /**
     * The AdMob result goes to an InterstitialAdCallback built with code 2. On the AppLovin path
     * each call creates a fresh interstitial object with a CustomAdListener built with code 1 and
     * starts loading it.
     */
    public final void loadInterstitialAd() {
        if (googlePlayServicesAvailable && admobAvailable) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getResources().getString(com.LorvoTia.FMK.R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 2));
        } else {
            maxInterstitialAd = new MaxInterstitialAd(getString(com.LorvoTia.FMK.R.string.applovin_interstitial_ad), this);
            maxInterstitialAd.setListener(new CustomAdListener(this, 1));
            maxInterstitialAd.loadAd();
        }
    }

    public final void loadBannerAd() {
        // Only Play Services is checked here; when the AdMob preference is off, adView was never
        // created, so neither inner branch acts.
        if (googlePlayServicesAvailable) {
            // With ads removed, a visible banner container is hidden and nothing is requested.
            if (prefs.getBoolean("remove_ads", false)) {
                if (adView != null && binding.adContainer.getVisibility() == View.VISIBLE) {
                    binding.adContainer.setVisibility(View.GONE);
                }
            } else {
                // A request is made only while the container is not VISIBLE, and the
                // AdEventListener built with code 2 is attached after the request starts.
                if (adView != null && binding.adContainer.getVisibility() != View.VISIBLE) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdEventListener(this, 2));
                }
            }
        } else {
            // Without Play Services the AppLovin banner was already loaded in onCreate, so this
            // path preloads an interstitial instead.
            loadInterstitialAd();
        }
    }

    public final void setupPhotoListeners(final PhotoView photoView) {
        // A new popup is built on every call, and nextRound calls this each round, so the
        // listeners are replaced each time.
        final PhotoPopupLocal photoPopupWindow = new PhotoPopupLocal(this);
        photoPopupWindow.setBackgroundColor(getResources().getColor(com.LorvoTia.FMK.R.color.open_photo));
        if (photoView != null) {
            photoView.setOnLongClickListener(new CustomPhotoLongClickListener(this, photoPopupWindow, photoView));
            // Taps and long presses on the photo are handled by listeners that are given the same
            // popup and photo view; the tap listener is built with code 1.
            photoView.setOnClickListener(new DialogClickListener(this, photoPopupWindow, photoView, 1));
        }
    }

    /**
     * Clears all three choices and greys the nine option icons back to full alpha and scale, ready
     * for a new round.
     */
    public final void resetPhotoFilters() {
        choice1 = 0;
        choice2 = 0;
        choice3 = 0;
        desaturateView(binding.choice1Option1, 1.0f, 1.0f);
        desaturateView(binding.choice1Option2, 1.0f, 1.0f);
        desaturateView(binding.choice1Option3, 1.0f, 1.0f);
        desaturateView(binding.choice2Option1, 1.0f, 1.0f);
        desaturateView(binding.choice2Option2, 1.0f, 1.0f);
        desaturateView(binding.choice2Option3, 1.0f, 1.0f);
        desaturateView(binding.choice3Option1, 1.0f, 1.0f);
        desaturateView(binding.choice3Option2, 1.0f, 1.0f);
        desaturateView(binding.choice3Option3, 1.0f, 1.0f);
    }

    /**
     * The target view picks the slot; a view that is none of the three backgrounds only reaches
     * the final all-loaded check.
     */
    public final void loadPhoto(ImageView imageView, int index) {
        if (imageView == binding.backgroundPhoto1) {
            // Path is <filesDir>/custom_<selectionKey>_<name>.webp; for example, key "women" and
            // name <name> give custom_women_<name>.webp.
            String filename = getFilesDir() + "/custom_" + selectionKey + "_" + names.get(index) + ".webp";
            File file = new File(filename);
            if (file.exists()) {
                // One decoded bitmap feeds both views: a blurred copy goes into the background and
                // the sharp original into the PhotoView.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                binding.progressBarPhoto1Layout.setVisibility(View.INVISIBLE);
                
                Blurry.with(this).radius(25).sampling(3).from(bitmap).into(binding.backgroundPhoto1);
                binding.photoView1.setImageBitmap(bitmap);
                // Set only on success, so onSaveInstanceState and recordVote refer to a photo that
                // is really shown.
                selectedIndex1 = index;
                loadedPhoto1 = true;
            } else {
                 // A missing file skips ahead: a new set is drawn and nextRound shows it, which
                 // counts as another round for the ad schedule.
                 pickRandomPhotos();
                 nextRound();
            }
        } else if (imageView == binding.backgroundPhoto2) {
            String filename = getFilesDir() + "/custom_" + selectionKey + "_" + names.get(index) + ".webp";
            File file = new File(filename);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                binding.progressBarPhoto2Layout.setVisibility(View.INVISIBLE);
                
                Blurry.with(this).radius(25).sampling(3).from(bitmap).into(binding.backgroundPhoto2);
                binding.photoView2.setImageBitmap(bitmap);
                selectedIndex2 = index;
                loadedPhoto2 = true;
            } else {
                 pickRandomPhotos();
                 nextRound();
            }
        } else if (imageView == binding.backgroundPhoto3) {
            String filename = getFilesDir() + "/custom_" + selectionKey + "_" + names.get(index) + ".webp";
            File file = new File(filename);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                binding.progressBarPhoto3Layout.setVisibility(View.INVISIBLE);
                
                Blurry.with(this).radius(25).sampling(3).from(bitmap).into(binding.backgroundPhoto3);
                binding.photoView3.setImageBitmap(bitmap);
                selectedIndex3 = index;
                loadedPhoto3 = true;
            } else {
                 pickRandomPhotos();
                 nextRound();
            }
        }

        // When all three slots are loaded, hasVoted is reset and inputEnabled cleared; nextRound
        // sets inputEnabled back to true before its loads.
        if (loadedPhoto1 && loadedPhoto2 && loadedPhoto3) {
            hasVoted = false;
            inputEnabled = false;
        }
    }

    /**
     * Saturation 0 turns the icon greyscale, and alpha and scale are applied on top; for example,
     * (v, 1.0f, 1.0f) greys without fading or shrinking.
     */
    public final void desaturateView(ImageView v, float alpha, float scale) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);
        v.setColorFilter(new ColorMatrixColorFilter(m));
        v.setAlpha(alpha);
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

    /**
     * Saturation 1 is the identity matrix, so full colour returns while alpha and scale stay as
     * they were last set.
     */
    public final void restoreColor(ImageView v) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(1);
        v.setColorFilter(new ColorMatrixColorFilter(m));
    }

    /**
     * Does nothing until all three choices are set; one call then adds exactly one vote per shown
     * photo.
     */
    public final void recordVote() {
        if (choice1 <= 0 || choice2 <= 0 || choice3 <= 0) return;

        hasVoted = true;

        // 1 adds to the fck tally, 2 to marry, and any other positive value to kill. The label
        // then shows only the chosen category's new total, for example 0 -> 1 shows "1 vote" and 1
        // -> 2 shows "2 votes".
        if (choice1 == 1) {
            fckVotes.set(selectedIndex1, (Integer) fckVotes.get(selectedIndex1) + 1);
            if ((Integer) fckVotes.get(selectedIndex1) == 1) {
                 binding.votesPhoto1.setText(fckVotes.get(selectedIndex1) + " vote");
            } else {
                 binding.votesPhoto1.setText(fckVotes.get(selectedIndex1) + " votes");
            }
        } else if (choice1 == 2) {
            marryVotes.set(selectedIndex1, (Integer) marryVotes.get(selectedIndex1) + 1);
            if ((Integer) marryVotes.get(selectedIndex1) == 1) {
                binding.votesPhoto1.setText(marryVotes.get(selectedIndex1) + " vote");
            } else {
                 binding.votesPhoto1.setText(marryVotes.get(selectedIndex1) + " votes");
            }
        } else {
            killVotes.set(selectedIndex1, (Integer) killVotes.get(selectedIndex1) + 1);
            if ((Integer) killVotes.get(selectedIndex1) == 1) {
                binding.votesPhoto1.setText(killVotes.get(selectedIndex1) + " vote");
            } else {
                binding.votesPhoto1.setText(killVotes.get(selectedIndex1) + " votes");
            }
        }

        if (choice2 == 1) {
            fckVotes.set(selectedIndex2, (Integer) fckVotes.get(selectedIndex2) + 1);
            if ((Integer) fckVotes.get(selectedIndex2) == 1) {
                 binding.votesPhoto2.setText(fckVotes.get(selectedIndex2) + " vote");
            } else {
                 binding.votesPhoto2.setText(fckVotes.get(selectedIndex2) + " votes");
            }
        } else if (choice2 == 2) {
            marryVotes.set(selectedIndex2, (Integer) marryVotes.get(selectedIndex2) + 1);
            if ((Integer) marryVotes.get(selectedIndex2) == 1) {
                binding.votesPhoto2.setText(marryVotes.get(selectedIndex2) + " vote");
            } else {
                 binding.votesPhoto2.setText(marryVotes.get(selectedIndex2) + " votes");
            }
        } else {
            killVotes.set(selectedIndex2, (Integer) killVotes.get(selectedIndex2) + 1);
            if ((Integer) killVotes.get(selectedIndex2) == 1) {
                binding.votesPhoto2.setText(killVotes.get(selectedIndex2) + " vote");
            } else {
                binding.votesPhoto2.setText(killVotes.get(selectedIndex2) + " votes");
            }
        }

        if (choice3 == 1) {
            fckVotes.set(selectedIndex3, (Integer) fckVotes.get(selectedIndex3) + 1);
            if ((Integer) fckVotes.get(selectedIndex3) == 1) {
                binding.votesPhoto3.setText(fckVotes.get(selectedIndex3) + " vote");
            } else {
                binding.votesPhoto3.setText(fckVotes.get(selectedIndex3) + " votes");
            }
        } else if (choice3 == 2) {
            marryVotes.set(selectedIndex3, (Integer) marryVotes.get(selectedIndex3) + 1);
            if ((Integer) marryVotes.get(selectedIndex3) == 1) {
                binding.votesPhoto3.setText(marryVotes.get(selectedIndex3) + " vote");
            } else {
                binding.votesPhoto3.setText(marryVotes.get(selectedIndex3) + " votes");
            }
        } else {
            killVotes.set(selectedIndex3, (Integer) killVotes.get(selectedIndex3) + 1);
            if ((Integer) killVotes.get(selectedIndex3) == 1) {
                binding.votesPhoto3.setText(killVotes.get(selectedIndex3) + " vote");
            } else {
                binding.votesPhoto3.setText(killVotes.get(selectedIndex3) + " votes");
            }
        }

        // The labels were just set above, so each name frame is shown with its count.
        if (binding.votesPhoto1.getText().toString().length() > 0) {
            binding.namePhoto1Frame.setVisibility(View.VISIBLE);
        }
        if (binding.votesPhoto2.getText().toString().length() > 0) {
            binding.namePhoto2Frame.setVisibility(View.VISIBLE);
        }
        if (binding.votesPhoto3.getText().toString().length() > 0) {
            binding.namePhoto3Frame.setVisibility(View.VISIBLE);
        }
        
        adLoadState = 0; // Enable ad loading

        // Only on the first vote of this instance are the maximize icons hidden, when all three
        // were showing, and the "press anywhere" hint shown.
        if (!hintShown) {
            if (binding.maximizePhoto1.getVisibility() == View.VISIBLE && binding.maximizePhoto2.getVisibility() == View.VISIBLE && binding.maximizePhoto3.getVisibility() == View.VISIBLE) {
                binding.maximizePhoto1.setVisibility(View.INVISIBLE);
                binding.maximizePhoto2.setVisibility(View.INVISIBLE);
                binding.maximizePhoto3.setVisibility(View.INVISIBLE);
            }
            
            Snackbar snackbar = Snackbar.make(findViewById(com.LorvoTia.FMK.R.id.constraintLayoutFckMarryKill), getResources().getString(com.LorvoTia.FMK.R.string.press_anywhere), Snackbar.LENGTH_LONG);
            int textColor = getResources().getColor(com.LorvoTia.FMK.R.color.primaryText);
            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
            ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(textColor);
            int backgroundAttr = com.LorvoTia.FMK.R.attr.snackbarBackground;
            // The background comes from the theme attribute snackbarBackground, so it follows the
            // dark or light theme.
            snackbarView.setBackgroundColor(MaterialColors.getColor(snackbarView, backgroundAttr));
            snackbar.show();
            hintShown = true;
        }

        // Writes all four lists back as JSON under the same keys onCreate reads, so tallies
        // survive restarts; apply() saves asynchronously.
        FavoritesJsonWriter jsonWriter = new FavoritesJsonWriter();
        if (selection.equals("Women")) {
            prefs.edit().remove("fck_marry_kill_custom_women")
                        .putString("fck_marry_kill_custom_women", jsonWriter.toJson(names))
                        .remove("fck_marry_kill_custom_women_votes_fck")
                        .putString("fck_marry_kill_custom_women_votes_fck", jsonWriter.toJson(fckVotes))
                        .remove("fck_marry_kill_custom_women_votes_marry")
                        .putString("fck_marry_kill_custom_women_votes_marry", jsonWriter.toJson(marryVotes))
                        .remove("fck_marry_kill_custom_women_votes_kill")
                        .putString("fck_marry_kill_custom_women_votes_kill", jsonWriter.toJson(killVotes))
                        .apply();
        } else {
             prefs.edit().remove("fck_marry_kill_custom_men")
                        .putString("fck_marry_kill_custom_men", jsonWriter.toJson(names))
                        .remove("fck_marry_kill_custom_men_votes_fck")
                        .putString("fck_marry_kill_custom_men_votes_fck", jsonWriter.toJson(fckVotes))
                        .remove("fck_marry_kill_custom_men_votes_marry")
                        .putString("fck_marry_kill_custom_men_votes_marry", jsonWriter.toJson(marryVotes))
                        .remove("fck_marry_kill_custom_men_votes_kill")
                        .putString("fck_marry_kill_custom_men_votes_kill", jsonWriter.toJson(killVotes))
                        .apply();
        }
    }

    /**
     * Shows the pre-drawn set, resets per-round state, advances the ad schedule and draws the next
     * set at the end, which keeps randomIndex one round ahead.
     */
    public final void nextRound() {
        inputEnabled = true;
        loadedPhoto1 = false;
        loadedPhoto2 = false;
        loadedPhoto3 = false;
        binding.namePhoto1Frame.setVisibility(View.INVISIBLE);
        binding.namePhoto2Frame.setVisibility(View.INVISIBLE);
        binding.namePhoto3Frame.setVisibility(View.INVISIBLE);
        // Counted before loading, so a missing photo that re-enters nextRound through loadPhoto
        // adds a further round.
        roundCount++;
        loadPhoto(binding.backgroundPhoto1, randomIndex1);
        loadPhoto(binding.backgroundPhoto2, randomIndex2);
        loadPhoto(binding.backgroundPhoto3, randomIndex3);
        
        // Rebinds the photo listeners with new popups for the new bitmaps.
        setupPhotoListeners(binding.photoView1);
        setupPhotoListeners(binding.photoView2);
        setupPhotoListeners(binding.photoView3);
        
        resetPhotoFilters();

        // The banner is requested at most once per vote: recordVote resets adLoadState to 0 and
        // this sets it to 1.
        if (adLoadState == 0) {
            loadBannerAd();
            adLoadState = 1;
        }

        // Example with adOffset 3: an interstitial is preloaded at round 17 and shown at round 19
        // or the first later round where one is ready.
        if (roundCount == 14 + adOffset) {
            loadInterstitialAd();
        } else if (roundCount >= 16 + adOffset) {
            if (googlePlayServicesAvailable && admobAvailable) {
                // With ads removed nothing happens and roundCount keeps growing, so this branch is
                // re-entered every later round.
                if (prefs.getBoolean("remove_ads", false)) {
                    // Do nothing
                } else if (interstitialAd != null) {
                    interstitialAd.show(this);
                    // After a shown ad the count restarts at 2, so the next preload comes 12 plus
                    // the new offset rounds later.
                    roundCount = 2;
                    adOffset = new Random().nextInt(8);
                } else {
                    // Not loaded yet: a load starts now, and the next round tries to show again
                    // since the count stays at or above the threshold.
                    loadInterstitialAd();
                }
            } else {
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                    // After an AppLovin ad the count restarts at 4, giving 10 plus the new offset
                    // rounds until the next preload.
                    roundCount = 4;
                    adOffset = new Random().nextInt(8);
                } else {
                    // Not ready: the count drops to 14, so with adOffset 0 the show is retried two
                    // rounds later, at 16.
                    roundCount = 14;
                }
                // On the AppLovin path a new interstitial is requested after each show attempt,
                // ready or not.
                loadInterstitialAd();
            }
        }
        // Draws the set the next nextRound call will show, avoiding the set just loaded slot by
        // slot.
        pickRandomPhotos();
    }
}
