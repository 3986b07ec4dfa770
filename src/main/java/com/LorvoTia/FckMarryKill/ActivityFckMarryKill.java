/*
 * Runs one screen of the three-photo Fck/Marry/Kill game. It picks three photo indices with
 * distinct names, loads their images from Firebase Storage with Glide, collects one action per
 * photo, and then shows each photo's name and vote percentage. Photo data arrives through the
 * loader tasks and SignInCallback methods started from onCreate. Each refreshPhotos shows the trio
 * picked by the previous choosePhotos call, then picks and preloads the next trio. Loaded totals
 * (fckCounts and siblings) drive the percentages and the Top 10 lists, while this session's
 * additions (fckVotes and siblings) are uploaded from onPause. Banners and interstitials come from
 * AdMob when Play services and the availability preference allow it, and from AppLovin otherwise,
 * with a refresh counter timing the interstitials.
 */
package com.LorvoTia.FckMarryKill;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.LorvoTia.FMK.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import preferences.PreferencesHelper;

import json.JsonUtils;

import network.NetworkUtils;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.color.MaterialColors;

import app.ui.AdEventListener;
import app.ui.ErrorDialogTask;
import app.ui.FckMarryKillAdListener;
import app.ui.FckMarryKillClickListener;
import app.ui.FckMarryKillLoader;
import app.ui.PhotoTarget;
import app.ui.InterstitialAdCallback;
import app.ui.ListIndexComparator;
import app.ui.NetworkActionTask;
import app.ui.PhotoClickListener;
import app.ui.FckMarryKillPhotoLongClickListener;
import app.ui.ResultsUploader;
import app.ui.ScoreAnimatorUpdater;
import app.ui.SignInCallback;

import databinding.ActivityFckMarryKillBinding;

import auth.AuthRetryHelper;

/**
 * Passed to the AuthRetryHelper started in onCreate as its SignInCallback. The four callback
 * methods at the end start the network task, show error dialogs or refresh the photos.
 */
public class ActivityFckMarryKill extends AppCompatActivity implements SignInCallback
{
	/**
	 * Start value for the index loops in applyPermutation and buildTop10Lists.
	 */
	public static final int ZERO_INDEX = 0;

	/**
	 * Main-looper handler; onPause removes refreshRunnable from it, so any pending post of that
	 * runnable is dropped while the screen is paused.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Run directly in every onResume and unposted from mainHandler in onPause.
	 */
	public final i_2 refreshRunnable = new i_2(this, 14);

	/**
	 * Indices of the next trio, written by choosePhotos and read by preloadPhotos and the
	 * following refreshPhotos; choosePhotos keeps them between 0 and pickLimit - 1.
	 */
	public int firstIndex;
	public int secondIndex;
	public int thirdIndex;
	/**
	 * Last trio chosen; a new pick may not reuse an index at the same position, and because these
	 * start at 0, index 0 can't appear in any position of the first pick.
	 */
	public int previousFirst = 0;
	public int previousSecond = 0;
	public int previousThird = 0;
	/**
	 * Trio now on screen, copied from firstIndex and siblings in refreshPhotos before choosePhotos
	 * overwrites those; updateVotes indexes the vote lists with these.
	 */
	public int firstSelected;
	public int secondSelected;
	public int thirdSelected;
	/**
	 * Exclusive bound of the random increment in updateVotes, so each choice adds 1 to 5 votes
	 * with the default.
	 */
	public int voteBound = 5;
	/**
	 * Exclusive bound on photo indices in choosePhotos, whose loops can only finish once at least
	 * three indices below it carry distinct names.
	 */
	public int pickLimit = 1;
	public int loadCount = 0;

	public Intent launchIntent;
	public ActivityFckMarryKillBinding views;

	/**
	 * Category from the launch intent, for example Females; it prefixes the storage folder, intent
	 * extras and the upload. selectionKey is its lower-case form and keys the preferences, such as
	 * females_1 and favorites_females.
	 */
	public String selection = "Females";
	public String photoFolder;
	public String selectionKey = "females";
	/**
	 * Counted refreshes since the last upload; onPause uploads only at 2 or more and then resets
	 * it to 0.
	 */
	public int refreshCount = 0;
	/**
	 * Refreshes since the last interstitial, compared in refreshPhotos against 12 and 14 plus
	 * nextAdThreshold.
	 */
	public int interstitialCounter = 0;
	/**
	 * Random offset from 0 to 7, so interstitials don't come at a fixed refresh count.
	 */
	public int nextAdThreshold;
	public int adCounter;
	/**
	 * Used as a flag: 0 makes the next refreshPhotos call loadBanner and set it to 1, and
	 * updateVotes sets it back to 0, so the banner is requested once per answered round.
	 */
	public int bannerLoaded = 0;
	/**
	 * Chosen action per photo: 0 none, 1 fck, 2 marry, any other positive value kill; updateVotes
	 * acts only when all three are above 0, and desaturateAll resets them.
	 */
	public int photo1Choice = 0;
	public int photo2Choice = 0;
	public int photo3Choice = 0;
	/**
	 * Set once the press-anywhere hint has appeared; it isn't stored, so a new instance shows the
	 * hint again.
	 */
	public boolean hintShown = false;
	/**
	 * While true, handleShuffle ignores requests; refreshPhotos sets it at its start.
	 */
	public boolean locked = true;
	/**
	 * elapsedRealtime of the last accepted menu click, used for the one-second debounce.
	 */
	public long lastClickTime = 0;

	/**
	 * Loaded vote totals per photo index; they give the percentages and the Top 10 lists, and they
	 * are passed to the favorites screen.
	 */
	public ArrayList<Integer> fckCounts, marryCounts, killCounts;
	/**
	 * This session's votes per photo index, uploaded in onPause; updateVotes uses set, so each
	 * list must already hold an entry for every index it is given.
	 */
	public ArrayList<Integer> fckVotes, marryVotes, killVotes;
	/**
	 * ids holds one value per photo index, and buildTop10Lists reorders it into the position
	 * lists; the TopVotes lists hold the ten matching totals per action.
	 */
	public ArrayList<Integer> ids, fckTopVotes, marryTopVotes, killTopVotes;
	/**
	 * Top 10 ids per action, taken from the end of the sorted copies in buildTop10Lists and sent
	 * to the Top 10 screen.
	 */
	public ArrayList<Integer> fckPositions, marryPositions, killPositions;
	/**
	 * One name per photo index; choosePhotos rejects any trio that repeats a name, and the fck,
	 * marry and kill variants are the Top 10 names per action.
	 */
	public ArrayList<String> names, fckNames, marryNames, killNames;
	/**
	 * Rebuilt from preferences in every onResume and sent to the favorites screen.
	 */
	public ArrayList<String> favorites;

	public FirebaseAnalytics analytics;
	public SharedPreferences prefs;
	public StorageReference storageRef;
	public AdView adView;
	public InterstitialAd interstitialAd;
	public MaxAdView maxAdView;
	public MaxInterstitialAd maxInterstitialAd;

	/**
	 * AdMob is used only when this launch extra and the availability preference are both true;
	 * onCreate, onDestroy, onPause and onResume all test the same pair.
	 */
	public boolean googlePlayServices;
	public boolean admobAvailable = true;
	/**
	 * When true, the next refreshPhotos doesn't count toward refreshCount or interstitialCounter,
	 * and it clears the flag.
	 */
	public boolean skipRefresh = false;
	public boolean resultsShown = false;

	/**
	 * Set by buildTop10Lists; until then openTop10 only shows a toast. openFavorites checks
	 * favoritesReady in the same way before touching favorites.
	 */
	public boolean top10Ready = false;
	public Boolean favoritesReady = false;
	/**
	 * Cleared by refreshPhotos before new images are requested for the three slots.
	 */
	public boolean photo1Loaded = false;
	public boolean photo2Loaded = false;
	public boolean photo3Loaded = false;

