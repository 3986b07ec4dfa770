/*
 * Runs a photo knockout bracket in which two photos are shown, the one not picked is dropped, and
 * rounds repeat until a final pick is shown full screen. onCreate reads the selection and
 * contestant count from the intent and loads saved favorites. When online, it starts
 * AuthRetryHelper with this activity as its SignInCallback, and those callbacks lead to error
 * dialogs, a background runnable or a reload. loadPhotos fetches the current pair from Firebase
 * Storage through Glide, and selectPhoto advances the bracket and calls resetSelection, which
 * clears the ready flags and loads the next pair. Banner and interstitial ads come from AdMob when
 * Play Services and the stored availability flag allow it, and from AppLovin otherwise.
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
import android.view.Gravity;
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

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.LorvoTia.FMK.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import preferences.PreferencesHelper;

import json.JsonUtils;

import network.NetworkUtils;

import app.ui.TournamentPopupClickListener;
import app.ui.InterstitialAdCallback;
import app.ui.TournamentLongClickListener;
import app.ui.TournamentClickListener;
import app.ui.TournamentRunnable;
import app.ui.TournamentDialogRunnable;
import app.ui.ErrorDialogTask;
import app.ui.TournamentAdListener;
import app.ui.SignInCallback;
import app.ui.TournamentImageTarget;

import databinding.TournamentBinding;

import auth.AuthRetryHelper;

/**
 * Implements SignInCallback so AuthRetryHelper can report back through onResult, onAccountFound,
 * onMessage and onRetry.
 */
public class ActivityTournament extends AppCompatActivity implements SignInCallback {

    // Constants
    public static final int NONE = 0, DEFAULT_INDEX = NONE, ZERO_INDEX = NONE;

    // Photos
    public PhotoPopupTournament popup;
    /**
     * Set to null in onDestroy so the bitmaps are not held after the activity goes away.
     */
    public Bitmap photoBitmap1, photoBitmap2;

    // Firebase
    public StorageReference storage;

    /**
     * Compared with the index passed to selectPhoto to tell whether the first or second side was
     * chosen; that same index reads photoIds and photoNames.
     */
    public int firstPhotoIndex, secondPhotoIndex;

    // Binding
    public TournamentBinding binding;

    public String leftName, rightName, photoPath;

    public int retryCount = 0;

    // Others
    public int adAttempts, loadAttempt = 1;

    /**
     * Read from the availability_admob preference in onCreate; together with googlePlayServices it
     * picks AdMob over AppLovin wherever ads are created, resumed, paused or destroyed.
     */
    public boolean admobAvailable = true;

    // Flags
    public boolean googlePlayServices, refreshing = false, selecting = false, photosLoaded = false, photosReady = false;

    // Collections
    public ArrayList<Integer> bracketPositions, photoIds;
    /**
     * favorites holds photo ids as strings, loaded from a JSON array stored under favorites_ plus
     * selectionKey; the popups receive this list and the same key.
     */
    public ArrayList<String> photoNames, favorites;

    /**
     * Time of the last accepted menu tap, from SystemClock.elapsedRealtime, used for the 600 ms
     * debounce.
     */
    public long lastClickTime = 0L;
    /**
     * Bracket entries for the pair on screen; loadPhoto requests file number position + 1 for
     * each.
     */
    public int currentPosition1, currentPosition2;

    // Round tracking
    public int roundNumber = 1, matchCount = 8;

    // Strings
    public String selection = "Females", selectionKey = "females";

    // AdMob
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;

    // Preferences
    public SharedPreferences prefs;

    // AppLovin
    public MaxAdView maxBannerView;
    public MaxInterstitialAd maxInterstitialAd;

    // Handlers and Runnable
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Run directly in onResume and removed from mainHandler in onPause, so it does not stay queued
     * while the screen is paused.
     */
    public final i_2 refreshTask = new i_2(this, 18);

    /**
     * Both are bound to the main looper in onCreate and set to null in onDestroy after their NONE
     * messages are removed.
     */
    public Handler photoHandler, adHandler;

    public ActivityTournament() {
        super();
    }

    @Override
    public final void onResult(boolean offline) {
        // Callbacks are ignored once the activity is finishing, so no dialog or reload starts on a
        // closing screen.
        if (!isFinishing()) {
            // offline true goes through reportError, while false shows the server-problem dialog;
            // both pass jsonParse as the context.
            if (offline) {
                reportError("jsonParse");
            } else {
                showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
            }
        }

    }