	/**
	 * Finds a required child view of the inflated layout and throws if it's missing.
	 */
	private static View findRequiredView(View root, int id)
	{
		View found = ViewBindings.findChildViewById(root, id);
		if (found == null)
		{
			// getResourceName gives the full package, type and entry name, so the message names
			// exactly which view the layout lacks.
			String resourceName = root.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		return found;
	}

	/**
	 * Builds the view binding, reads the launch extras, starts loading the photo data and creates
	 * the banner for the chosen ad network, in that order.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// The theme has to be set before super.onCreate and inflation, or the views get the
		// manifest theme; the preference defaults to dark.
		prefs = PreferencesHelper.getPreferences(this);
		boolean darkTheme = prefs.getBoolean("dark_theme", true);
		setTheme(darkTheme
				? R.style.DarkTheme
				: R.style.LightTheme);
		super.onCreate(savedInstanceState);

		// Inflated without a parent; setContentView attaches the root afterwards.
		View root = getLayoutInflater().inflate(R.layout.activity_fck_marry_kill, null, false);
		// Some containers are looked up only so a layout that lacks them fails here; their results
		// aren't kept.
		findRequiredView(root, R.id.constraintLayoutActionsPhoto_1);
		findRequiredView(root, R.id.constraintLayoutActionsPhoto_2);
		findRequiredView(root, R.id.constraintLayoutActionsPhoto_3);
		findRequiredView(root, R.id.constraintLayoutAds);
		// The root itself must be a ConstraintLayout, or this cast throws.
		ConstraintLayout rootLayout = (ConstraintLayout) root;
		findRequiredView(root, R.id.constraintLayoutPhoto_1);
		findRequiredView(root, R.id.constraintLayoutPhoto_2);
		findRequiredView(root, R.id.constraintLayoutPhoto_3);
		FrameLayout adContainer = (FrameLayout) findRequiredView(root, R.id.frameLayoutAdContainerView);
		FrameLayout adContainerAppLovin = (FrameLayout) findRequiredView(root, R.id.frameLayoutAdContainerViewAppLovin);
		ImageView backgroundPhoto1 = (ImageView) findRequiredView(root, R.id.imageViewBackgroundPhoto_1);
		ImageView backgroundPhoto2 = (ImageView) findRequiredView(root, R.id.imageViewBackgroundPhoto_2);
		ImageView backgroundPhoto3 = (ImageView) findRequiredView(root, R.id.imageViewBackgroundPhoto_3);
		ImageView customProgressBar = (ImageView) findRequiredView(root, R.id.imageViewCustomProgressBar);
		ImageView customProgressBarPhoto1 = (ImageView) findRequiredView(root, R.id.imageViewCustomProgressBarPhoto_1);
		ImageView customProgressBarPhoto2 = (ImageView) findRequiredView(root, R.id.imageViewCustomProgressBarPhoto_2);
		ImageView customProgressBarPhoto3 = (ImageView) findRequiredView(root, R.id.imageViewCustomProgressBarPhoto_3);
		ImageView fckPhoto1 = (ImageView) findRequiredView(root, R.id.imageViewFckPhoto_1);
		ImageView fckPhoto2 = (ImageView) findRequiredView(root, R.id.imageViewFckPhoto_2);
		ImageView fckPhoto3 = (ImageView) findRequiredView(root, R.id.imageViewFckPhoto_3);
		ImageView killPhoto1 = (ImageView) findRequiredView(root, R.id.imageViewKillPhoto_1);
		ImageView killPhoto2 = (ImageView) findRequiredView(root, R.id.imageViewKillPhoto_2);
		ImageView killPhoto3 = (ImageView) findRequiredView(root, R.id.imageViewKillPhoto_3);
		ImageView marryPhoto1 = (ImageView) findRequiredView(root, R.id.imageViewMarryPhoto_1);
		ImageView marryPhoto2 = (ImageView) findRequiredView(root, R.id.imageViewMarryPhoto_2);
		ImageView marryPhoto3 = (ImageView) findRequiredView(root, R.id.imageViewMarryPhoto_3);
		ImageView maximizePhoto1 = (ImageView) findRequiredView(root, R.id.imageViewMaximizePhoto_1);
		ImageView maximizePhoto2 = (ImageView) findRequiredView(root, R.id.imageViewMaximizePhoto_2);
		ImageView maximizePhoto3 = (ImageView) findRequiredView(root, R.id.imageViewMaximizePhoto_3);
		ImageView refresh1 = (ImageView) findRequiredView(root, R.id.imageViewRefresh_1);
		ImageView refresh2 = (ImageView) findRequiredView(root, R.id.imageViewRefresh_2);
		ImageView refresh3 = (ImageView) findRequiredView(root, R.id.imageViewRefresh_3);
		LinearLayout namePhoto1 = (LinearLayout) findRequiredView(root, R.id.linearLayoutNamePhoto_1);
		LinearLayout namePhoto2 = (LinearLayout) findRequiredView(root, R.id.linearLayoutNamePhoto_2);
		LinearLayout namePhoto3 = (LinearLayout) findRequiredView(root, R.id.linearLayoutNamePhoto_3);
		PhotoView photo1 = (PhotoView) findRequiredView(root, R.id.photoViewPhoto_1);
		PhotoView photo2 = (PhotoView) findRequiredView(root, R.id.photoViewPhoto_2);
		PhotoView photo3 = (PhotoView) findRequiredView(root, R.id.photoViewPhoto_3);
		ProgressBar progressBar = (ProgressBar) findRequiredView(root, R.id.progressBar);
		ProgressBar progressBarPhoto1 = (ProgressBar) findRequiredView(root, R.id.progressBarPhoto_1);
		ProgressBar progressBarPhoto2 = (ProgressBar) findRequiredView(root, R.id.progressBarPhoto_2);
		ProgressBar progressBarPhoto3 = (ProgressBar) findRequiredView(root, R.id.progressBarPhoto_3);
		RCRelativeLayout rcPhoto1 = (RCRelativeLayout) findRequiredView(root, R.id.rcRelativeLayoutPhoto_1);
		RCRelativeLayout rcPhoto2 = (RCRelativeLayout) findRequiredView(root, R.id.rcRelativeLayoutPhoto_2);
		RCRelativeLayout rcPhoto3 = (RCRelativeLayout) findRequiredView(root, R.id.rcRelativeLayoutPhoto_3);
		RelativeLayout progressBarLayout = (RelativeLayout) findRequiredView(root, R.id.relativeLayoutProgressBar);
		RelativeLayout progressBarLayoutPhoto1 = (RelativeLayout) findRequiredView(root, R.id.relativeLayoutProgressBarPhoto_1);
		RelativeLayout progressBarLayoutPhoto2 = (RelativeLayout) findRequiredView(root, R.id.relativeLayoutProgressBarPhoto_2);
		RelativeLayout progressBarLayoutPhoto3 = (RelativeLayout) findRequiredView(root, R.id.relativeLayoutProgressBarPhoto_3);
		TextView nameText1 = (TextView) findRequiredView(root, R.id.textViewNamePhoto_1);
		TextView nameText2 = (TextView) findRequiredView(root, R.id.textViewNamePhoto_2);
		TextView nameText3 = (TextView) findRequiredView(root, R.id.textViewNamePhoto_3);
		TextView percentage1 = (TextView) findRequiredView(root, R.id.textViewPercentagePhoto_1);
		TextView percentage2 = (TextView) findRequiredView(root, R.id.textViewPercentagePhoto_2);
		TextView percentage3 = (TextView) findRequiredView(root, R.id.textViewPercentagePhoto_3);

		// The binding takes every view in this fixed order; swapping two arguments of the same
		// type would still compile but bind the wrong views.
		views = new ActivityFckMarryKillBinding(rootLayout, adContainer, adContainerAppLovin, backgroundPhoto1,
				backgroundPhoto2, backgroundPhoto3, customProgressBar, customProgressBarPhoto1, customProgressBarPhoto2,
				customProgressBarPhoto3, fckPhoto1, fckPhoto2, fckPhoto3, killPhoto1,
				killPhoto2, killPhoto3, marryPhoto1, marryPhoto2, marryPhoto3,
				maximizePhoto1, maximizePhoto2, maximizePhoto3, refresh1, refresh2,
				refresh3, namePhoto1, namePhoto2, namePhoto3,
				photo1, photo2, photo3, progressBar, progressBarPhoto1, progressBarPhoto2,
				progressBarPhoto3, rcPhoto1, rcPhoto2, rcPhoto3,
				progressBarLayout, progressBarLayoutPhoto1, progressBarLayoutPhoto2, progressBarLayoutPhoto3,
				nameText1, nameText2, nameText3, percentage1, percentage2,
				percentage3);
		setContentView(rootLayout);

		launchIntent = getIntent();
		// getStringExtra returns null when the extra is missing, and selectionKey then keeps its
		// default.
		selection = launchIntent.getStringExtra("Selection");
		if(selection != null) selectionKey = selection.toLowerCase();
		storageRef = FirebaseStorage.a().c();
		// For example, Females gives Females/Photos/, to which loadPhotoInto and preloadPhotos
		// append the 1-based file name.
		photoFolder = selection + "/Photos/";
		analytics = FirebaseAnalytics.getInstance(this);
		// Defaults to true when the extra is missing.
		googlePlayServices = launchIntent.getBooleanExtra("GooglePlayServices", true);
		admobAvailable = prefs.getBoolean("availability_admob", true);

		// Any selection other than Females, null included, gets the men title.
		if (selection != null && selection.equals("Females"))
			setTitle(getResources().getString(R.string.women));
		else
			setTitle(getResources().getString(R.string.men));

		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// All nine action icons start grayscale at full opacity and normal scale; restoreColor is
		// the step that brings back colour.
		desaturate(views.imageViewFckPhoto1, 1f, 1f);
		desaturate(views.imageViewMarryPhoto1, 1f, 1f);
		desaturate(views.imageViewKillPhoto1, 1f, 1f);
		desaturate(views.imageViewFckPhoto2, 1f, 1f);
		desaturate(views.imageViewMarryPhoto2, 1f, 1f);
		desaturate(views.imageViewKillPhoto2, 1f, 1f);
		desaturate(views.imageViewFckPhoto3, 1f, 1f);
		desaturate(views.imageViewMarryPhoto3, 1f, 1f);
		desaturate(views.imageViewKillPhoto3, 1f, 1f);
		// Created empty; they must be filled to one entry per photo before choosePhotos or
		// updateVotes can index them.
		ids = new ArrayList<>();
		names = new ArrayList<>();
		fckCounts = new ArrayList<>();
		marryCounts = new ArrayList<>();
		killCounts = new ArrayList<>();
		fckVotes = new ArrayList<>();
		marryVotes = new ArrayList<>();
		killVotes = new ArrayList<>();

		// CHANGE_DISAPPEARING is disabled so siblings don't animate when a child is hidden; one
		// transition object is shared by all three photo containers.
		LayoutTransition layoutTransition = new LayoutTransition();
		layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
		views.rcRelativeLayoutPhoto1.setLayoutTransition(layoutTransition);
		views.rcRelativeLayoutPhoto2.setLayoutTransition(layoutTransition);
		views.rcRelativeLayoutPhoto3.setLayoutTransition(layoutTransition);

		// An animator scale under 0.1 means system animations are off, so the ImageView indicators
		// replace the ProgressBars; a missing setting reads as 1 and keeps the ProgressBars.
		if	(Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1) < 0.1)
		{
			views.progressBar.setVisibility(View.GONE);
			views.imageViewCustomProgressBar.setVisibility(View.VISIBLE);
			views.progressBarPhoto1.setVisibility(View.GONE);
			views.progressBarPhoto2.setVisibility(View.GONE);
			views.progressBarPhoto3.setVisibility(View.GONE);
			views.imageViewCustomProgressBarPhoto1.setVisibility(View.VISIBLE);
			views.imageViewCustomProgressBarPhoto2.setVisibility(View.VISIBLE);
			views.imageViewCustomProgressBarPhoto3.setVisibility(View.VISIBLE);
		}
		else
		{
			views.imageViewCustomProgressBar.setVisibility(View.GONE);
			views.progressBar.setVisibility(View.VISIBLE);
			views.imageViewCustomProgressBarPhoto1.setVisibility(View.GONE);
			views.imageViewCustomProgressBarPhoto2.setVisibility(View.GONE);
			views.imageViewCustomProgressBarPhoto3.setVisibility(View.GONE);
			views.progressBarPhoto1.setVisibility(View.VISIBLE);
			views.progressBarPhoto2.setVisibility(View.VISIBLE);
			views.progressBarPhoto3.setVisibility(View.VISIBLE);
		}

		// Shows the maximize icons when all three are GONE; updateVotes hides them together the
		// first time the hint appears.
		if (views.imageViewMaximizePhoto1.getVisibility() == View.GONE
				&& views.imageViewMaximizePhoto2.getVisibility() == View.GONE
				&& views.imageViewMaximizePhoto3.getVisibility() == View.GONE)
		{
			views.imageViewMaximizePhoto1.setVisibility(View.VISIBLE);
			views.imageViewMaximizePhoto2.setVisibility(View.VISIBLE);
			views.imageViewMaximizePhoto3.setVisibility(View.VISIBLE);
		}

		// Listener codes follow 3 × (photo − 1) + action, with action 0 fck, 1 marry and 2 kill;
		// for example, marry on photo 3 is 7.
		views.imageViewFckPhoto1.setOnClickListener(new FckMarryKillClickListener(this, 0));
		views.imageViewMarryPhoto1.setOnClickListener(new FckMarryKillClickListener(this, 1));
		views.imageViewKillPhoto1.setOnClickListener(new FckMarryKillClickListener(this, 2));
		views.imageViewFckPhoto2.setOnClickListener(new FckMarryKillClickListener(this, 3));
		views.imageViewMarryPhoto2.setOnClickListener(new FckMarryKillClickListener(this, 4));
		views.imageViewKillPhoto2.setOnClickListener(new FckMarryKillClickListener(this, 5));
		views.imageViewFckPhoto3.setOnClickListener(new FckMarryKillClickListener(this, 6));
		views.imageViewMarryPhoto3.setOnClickListener(new FckMarryKillClickListener(this, 7));
		views.imageViewKillPhoto3.setOnClickListener(new FckMarryKillClickListener(this, 8));

		ConstraintLayout layout = findViewById(R.id.constraintLayoutFckMarryKill);
		// Code 9 is the tap on the whole layout, the area the press-anywhere hint refers to.
		layout.setOnClickListener(new FckMarryKillClickListener(this, 9));

		// If this selection's JSON was already downloaded (extra key such as
		// DownloadedJSON_Females), the loader runs on a new thread in mode 1; otherwise
		// AuthRetryHelper starts with this activity as its callback.
		if (launchIntent.getBooleanExtra("DownloadedJSON_" + selection, false))
			new Thread(new FckMarryKillLoader(this, 1)).start();
		else
			new AuthRetryHelper(this, this, selection).start();

		// The AdMob banner is only created and attached here, and its first request waits for
		// loadBanner on the first refresh; the AppLovin banner requests an ad at once.
		if (googlePlayServices && admobAvailable)
		{
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.admob_fck_marry_kill_ad));
			adView.setAdSize(FindAdSize.getAdSize(this));
			views.frameLayoutAdContainerView.addView(adView);
		}
		else
		{
			maxAdView = new MaxAdView(getString(R.string.applovin_fck_marry_kill_ad), this);
			maxAdView.setListener(new FckMarryKillAdListener(this, 0));
			// Height comes from the banner_height dimension, and the width fills the container.
			int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
			maxAdView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					heightPx));
			views.bannerView.addView(maxAdView);
			maxAdView.loadAd();
		}

		if (analytics != null)
		{
			// The event name carries the category, for example activity_fck_marry_kill_females.
			String event = "activity_fck_marry_kill_" + selectionKey;
			analytics.a.zza(event, (Bundle) null);
		}

		Random random = new Random();
		// A value from 0 to 7 that offsets when the first interstitial loads and shows.
		nextAdThreshold = random.nextInt(8);

		// Stores the category under last_played; apply writes it in the background.
		prefs.edit().putString("last_played", selection).apply();
	}

	/**
	 * Clears bitmap and analytics references and destroys the ads.
	 */
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		bitmapFirst = null;
		bitmapSecond = null;
		bitmapThird = null;
		analytics = null;
		// Same AdMob test as onCreate: the AdMob branch destroys the banner and drops the
		// interstitial reference, and the AppLovin branch destroys both of its ad objects.
		if(googlePlayServices && admobAvailable)
		{
			if (adView != null)
			{
				adView.destroy();
			}
			interstitialAd = null;
		}
		else
		{
			if (maxAdView != null)
			{
				maxAdView.destroy();
			}
			if (maxInterstitialAd != null)
			{
				maxInterstitialAd.destroy();
			}
		}
	}