    @Override
    public final void onAccountFound(String selectionName, String dataUrl) {
        // The dialog runnable in mode 0 runs on a new thread with dataUrl, which keeps that work
        // off the main thread.
        if (!isFinishing()) {
            (new Thread(new TournamentDialogRunnable(this, dataUrl, 0))).start();
        }
    }

    @Override
    public final void onMessage(String favoriteId, String photoUrl) {
    }

    @Override
    public final void onRetry() {
        if (!isFinishing()) {
            // A retry reloads the current pair through resetSelection.
            resetSelection();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String stringExtra;
        LayoutTransition layoutTransition;
        prefs = PreferencesHelper.getPreferences(this);
        // The theme must be set before super.onCreate so that views inflated afterwards use it;
        // dark is the default when the preference is absent.
        setTheme(prefs.getBoolean("dark_theme", true) ? R.style.DarkTheme : R.style.LightTheme);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_tournament, null, false);
        // Look up every view the layout must contain
        ConstraintLayout adsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintLayoutAds);
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frameLayoutAdContainerView);
        FrameLayout adContainerAppLovin = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frameLayoutAdContainerViewAppLovin);
        ImageView backgroundPhoto1 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewBackgroundPhoto_1);
        ImageView backgroundPhoto2 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewBackgroundPhoto_2);
        ImageView customProgressBar1 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewCustomProgressBarPhoto_1);
        ImageView customProgressBar2 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewCustomProgressBarPhoto_2);
        ImageView photo1 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewPhoto_1);
        ImageView photo2 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewPhoto_2);
        ImageView refreshImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewRefresh);
        LinearLayout centerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayoutTournamentCenter);
        ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBarPhoto_1);
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBarPhoto_2);
        RCRelativeLayout photoLayout1 = (RCRelativeLayout) ViewBindings.findChildViewById(root, R.id.rcRelativeLayoutPhoto_1);
        RCRelativeLayout photoLayout2 = (RCRelativeLayout) ViewBindings.findChildViewById(root, R.id.rcRelativeLayoutPhoto_2);
        RelativeLayout progressBarLayout1 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.relativeLayoutProgressBarPhoto_1);
        RelativeLayout progressBarLayout2 = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.relativeLayoutProgressBarPhoto_2);
        TextView nameText1 = (TextView) ViewBindings.findChildViewById(root, R.id.textViewNamePhoto_1);
        TextView nameText2 = (TextView) ViewBindings.findChildViewById(root, R.id.textViewNamePhoto_2);
        TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.textViewText);
        // Holds the first missing view id in the order checked below; 0 means every view was
        // found.
        int missingId = 0;
        if (adsLayout == null) {
            missingId = R.id.constraintLayoutAds;
        } else if (adContainer == null) {
            missingId = R.id.frameLayoutAdContainerView;
        } else if (adContainerAppLovin == null) {
            missingId = R.id.frameLayoutAdContainerViewAppLovin;
        } else if (backgroundPhoto1 == null) {
            missingId = R.id.imageViewBackgroundPhoto_1;
        } else if (backgroundPhoto2 == null) {
            missingId = R.id.imageViewBackgroundPhoto_2;
        } else if (customProgressBar1 == null) {
            missingId = R.id.imageViewCustomProgressBarPhoto_1;
        } else if (customProgressBar2 == null) {
            missingId = R.id.imageViewCustomProgressBarPhoto_2;
        } else if (photo1 == null) {
            missingId = R.id.imageViewPhoto_1;
        } else if (photo2 == null) {
            missingId = R.id.imageViewPhoto_2;
        } else if (refreshImage == null) {
            missingId = R.id.imageViewRefresh;
        } else if (centerLayout == null) {
            missingId = R.id.linearLayoutTournamentCenter;
        } else if (progressBar1 == null) {
            missingId = R.id.progressBarPhoto_1;
        } else if (progressBar2 == null) {
            missingId = R.id.progressBarPhoto_2;
        } else if (photoLayout1 == null) {
            missingId = R.id.rcRelativeLayoutPhoto_1;
        } else if (photoLayout2 == null) {
            missingId = R.id.rcRelativeLayoutPhoto_2;
        } else if (progressBarLayout1 == null) {
            missingId = R.id.relativeLayoutProgressBarPhoto_1;
        } else if (progressBarLayout2 == null) {
            missingId = R.id.relativeLayoutProgressBarPhoto_2;
        } else if (nameText1 == null) {
            missingId = R.id.textViewNamePhoto_1;
        } else if (nameText2 == null) {
            missingId = R.id.textViewNamePhoto_2;
        } else if (text == null) {
            missingId = R.id.textViewText;
        }
        // Fails fast with the resource name of the missing view instead of leaving a null inside
        // the binding.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new TournamentBinding(rootLayout, adContainer, adContainerAppLovin, backgroundPhoto1, backgroundPhoto2,
                customProgressBar1, customProgressBar2, photo1, photo2, refreshImage, progressBar1, progressBar2,
                photoLayout1, photoLayout2, progressBarLayout1, progressBarLayout2, nameText1, nameText2, text);
        setContentView(rootLayout);
        Intent intent = getIntent();
        stringExtra = intent.getStringExtra("Selection");
        selection = stringExtra;
        // Without the extra, selectionKey keeps its default of females.
        if (stringExtra != null) {
            selectionKey = stringExtra.toLowerCase();
        }
        storage = FirebaseStorage.a().c();
        photoPath = JsonUtils.join(new StringBuilder(), this.selection, "/Photos/");
        // The bracket starts with half as many matches as contestants: the default of 32 gives 16
        // matches, and 8 contestants give 4.
        matchCount = intent.getIntExtra("Individuals", 32) / 2;
        googlePlayServices = intent.getBooleanExtra("GooglePlayServices", true);
        admobAvailable = prefs.getBoolean("availability_admob", true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }
        favorites = new ArrayList();
        String favoritesJson = prefs.getString("favorites_" + selectionKey, null);
        if (favoritesJson != null) {
            // Saved favorites are added to the fresh list; with no saved value the list stays
            // empty.
            String[] savedFavorites = (String[]) JsonUtils.fromJson(String[].class, favoritesJson);

            favorites.addAll(Arrays.asList(savedFavorites));
        }

        photoHandler = new Handler(Looper.getMainLooper());
        adHandler = new Handler(Looper.getMainLooper());
        photoIds = new ArrayList();
        photoNames = new ArrayList();
        binding.rcRelativeLayoutPhoto1.setOnLongClickListener(new TournamentLongClickListener(this, 0));
        binding.rcRelativeLayoutPhoto2.setOnLongClickListener(new TournamentLongClickListener(this, 1));
        binding.rcRelativeLayoutPhoto1.setOnClickListener(new TournamentClickListener(this, 0));
        binding.rcRelativeLayoutPhoto2.setOnClickListener(new TournamentClickListener(this, 1));
        // An animator scale below 0.1 means system animations are effectively off, so the static
        // custom image replaces the animated ProgressBar on both sides; otherwise the ProgressBar
        // is shown.
        if ((double) Settings.Global.getFloat(getContentResolver(), "animator_duration_scale", 1.0F) < 0.1D) {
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

        layoutTransition = new LayoutTransition();
        // Only the disappearing animation is turned off, so views that appear in either photo
        // layout animate while removals happen at once; both layouts share this one transition.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        binding.rcRelativeLayoutPhoto1.setLayoutTransition(layoutTransition);
        binding.rcRelativeLayoutPhoto2.setLayoutTransition(layoutTransition);
        // Without a connection no sign-in starts, and the jsonParse error path is reported
        // immediately.
        if (NetworkUtils.isConnected(this)) {
            (new AuthRetryHelper(this, this, selection)).start();
        } else {
            reportError("jsonParse");
        }

        // The AdMob banner is sized by FindAdSize to the screen width; the early return keeps the
        // AppLovin banner from also being created.
        if (googlePlayServices && admobAvailable) {
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.admob_tournament_ad));
            bannerAdView.setAdSize(FindAdSize.getAdSize(this));
            binding.adContainer.addView(bannerAdView);
            return;
        }
        maxBannerView = new MaxAdView(getString(R.string.applovin_tournament_ad), this);
        maxBannerView.setListener(new TournamentAdListener(this, 0));
        // The AppLovin banner fills the width and takes its height from the banner_height
        // dimension.
        maxBannerView.setLayoutParams( new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
        binding.bannerLayout.addView(maxBannerView);
        maxBannerView.loadAd();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same condition as in onCreate, so only the banner that was created is resumed.
        if (googlePlayServices && admobAvailable) {
            BaseAdView adView = bannerAdView;
            if (adView != null) {
                adView.resume();
            }
        }

        // refreshTask runs synchronously here each time the activity comes to the foreground.
        refreshTask.run();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = mainHandler;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }

        if (googlePlayServices && admobAvailable) {
            BaseAdView adView = bannerAdView;
            if (adView != null) {
                adView.pause();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // removeMessages drops only queued messages whose what code is NONE (0); the catch
            // lets the rest of the cleanup continue if this throws.
            photoHandler.removeMessages(NONE);
            adHandler.removeMessages(NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        photoHandler = null;
        adHandler = null;
        PhotoPopupTournament currentPopup = popup;
        // A popup still on screen is dismissed so its window does not outlive the activity.
        if (currentPopup != null && currentPopup.popupWindow != null && currentPopup.popupWindow.isShowing()) {
            currentPopup.popupWindow.dismiss();
        }

        photoBitmap1 = null;
        photoBitmap2 = null;
        prefs = null;
        // Ad objects are torn down for whichever provider the shared condition selected in
        // onCreate.
        if (googlePlayServices && admobAvailable) {
            BaseAdView adView = bannerAdView;
            if (adView != null) {
                adView.destroy();
            }

            interstitialAd = null;
        } else {
            MaxAdView maxAdView = maxBannerView;
            if (maxAdView != null) {
                maxAdView.destroy();
            }

            MaxInterstitialAd maxAd = maxInterstitialAd;
            if (maxAd != null) {
                maxAd.destroy();
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tournament, menu);
        MenuItem item = menu.findItem(R.id.menuItemRemoveAds);
        // Without Play Services the remove-ads entry is hidden.
        if (!googlePlayServices) {
            item.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Taps within 600 ms of the last accepted one are ignored; for example, a tap 400 ms after
        // the previous one is dropped and does not update lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
            return false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            if (menuItem.getItemId() == R.id.menuItemRemoveAds) {
                startActivity(new Intent(this, ActivityRemoveAds.class));
            } else {
                // Any other item, including the home button enabled in onCreate, closes the
                // activity.
                finish();
            }

            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Reloads both sides of the current match: postRefresh queues TournamentRunnable mode 2 on the
     * main thread before each photo load starts; offline it reports refreshContinue instead.
     */
    public final void loadPhotos() {
        if (NetworkUtils.isConnected(this)) {
            postRefresh();
            loadPhoto(binding.imageViewBackgroundPhoto1, this.currentPosition1);
            loadPhoto(binding.imageViewBackgroundPhoto2, this.currentPosition2);
        } else {
            reportError("refreshContinue");
        }

    }

    public final void postRefresh() {
        (new Handler(Looper.getMainLooper())).post(new TournamentRunnable(this, 2));
    }

    /**
     * Requests photoPath followed by position + 1 and .webp, so the zero-based bracket position 4
     * loads file 5.webp; TournamentImageTarget receives the result together with the target view
     * and position.
     */
    public final void loadPhoto(ImageView imageView, int position) {
        try {
            // No load starts once the activity is finishing.
            if (!isFinishing()) {
                Glide.with(this)
                        .load(storage.a(photoPath + (position + 1) + ".webp"))
                        .into(new TournamentImageTarget(this, imageView, position));
            }
        } catch (Exception e) {
            // A failure to start the load posts TournamentRunnable mode 1 on the main thread.
            e.printStackTrace();
            (new Handler(Looper.getMainLooper())).post(new TournamentRunnable(this, 1));
        }

    }

    /**
     * Advances the bracket for the chosen side, and ignores choices while one is in progress or
     * until both ready flags are set. bracketPositions holds the current round's entrants in
     * pairs, and match r (counting from 1) uses indices 2r-2 and 2r-1. The entry of the side not
     * chosen is set to -1.
     */
    public final void selectPhoto(final ImageView imageView, final int index) {
        if (!selecting && photosLoaded && photosReady) {
            selecting = true;
            // side is 1 when the first photo was chosen, so the eliminated entry is 2r-1, the
            // second slot; choosing the second photo gives side 2 and eliminates index 2r-2.
            int side = index == firstPhotoIndex ? 1 : 2;
            // More matches remain in this round, so the loser is marked, the next pair is read and
            // the photos reload. Example: with r = 3 and the first photo chosen, index 5 becomes
            // -1, then positions 6 and 7 are shown.
            if (roundNumber < matchCount) {
                bracketPositions.set(roundNumber * 2 - side, -1);
                int nextRound = roundNumber + 1;
                roundNumber = nextRound;
                currentPosition1 = bracketPositions.get(nextRound * 2 - 2);
                currentPosition2 = bracketPositions.get(roundNumber * 2 - 1);
                resetSelection();
            } else if (matchCount == 1) {
                popup = new PhotoPopupTournament(this);
                popup.setPhotoFavorite(favorites.size() > 0 && favorites.contains(String.valueOf(photoIds.get(index))));
                popup.setSelection("favorites_" + selectionKey);
                popup.setListFavoritesPositions(favorites);
                popup.setFavoritesPosition(String.valueOf(photoIds.get(index)));
                popup.setFavoritesName(photoNames.get(index));
                popup.inflatePopup(imageView.getDrawable());
                // Both sizes are MATCH_PARENT, so the popup covers the whole
                // window.
                popup.popupWindow = new PopupWindow(popup.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popup.popupWindow.showAtLocation(popup.popupView, Gravity.NO_GRAVITY, 0, 0);
                popup.favoriteImage.setOnClickListener(new TournamentPopupClickListener(popup, 1));
                (new Handler(Looper.getMainLooper())).postDelayed(new TournamentRunnable(this, 0), 200L);
            } else {
                // Last match of a round with more rounds to come: after the loser is marked, every
                // -1 is removed, leaving matchCount winners, and matchCount halves. Example: 8
                // entries in 4 matches leave 4 entries, and the next round has 2 matches.
                bracketPositions.set(roundNumber * 2 - side, -1);
                Iterator iterator = bracketPositions.iterator();

                while (iterator.hasNext()) {
                    int position = (Integer) iterator.next();
                    if (position == -1) {
                        iterator.remove();
                    }
                }

                roundNumber = 1;
                matchCount /= 2;
                currentPosition1 = bracketPositions.get(0);
                currentPosition2 = bracketPositions.get(1);
                // Going into the final, two entries remain and the latest winner sits at index 1;
                // if it was chosen on the second side, the swap makes it currentPosition1.
                if (index == secondPhotoIndex && matchCount == 1) {
                    currentPosition1 = bracketPositions.get(1);
                    currentPosition2 = bracketPositions.get(0);
                }

                resetSelection();
            }
        }

    }

    /**
     * Opens the full-view photo popup for the given index without touching the bracket; a tap on
     * the photo closes it, and its favorite state and name come from photoIds and photoNames at
     * that index.
     */
    public final void showPhotoPopup(final ImageView imageView, int position) {
        PhotoPopup photoPopup = new PhotoPopup(this);
        photoPopup.setBackgroundColor(this.getResources().getColor(R.color.open_photo));
        photoPopup.setPhotoOnClickClose(true);
        photoPopup.setPhotoFavorite(favorites.size() > 0 && favorites.contains(String.valueOf(photoIds.get(position))));
        photoPopup.setSelection("favorites_" + selectionKey);
        photoPopup.setListFavoritesPositions(favorites);
        photoPopup.setFavoritesPosition(String.valueOf(photoIds.get(position)));
        photoPopup.setFavoritesName(photoNames.get(position));
        photoPopup.setPhotoDrawable(imageView.getDrawable());
        photoPopup.showPopup();
    }

    /**
     * Clearing both ready flags makes selectPhoto ignore choices until the next pair reports
     * ready; refreshing is also cleared before loadPhotos runs.
     */
    public final void resetSelection() {
        photosLoaded = false;
        photosReady = false;
        if (refreshing) {
            refreshing = false;
        }

        loadPhotos();
    }

    /**
     * Loads an interstitial from the provider chosen by the same condition as the banner: AdMob
     * reports through InterstitialAdCallback mode 4, and AppLovin through TournamentAdListener
     * mode 1.
     */
    public final void loadInterstitialAd() {
        if (googlePlayServices && admobAvailable) {
            String adUnitId = getResources().getString(R.string.admob_interstitial_ad);
            AdRequest request = (new AdRequest.Builder()).build();
            InterstitialAd.load(this, adUnitId, request, new InterstitialAdCallback(this, 4));
        } else {
            maxInterstitialAd = new MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            maxInterstitialAd.setListener(new TournamentAdListener(this, 1));
            maxInterstitialAd.loadAd();
        }

    }

    /**
     * Both dialog helpers post to the main looper, so they can be called from a background thread.
     */
    public final void showErrorDialog(int titleResId, int messageResId, String context) {
        new Handler(Looper.getMainLooper()).post(new ErrorDialogTask(this, titleResId, messageResId, context, 1));
    }

    /**
     * Posts TournamentDialogRunnable in mode 1 with the error context; this class passes jsonParse
     * or refreshContinue.
     */
    public final void reportError(String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new TournamentDialogRunnable(this, errorMessage, 1));
    }
}