	/**
	 * Hides the "Remove ads" option if Google Play Services aren't available.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_fck_marry_kill, menu);
		MenuItem item = menu.findItem(R.id.menuItemRemoveAds);
		// Hidden only when Play services are unavailable; the remove_ads preference plays no part
		// here.
		if(!googlePlayServices)
			item.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles menu item clicks for Favorites, Top 10, Shuffle and Remove Ads.
	 * Any other item closes the current activity.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// Clicks within 1000 ms of the last accepted one are consumed and ignored; elapsedRealtime
		// is unaffected by wall-clock changes.
		long currentTime = SystemClock.elapsedRealtime();
		if(currentTime - lastClickTime < 1000)
		{
			return true;
		}
		lastClickTime = currentTime;

		// Any id not matched here, such as the home-as-up arrow enabled in onCreate, reaches
		// finish and closes the screen.
		int id = item.getItemId();
		if (id == R.id.menuItemFavorites)
			openFavorites();
		else if(id == R.id.menuItemTop10)
			openTop10();
		else if(id == R.id.menuItemShuffle)
			handleShuffle();
		else if(id == R.id.menuItemRemoveAds)
		{
			Intent intent = new Intent(this, ActivityRemoveAds.class);
			startActivity(intent);
		}
		else
			finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Saves the photo index for the given {@link ImageView} and loads the photo from Firebase Storage into it.
	 *
	 * @param whichOne the target {@link ImageView} where the photo will be displayed
	 * @param photoId  the index of the photo that should be loaded
	 */
	public final void loadPhotoInto(ImageView whichOne, int photoId)
	{
		// Saves the index under a key such as females_1, which choosePhotos(true) reads back as
		// its starting trio; any other ImageView saves nothing, but the editor is still applied.
		SharedPreferences.Editor editor = prefs.edit();
		if (whichOne == views.imageViewBackgroundPhoto1)
			editor.putInt(selectionKey + "_1", photoId);
		else if (whichOne == views.imageViewBackgroundPhoto2)
			editor.putInt(selectionKey + "_2", photoId);
		else if (whichOne == views.imageViewBackgroundPhoto3)
			editor.putInt(selectionKey + "_3", photoId);
		editor.apply();

		try
		{
			// File names are 1-based, so index 0 loads Females/Photos/1.webp, the same path
			// preloadPhotos warmed earlier.
			Glide.with(this)
					.load(storageRef.a(photoFolder + (photoId + 1) + ".webp"))
					.into(new PhotoTarget(this, whichOne, 0));
		}
		catch(Exception e)
		{
			// Only exceptions thrown while starting the request land here; they post the refresh
			// fallback to the main thread.
			e.printStackTrace();
			postFallback("refresh");
		}
	}

	public Bitmap bitmapFirst;
	public Bitmap bitmapSecond;
	public Bitmap bitmapThird;

	/**
	 * Sets up click and long click on a photo to show it in a {@link PhotoPopup}.
	 *
	 * @param photoView photoView where photo is displayed
	 * @param whichOne  which photo is selected
	 */
	public final void setupPhotoZoom(final PhotoView photoView, int whichOne)
	{
		// A new popup and new listeners are built on every call, so each refresh replaces the
		// previous handlers of that PhotoView.
		final PhotoPopup thumb = new PhotoPopup(this);
		thumb.setBackgroundColor(getResources().getColor(R.color.open_photo));
		thumb.setPhotoOnClickClose(true);

		// A null view is skipped, and the popup is then not used.
		if(photoView != null)
		{
			photoView.setOnLongClickListener(new FckMarryKillPhotoLongClickListener(this, thumb, whichOne, photoView));
			photoView.setOnClickListener(new PhotoClickListener(this, thumb, whichOne, photoView));
		}
	}

	/**
	 * Posts NetworkActionTask in mode 0 with the action name on a main-looper handler, so the task
	 * runs on the UI thread whichever thread posts it.
	 */
	public final void postFallback(String action)
	{
		new Handler(Looper.getMainLooper()).post(new NetworkActionTask(this, action, 0));
	}

	/**
	 * Same as postFallback but in mode 1; the actions used here are refresh, shuffle,
	 * openFavorites, openTop10 and jsonParse.
	 */
	public final void postRetry(String action)
	{
		new Handler(Looper.getMainLooper()).post(new NetworkActionTask(this, action, 1));
	}

	/**
	 * Warms Glide's cache for the next trio using the exact paths loadPhotoInto builds, so the
	 * next refreshPhotos can be served from cache.
	 */
	public final void preloadPhotos()
	{
		Glide.with(this)
				.load(storageRef.a(photoFolder + (firstIndex + 1) + ".webp"))
				.preload();

		Glide.with(this)
				.load(storageRef.a(photoFolder + (secondIndex + 1) + ".webp"))
				.preload();

		Glide.with(this)
				.load(storageRef.a(photoFolder + (thirdIndex + 1) + ".webp"))
				.preload();
	}

	/**
	 * Chooses three random photo indices.
	 * Ensures that each index differs from the previous one at its position and that all selected names are unique.
	 *
	 * @param doubleCheck whether to start from the saved indices before picking new random ones
	 */
	public final void choosePhotos(boolean doubleCheck)
	{
		// Both branches keep drawing whole trios until the indices are distinct and in range,
		// their names differ, and no index repeats the previous pick at its position.
		Random random = new Random();
		boolean repeat1, repeat2;
		// With doubleCheck, the saved trio (for example females_1 to females_3) is the first
		// candidate, with random 0 to 399 defaults for missing keys.
		if (doubleCheck)
		{
			firstIndex = prefs.getInt(selectionKey + "_1", random.nextInt(400));
			secondIndex = prefs.getInt(selectionKey + "_2", random.nextInt(400));
			thirdIndex = prefs.getInt(selectionKey + "_3", random.nextInt(400));
			// The range checks come before names.get, so short-circuiting never indexes names with
			// a negative or too-large value; names still needs at least pickLimit entries.
			repeat1 = firstIndex < 0 || secondIndex < 0 || thirdIndex < 0 || firstIndex >= pickLimit
					|| secondIndex >= pickLimit || thirdIndex >= pickLimit || firstIndex == secondIndex
					|| secondIndex == thirdIndex || firstIndex == thirdIndex
					|| names.get(firstIndex).equals(names.get(secondIndex))
					|| names.get(secondIndex).equals(names.get(thirdIndex))
					|| names.get(firstIndex).equals(names.get(thirdIndex));
			repeat2 = firstIndex == previousFirst || secondIndex == previousSecond
					|| thirdIndex == previousThird;
			// Redraws from 0 to 399 and rejects draws at or above pickLimit, so with a small
			// pickLimit a valid trio can take many rounds.
			while (repeat1 || repeat2)
			{
				firstIndex = random.nextInt(400);
				secondIndex = random.nextInt(400);
				thirdIndex = random.nextInt(400);
				repeat1 = firstIndex == secondIndex || secondIndex == thirdIndex
						|| firstIndex == thirdIndex || firstIndex >= pickLimit || secondIndex >= pickLimit
						|| thirdIndex >= pickLimit || names.get(firstIndex).equals(names.get(secondIndex))
						|| names.get(secondIndex).equals(names.get(thirdIndex))
						|| names.get(firstIndex).equals(names.get(thirdIndex));
				repeat2 = firstIndex == previousFirst || secondIndex == previousSecond
						|| thirdIndex == previousThird;
			}
		}
		else
		{
			// nextInt needs pickLimit above 0, and the loop only ends if pickLimit allows three
			// distinct indices with distinct names that also differ position by position from the
			// previous trio.
			firstIndex = random.nextInt(pickLimit);
			secondIndex = random.nextInt(pickLimit);
			thirdIndex = random.nextInt(pickLimit);
			repeat1 = firstIndex == secondIndex || secondIndex == thirdIndex
					|| firstIndex == thirdIndex || firstIndex > pickLimit || secondIndex > pickLimit
					|| thirdIndex > pickLimit || names.get(firstIndex).equals(names.get(secondIndex))
					|| names.get(secondIndex).equals(names.get(thirdIndex))
					|| names.get(firstIndex).equals(names.get(thirdIndex));
			repeat2 = firstIndex == previousFirst || secondIndex == previousSecond
					|| thirdIndex == previousThird;
			while (repeat1 || repeat2)
			{
				firstIndex = random.nextInt(pickLimit);
				secondIndex = random.nextInt(pickLimit);
				thirdIndex = random.nextInt(pickLimit);
				repeat1 = firstIndex == secondIndex || secondIndex == thirdIndex
						|| firstIndex == thirdIndex || firstIndex > pickLimit || secondIndex > pickLimit
						|| thirdIndex > pickLimit || names.get(firstIndex).equals(names.get(secondIndex))
						|| names.get(secondIndex).equals(names.get(thirdIndex))
						|| names.get(firstIndex).equals(names.get(thirdIndex));
				repeat2 = firstIndex == previousFirst || secondIndex == previousSecond
						|| thirdIndex == previousThird;
			}
		}
		// Remembered so the next call can't put the same index in the same position again.
		previousFirst = firstIndex;
		previousSecond = secondIndex;
		previousThird = thirdIndex;
	}

	public final void refreshPhotos()
	{
		// Shuffle is locked from here on.
		locked = true;

		// When offline, nothing on screen changes and a retry for refresh is posted instead.
		if (NetworkUtils.isConnected(this))
		{
			// The loader is posted first in mode 0 and runs later on the main thread.
			postUpdate();
			photo1Loaded = false;
			photo2Loaded = false;
			photo3Loaded = false;
			views.linearLayoutNamePhoto1.setVisibility(View.INVISIBLE);
			views.linearLayoutNamePhoto2.setVisibility(View.INVISIBLE);
			views.linearLayoutNamePhoto3.setVisibility(View.INVISIBLE);
			views.textViewNamePhoto1.setVisibility(View.INVISIBLE);
			views.textViewNamePhoto2.setVisibility(View.INVISIBLE);
			views.textViewNamePhoto3.setVisibility(View.INVISIBLE);
			views.textViewPercentagePhoto1.setVisibility(View.INVISIBLE);
			views.textViewPercentagePhoto2.setVisibility(View.INVISIBLE);
			views.textViewPercentagePhoto3.setVisibility(View.INVISIBLE);

			// A skipped refresh counts toward neither the upload threshold nor the interstitial
			// cycle.
			if (skipRefresh)
			{
				skipRefresh = false;
			}
			else
			{
				refreshCount++;
				interstitialCounter++;
			}

			// The trio shown is the one chosen earlier; it is copied before choosePhotos at the
			// end replaces firstIndex and siblings.
			firstSelected = firstIndex;
			secondSelected = secondIndex;
			thirdSelected = thirdIndex;
			loadPhotoInto(views.imageViewBackgroundPhoto1, firstIndex);
			loadPhotoInto(views.imageViewBackgroundPhoto2, secondIndex);
			loadPhotoInto(views.imageViewBackgroundPhoto3, thirdIndex);
			setupPhotoZoom(views.photoViewPhoto1, firstIndex);
			setupPhotoZoom(views.photoViewPhoto2, secondIndex);
			setupPhotoZoom(views.photoViewPhoto3, thirdIndex);
			desaturateAll();
			// The banner is requested once per round, because updateVotes resets bannerLoaded.
			if (bannerLoaded == 0)
			{
				loadBanner();
				bannerLoaded = 1;
			}

			// Example: with nextAdThreshold 3, the interstitial loads on the 15th counted refresh
			// and is shown from the 17th on.
			if (interstitialCounter == 12 + nextAdThreshold)
				loadInterstitialAd();
			else if (interstitialCounter >= 14 + nextAdThreshold)
				showInterstitial(false);

			// Picking and preloading the next trio now lets its images download while the user
			// answers this round.
			choosePhotos(false);
			preloadPhotos();
		}
		else
		{
			postRetry("refresh");
		}
	}

	/**
	 * Clears all three choices and grays all nine icons, so updateVotes waits for three new
	 * choices.
	 */
	public final void desaturateAll()
	{
		photo1Choice = 0;
		photo2Choice = 0;
		photo3Choice = 0;
		desaturate(views.imageViewFckPhoto1, 1f, 1f);
		desaturate(views.imageViewMarryPhoto1, 1f, 1f);
		desaturate(views.imageViewKillPhoto1, 1f, 1f);
		desaturate(views.imageViewFckPhoto2, 1f, 1f);
		desaturate(views.imageViewMarryPhoto2, 1f, 1f);
		desaturate(views.imageViewKillPhoto2, 1f, 1f);
		desaturate(views.imageViewFckPhoto3, 1f, 1f);
		desaturate(views.imageViewMarryPhoto3, 1f, 1f);
		desaturate(views.imageViewKillPhoto3, 1f, 1f);
	}

	/**
	 * Saturation 1 is the identity matrix, so the icon shows its own colours again; alpha and
	 * scale are left unchanged.
	 */
	public final void restoreColor(ImageView imageView)
	{
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(1f);
		imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
	}

	/**
	 * Saturation 0 turns the icon gray, and alpha and scale are set along with it; passing 1 and 1
	 * resets them to normal.
	 */
	public final void desaturate(ImageView target, float opacity, float scale)
	{
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		target.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		target.setAlpha(opacity);
		target.setScaleX(scale);
		target.setScaleY(scale);
	}

	/**
	 * A shuffle may show an interstitial, refreshes at once, and then blocks further shuffles for
	 * 120000 ms (two minutes); the deadline is stored under date_time_shuffle, which isn't per
	 * category and outlives the activity.
	 */
	public final void handleShuffle()
	{
		if(!locked)
		{
			Date currentTime = new Date(System.currentTimeMillis());
			if (prefs.getLong("date_time_shuffle", 0) < currentTime.getTime())
			{
				if(NetworkUtils.isConnected(this))
				{
					// With resetCounter true, a shown ad only takes 2 off a counter above 2
					// instead of restarting the cycle.
					showInterstitial(true);
					refreshPhotos();
					long cooldown = currentTime.getTime() + 120000;
					prefs.edit().putLong("date_time_shuffle", cooldown).apply();

					if (analytics != null)
					{
						String event = "shuffle_" + selectionKey;
						analytics.a.zza(event, (Bundle) null);
					}
				}
				else
					postRetry("shuffle");
			}
			else
			{
				// Remaining time in whole seconds, truncated: 119500 ms left gives 119.
				long difference = ((prefs.getLong("date_time_shuffle", 0) - currentTime.getTime()) / 1000);
				String timeUnit;

				// Other languages get English singular or plural; Slovenian (sl) needs four forms,
				// for example 2 gives sekundi and 103 gives sekunde. The two-minute cooldown keeps
				// the value at or below 120, so 101 to 104 are the only values above 100 that need
				// their own forms.
				if (!Locale.getDefault().getLanguage().equals("sl"))
				{
					timeUnit = difference == 1 ? "second" : "seconds";
				}
				else
				{
					if (difference == 1 || difference == 101)
						timeUnit = "sekundo";
					else if (difference == 2 || difference == 102)
						timeUnit = "sekundi";
					else if (difference == 3 || difference == 103 || difference == 4 || difference == 104)
						timeUnit = "sekunde";
					else
						timeUnit = "sekund";
				}

				Toast.makeText(this, getResources().getString(R.string.shuffle_available, String.valueOf(difference), timeUnit), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Sorts the given lists by the values of the order list, applying the same swaps to each of them.
	 */
	public static void applyPermutation(ArrayList<Integer> orderObject, List<?>... toBeSorted)
	{
		// order lists the positions of orderObject in the order ListIndexComparator sorts them by
		// value.
		ArrayList<Integer> order = new ArrayList<>();
		for (int i = ZERO_INDEX; i < orderObject.size(); i++)
		{
			order.add(i);
		}
		Collections.sort(order, new ListIndexComparator(orderObject));

		// Turns the permutation into swaps applied from left to right; for slot i, the chain
		// through swaps follows where earlier swaps moved the wanted element. Example: order
		// [1,2,0] gives the pairs (0,1), (1,2) and (2,2), which turn [30,10,20] into [10,30,20]
		// and then [10,20,30].
		HashMap<Integer, Integer> swaps = new HashMap<>(order.size());
		List<Integer> swapFrom = new ArrayList<>(order.size());
		List<Integer> swapTo = new ArrayList<>(order.size());
		for (int i = ZERO_INDEX; i < orderObject.size(); i++)
		{
			int k;
			for (k = order.get(i); i != k && swaps.containsKey(k); k = swaps.get(k));
			swapFrom.add(i);
			swapTo.add(k);
			swaps.put(i, k);
		}
		// The swaps are worked out before any list is touched, so orderObject may also be one of
		// the lists. Each list needs the size of orderObject, because the loop runs to the list's
		// own size and reads swapFrom at that index.
		for (List<?> objectList : toBeSorted)
		{
			for (int i = ZERO_INDEX; i < objectList.size(); i++)
			{
				Collections.swap(objectList, swapFrom.get(i), swapTo.get(i));
			}
		}
	}

	public final void buildTop10Lists()
	{
		// Works on copies, so ids, names and the totals keep their per-index order for the lookups
		// elsewhere.
		ArrayList<Integer> copyFckPositions = new ArrayList<>(ids);
		ArrayList<Integer> copyMarryPositions = new ArrayList<>(ids);
		ArrayList<Integer> copyKillPositions = new ArrayList<>(ids);
		ArrayList<String> copyFckNames = new ArrayList<>(names);
		ArrayList<String> copyMarryNames = new ArrayList<>(names);
		ArrayList<String> copyKillNames = new ArrayList<>(names);
		ArrayList<Integer> copyFckVotes = new ArrayList<>(fckCounts);
		ArrayList<Integer> copyMarryVotes = new ArrayList<>(marryCounts);
		ArrayList<Integer> copyKillVotes = new ArrayList<>(killCounts);
		// Each copy of the totals is sorted and moves the ids and names beside it, keeping the
		// three lists aligned per action.
		applyPermutation(copyFckVotes, copyFckVotes, copyFckPositions, copyFckNames);
		applyPermutation(copyMarryVotes, copyMarryVotes, copyMarryPositions, copyMarryNames);
		applyPermutation(copyKillVotes, copyKillVotes, copyKillPositions, copyKillNames);

		fckPositions = new ArrayList<>();
		marryPositions = new ArrayList<>();
		killPositions = new ArrayList<>();
		fckNames = new ArrayList<>();
		marryNames = new ArrayList<>();
		killNames = new ArrayList<>();
		fckTopVotes = new ArrayList<>();
		marryTopVotes = new ArrayList<>();
		killTopVotes = new ArrayList<>();

		// Reads from the end of each sorted copy, so the last entry in sort order comes first;
		// fewer than ten photos make get throw.
		for(int i = ZERO_INDEX; i < 10; i++)
		{
			fckPositions.add(copyFckPositions.get(copyFckPositions.size() - i - 1));
			fckNames.add(copyFckNames.get(copyFckNames.size() - i - 1));
			fckTopVotes.add(copyFckVotes.get(copyFckVotes.size() - i - 1));
			marryPositions.add(copyMarryPositions.get(copyMarryPositions.size() - i - 1));
			marryNames.add(copyMarryNames.get(copyMarryNames.size() - i - 1));
			marryTopVotes.add(copyMarryVotes.get(copyMarryVotes.size() - i - 1));
			killPositions.add(copyKillPositions.get(copyKillPositions.size() - i - 1));
			killNames.add(copyKillNames.get(copyKillNames.size() - i - 1));
			killTopVotes.add(copyKillVotes.get(copyKillVotes.size() - i - 1));
		}

		// Only from here may openTop10 send these lists.
		top10Ready = true;
	}

	/**
	 * Posts an error dialog with the given title, message and retry action to the main thread.
	 *
	 * @param title   error dialog title
	 * @param message error message to be displayed
	 * @param action  action to be executed when the user chooses to retry
	 */
	public final void showErrorDialog(int title, int message, String action)
	{
		new Handler(Looper.getMainLooper()).post(new ErrorDialogTask(this, title, message, action, 0));
	}

	public final void loadBanner()
	{
		// Play services alone selects this branch; when AdMob is unavailable, adView is null and
		// both inner tests fail, so nothing happens.
		if (googlePlayServices)
		{
			if (!prefs.getBoolean("remove_ads", false))
			{
				if (adView != null && views.frameLayoutAdContainerView.getVisibility() != View.VISIBLE)
				{
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
					adView.setAdListener(new AdEventListener(this, 1));
				}
			}
			else if (adView != null && views.frameLayoutAdContainerView.getVisibility() == View.VISIBLE)
			{
				// With remove_ads set, a visible AdMob container is hidden instead of being
				// loaded.
				views.frameLayoutAdContainerView.setVisibility(View.GONE);
			}
		}
		else
		{
			// Without Play services the banner is the AppLovin one loaded in onCreate, so this
			// starts an interstitial load instead.
			loadInterstitialAd();
		}
	}

	public final void loadInterstitialAd()
	{
		// The AdMob result arrives through InterstitialAdCallback in mode 1; the AppLovin branch
		// builds a new MaxInterstitialAd on every call, replacing the reference onDestroy later
		// destroys.
		if (googlePlayServices && admobAvailable)
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 1));
		}
		else
		{
			maxInterstitialAd = new MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
			maxInterstitialAd.setListener(new FckMarryKillAdListener(this, 1));
			maxInterstitialAd.loadAd();
		}
	}

	/**
	 * resetCounter false (the refresh path) restarts the cycle at 2 for AdMob or 4 for AppLovin
	 * and draws a new threshold; true (the shuffle path) only takes 2 off a counter above 2. If
	 * the AppLovin ad isn't ready, the counter is set to 14, so the show branch comes back within
	 * one to seven counted refreshes.
	 */
	public final void showInterstitial(boolean resetCounter)
	{
		if (googlePlayServices && admobAvailable)
		{
			// With remove_ads set, nothing is shown and the counter stays as it is.
			if (!prefs.getBoolean("remove_ads", false))
			{
				// With no AdMob ad loaded yet, the else branch requests one and leaves the counter
				// alone, so the next counted refresh tries again.
				if (interstitialAd != null)
				{
					interstitialAd.show(this);

					if(!resetCounter)
					{
						interstitialCounter = 2;

						Random random = new Random();
						nextAdThreshold = random.nextInt(8);
					}
					else if(interstitialCounter > 2)
						interstitialCounter -= 2;
				}
				else
					loadInterstitialAd();
			}
		}
		else if (maxInterstitialAd != null && maxInterstitialAd.isReady())
		{
			maxInterstitialAd.showAd();

			if(!resetCounter)
			{
				interstitialCounter = 4;

				Random random = new Random();
				nextAdThreshold = random.nextInt(8);
			}
			else if(interstitialCounter > 2)
				interstitialCounter -= 2;
		}
		else
			interstitialCounter = 14;
	}

	public final void openFavorites()
	{
		// Needs favorites to be ready and non-empty; the favorites list itself is rebuilt in
		// onResume.
		if(favoritesReady)
		{
			if(favorites.size() > 0)
			{
				// The progress overlay covers the screen while the next activity opens; onResume
				// hides it when this screen comes back.
				views.relativeLayoutProgressBar.setVisibility(View.VISIBLE);

				if(NetworkUtils.isConnected(this))
				{
					Intent intent = new Intent(this, ActivityFavorites.class);
					intent.putExtra("Selection", selection);
					// Sends the full names and totals lists, not the Top 10 copies, together with
					// the favorites.
					intent.putExtra("Names", names);
					intent.putExtra("Fck", fckCounts);
					intent.putExtra("Marry", marryCounts);
					intent.putExtra("Kill", killCounts);
					intent.putExtra("Favorites", favorites);
					intent.putExtra("GooglePlayServices", googlePlayServices);
					startActivity(intent);
				}
				else
					postRetry("openFavorites");
			}
			else
			{
				Toast.makeText(this, getResources().getString(R.string.favorites_empty), Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(this, getResources().getString(R.string.favorites_not_ready), Toast.LENGTH_LONG).show();
		}
	}

	public final void openTop10()
	{
		if(top10Ready)
		{
			views.relativeLayoutProgressBar.setVisibility(View.VISIBLE);

			if(NetworkUtils.isConnected(this))
			{
				Intent intent = new Intent(this, ActivityTop10.class);
				// The Selection extra here is the favorites key, for example favorites_females,
				// not the plain category.
				intent.putExtra("Selection", "favorites_"+selectionKey);
				intent.putExtra("FckPositions", fckPositions);
				intent.putExtra("MarryPositions", marryPositions);
				intent.putExtra("KillPositions", killPositions);
				intent.putExtra("FckNames", fckNames);
				intent.putExtra("MarryNames", marryNames);
				intent.putExtra("KillNames", killNames);
				intent.putExtra("FckVotes", fckTopVotes);
				intent.putExtra("MarryVotes", marryTopVotes);
				intent.putExtra("KillVotes", killTopVotes);
				intent.putExtra("GooglePlayServices", googlePlayServices);
				startActivity(intent);
			}
			else
				postRetry("openTop10");
		}
		else
		{
			Toast.makeText(this, getResources().getString(R.string.top10_not_ready), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Messages from the sign-in flow are ignored on this screen.
	 */
	@Override
	public final void onMessage(String title, String text) { }

	@Override
	public final void onAccountFound(final String selectionName, final String dataUrl)
	{
		// Skipped once the activity is finishing; otherwise NetworkActionTask runs in mode 2 with
		// the data URL on a new thread, off the main thread.
		if (!isFinishing())
		{
			new Thread(new NetworkActionTask(this, dataUrl, 2)).start();
		}
	}

	/*
	 * Shows a retry dialog, or a dialog indicating a server issue, for JSON parsing.
	 */
	@Override
	public final void onResult(boolean offline)
	{
		if (!isFinishing())
		{
			if (offline)
				postRetry("jsonParse");
			else
				showErrorDialog(R.string.error_dialog_title_problem_server, R.string.error_dialog_text_problem_server, "jsonParse");
		}
	}

	/*
	 * Refreshes photos.
	 */
	@Override
	public final void onRetry()
	{
		// Only while the activity isn't finishing, since refreshPhotos changes views and starts
		// image loads.
		if (!isFinishing())
			refreshPhotos();
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		// Uploads only when connected and after at least two counted refreshes, with the session
		// vote lists on a thread of their own.
		if(NetworkUtils.isConnected(this) && refreshCount >= 2)
		{
			try
			{
				Thread votingThread = new Thread(new ResultsUploader(selection, fckVotes, marryVotes, killVotes));
				votingThread.start();
			}
			catch(Exception e)
			{
				// Catches only failures in creating or starting the thread; errors during the
				// upload happen on that thread.
				e.printStackTrace();
			}

			if (analytics != null)
			{
				Bundle bundle = new Bundle();
				// The count is logged under a key such as count_refreshes_females before it is
				// reset.
				bundle.putLong("count_refreshes_" + selectionKey, refreshCount);
				String event = "upload_" + selectionKey;
				analytics.a.zza(event, bundle);
			}

			// Reset only after an upload, so refreshes from an offline visit carry over to the
			// next pause.
			refreshCount = 0;
		}

		if (mainHandler != null)
		{
			// Dropping pending posts keeps refreshRunnable from running while paused; onResume
			// runs it directly again.
			mainHandler.removeCallbacks(refreshRunnable);
		}

		if(googlePlayServices && admobAvailable)
		{
			if (adView != null)
			{
				adView.pause();
			}
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// Hides the overlay that openFavorites or openTop10 showed before leaving.
		views.relativeLayoutProgressBar.setVisibility(View.GONE);

		if(googlePlayServices && admobAvailable)
		{
			if (adView != null)
			{
				adView.resume();
			}
		}

		// Runs immediately on resume instead of being posted.
		refreshRunnable.run();

		// Rebuilt on every resume, so changes saved to the preference while away are picked up; a
		// missing key leaves it empty. The stored JSON must be an array of strings.
		favorites = new ArrayList<>();
		String favoritesJson = prefs.getString("favorites_"+selectionKey, null);
		if(favoritesJson != null)
			favorites.addAll(Arrays.asList((String[]) JsonUtils.fromJson(String[].class, favoritesJson)));
	}

	/**
	 * Adds random votes for the chosen actions of the three photos and shows their names and percentages with an animation.
	 * The first time, hides the maximize icons and shows a hint to press anywhere.
	 */
	public final void updateVotes()
	{
		// Nothing happens until all three photos have a choice.
		if(photo1Choice > 0 && photo2Choice > 0 && photo3Choice > 0)
		{
			resultsShown = true;
			// One Random serves all three increments.
			Random random = new Random();
			int percentage1 = 0;

			// Each choice is 1 fck, 2 marry, anything else kill.
			if(photo1Choice == 1)
			{
				// Adds 1 to voteBound votes to the session count, while the percentage uses the
				// loaded totals, so the new votes don't change it. The three totals must not sum
				// to 0, or the integer division throws. Example: fck 30, marry 50, kill 20 give 30
				// for fck (3000 / 100).
				fckVotes.set(firstSelected, fckVotes.get(firstSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto1.setText(String.valueOf((fckCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected))));
				percentage1 = (fckCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected));
			}
			else if(photo1Choice == 2)
			{
				marryVotes.set(firstSelected, marryVotes.get(firstSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto1.setText(String.valueOf((marryCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected))));
				percentage1 = (marryCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected));
			}
			else
			{
				killVotes.set(firstSelected, killVotes.get(firstSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto1.setText(String.valueOf((killCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected))));
				percentage1 = (killCounts.get(firstSelected) * 100) / (fckCounts.get(firstSelected) + marryCounts.get(firstSelected) + killCounts.get(firstSelected));
			}

			// Counts from 0 up to the percentage over 600 ms; ScoreAnimatorUpdater index 0 belongs
			// to photo 1, index 1 to photo 2 and index 2 to photo 3.
			ValueAnimator animator1 = ValueAnimator.ofInt(0, Math.round(percentage1));
			animator1.setDuration(600);
			animator1.addUpdateListener(new ScoreAnimatorUpdater(this, 0));
			animator1.start();

			int percentage2 = 0;

			if(photo2Choice == 1)
			{
				fckVotes.set(secondSelected, fckVotes.get(secondSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto2.setText(String.valueOf((fckCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected))));
				percentage2 = (fckCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected));
			}
			else if(photo2Choice == 2)
			{
				marryVotes.set(secondSelected, marryVotes.get(secondSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto2.setText(String.valueOf((marryCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected))));
				percentage2 = (marryCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected));
			}
			else
			{
				killVotes.set(secondSelected, killVotes.get(secondSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto2.setText(String.valueOf((killCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected))));
				percentage2 = (killCounts.get(secondSelected) * 100) / (fckCounts.get(secondSelected) + marryCounts.get(secondSelected) + killCounts.get(secondSelected));
			}

			ValueAnimator animator2 = ValueAnimator.ofInt(0, Math.round(percentage2));
			animator2.setDuration(600);
			animator2.addUpdateListener(new ScoreAnimatorUpdater(this, 1));
			animator2.start();

			int percentage3 = 0;

			if(photo3Choice == 1)
			{
				fckVotes.set(thirdSelected, fckVotes.get(thirdSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto3.setText(String.valueOf((fckCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected))));
				percentage3 = (fckCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected));
			}
			else if(photo3Choice == 2)
			{
				marryVotes.set(thirdSelected, marryVotes.get(thirdSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto3.setText(String.valueOf((marryCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected))));
				percentage3 = (marryCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected));
			}
			else
			{
				killVotes.set(thirdSelected, killVotes.get(thirdSelected) + random.nextInt(voteBound) + 1);
				views.textViewPercentagePhoto3.setText(String.valueOf((killCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected))));
				percentage3 = (killCounts.get(thirdSelected) * 100) / (fckCounts.get(thirdSelected) + marryCounts.get(thirdSelected) + killCounts.get(thirdSelected));
			}

			ValueAnimator animator3 = ValueAnimator.ofInt(0, Math.round(percentage3));
			animator3.setDuration(600);
			animator3.addUpdateListener(new ScoreAnimatorUpdater(this, 2));
			animator3.start();

			// Names come from the shown trio; each label, and its row, becomes visible only when
			// it has text, so an empty name keeps its label hidden.
			views.textViewNamePhoto1.setText(names.get(firstSelected));
			views.textViewNamePhoto2.setText(names.get(secondSelected));
			views.textViewNamePhoto3.setText(names.get(thirdSelected));

			if(views.textViewNamePhoto1.getText().toString().length() > 0)
				views.textViewNamePhoto1.setVisibility(View.VISIBLE);
			if(views.textViewNamePhoto2.getText().toString().length() > 0)
				views.textViewNamePhoto2.setVisibility(View.VISIBLE);
			if(views.textViewNamePhoto3.getText().toString().length() > 0)
				views.textViewNamePhoto3.setVisibility(View.VISIBLE);

			if(views.textViewPercentagePhoto1.getText().toString().length() > 0)
				views.textViewPercentagePhoto1.setVisibility(View.VISIBLE);
			if(views.textViewPercentagePhoto2.getText().toString().length() > 0)
				views.textViewPercentagePhoto2.setVisibility(View.VISIBLE);
			if(views.textViewPercentagePhoto3.getText().toString().length() > 0)
				views.textViewPercentagePhoto3.setVisibility(View.VISIBLE);

			if(views.textViewNamePhoto1.getText().toString().length() > 0 || views.textViewPercentagePhoto1.getText().toString().length() > 0)
				views.linearLayoutNamePhoto1.setVisibility(View.VISIBLE);
			if(views.textViewNamePhoto2.getText().toString().length() > 0 || views.textViewPercentagePhoto2.getText().toString().length() > 0)
				views.linearLayoutNamePhoto2.setVisibility(View.VISIBLE);
			if(views.textViewNamePhoto3.getText().toString().length() > 0 || views.textViewPercentagePhoto3.getText().toString().length() > 0)
				views.linearLayoutNamePhoto3.setVisibility(View.VISIBLE);

			// Lets the next refreshPhotos request the banner again.
			bannerLoaded = 0;

			// Only in the first answered round: it hides the maximize icons together and shows the
			// press_anywhere hint.
			if (!hintShown)
			{
				if(views.imageViewMaximizePhoto1.getVisibility() == View.VISIBLE
						&& views.imageViewMaximizePhoto2.getVisibility() == View.VISIBLE
						&& views.imageViewMaximizePhoto3.getVisibility() == View.VISIBLE)
				{
					views.imageViewMaximizePhoto1.setVisibility(View.GONE);
					views.imageViewMaximizePhoto2.setVisibility(View.GONE);
					views.imageViewMaximizePhoto3.setVisibility(View.GONE);
				}
				Snackbar snackbar = Snackbar.make(findViewById(R.id.constraintLayoutFckMarryKill), getResources().getString(R.string.press_anywhere), Snackbar.LENGTH_LONG);
				int textColor = getResources().getColor(R.color.primaryText);
				// The background comes from the snackbarBackground theme attribute and the text
				// colour from primaryText; the message view is reached as the first child of the
				// snackbar view, which must be a SnackbarContentLayout for the cast to work.
				int backgroundColor = MaterialColors.getColor(snackbar.getView(), R.attr.snackbarBackground);
				((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
				snackbar.getView().setBackgroundColor(backgroundColor);
				snackbar.show();
				hintShown = true;
			}
		}
	}

	/**
	 * Posts FckMarryKillLoader in mode 0 on the main looper; refreshPhotos calls it before it
	 * changes any views, while onCreate runs mode 1 on a new thread.
	 */
	public final void postUpdate()
	{
		new Handler(Looper.getMainLooper()).post(new FckMarryKillLoader(this, 0));
	}
}
