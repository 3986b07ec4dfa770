/*
 * Shows three top-10 rankings as pager pages, Fck, Marry and Kill, with a bottom navigation bar.
 * onCreate sets the theme, binds eight views from the layout, uses AdMob when Play Services are
 * present and the admob preference is on and AppLovin MAX otherwise, and fills Top10PagerAdapter
 * with one fragment and one title per page. onResume requests an AdMob banner ad while its
 * container is not visible and ads are not removed, and reloads interstitials; onPause and
 * onDestroy pause or release only the network that was chosen. setProgressVisible shows or hides
 * the loading overlay.
 */
package com.LorvoTia.FckMarryKill;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.LorvoTia.FMK.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewbinding.ActivityTop10Binding;

import preferences.PreferencesHelper;

import app.ui.AdEventListener;
import app.ui.InterstitialAdCallback;
import app.ui.MaximizeClickListener;
import app.ui.SocialLinkClickListener;
import app.ui.Top10AdListener;
import app.ui.Top10FckFragment;
import app.ui.Top10KillFragment;
import app.ui.Top10MarryFragment;
import app.ui.Top10NavigationListener;
import app.ui.Top10PagerAdapter;
import app.ui.TopPageChangeListener;

@SuppressWarnings({"FieldCanBeLocal", "deprecation"})
public class ActivityTop10 extends AppCompatActivity implements MaximizeClickListener {

    // Flag to check if Admob ads are enabled
    public boolean admobEnabled = true;

    // Default index of the current page
    public static final int DEFAULT_INDEX = 0;

    public int requestCount;

    // The adView
    public AdView admobBanner;
    public com.applovin.mediation.ads.MaxAdView appAdView;

    // The interstitial ad
    public InterstitialAd admobInterstitial;
    public com.applovin.mediation.ads.MaxInterstitialAd appInterstitialAd;

    // Shared preferences
    public SharedPreferences prefs;

    public MenuItem resultsMenuItem;

    public ActivityTop10Binding binding;

    // Whether Google Play Services are available on the device, as passed by the intent
    public boolean googlePlayServicesAvailable;

    public boolean interstitialShown = false;

    public int pageChanges = 0;

    // The theme is set before super.onCreate and before inflation, so the views are built with it.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = PreferencesHelper.getPreferences(this);
        boolean darkTheme = prefs.getBoolean("dark_theme", true);

        // Set theme depending on saved preferences
        if (darkTheme) setTheme(R.style.DarkTheme);
        else setTheme(R.style.LightTheme);

        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_top10, null, false);
        // missingId is moved to each view's id before that view is looked up, so the exception
        // names the first view that was not found.
        int missingId = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
        if (bottomNavigationView != null) {
            missingId = R.id.constraintLayoutAds;
            ConstraintLayout constraintLayoutAds = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayoutAds);
            if (constraintLayoutAds != null) {
                missingId = R.id.frameLayoutAdContainerView;
                FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutAdContainerView);
                if (adContainerView != null) {
                    missingId = R.id.frameLayoutAdContainerViewAppLovin;
                    FrameLayout adContainerViewAppLovin = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutAdContainerViewAppLovin);
                    if (adContainerViewAppLovin != null) {
                        missingId = R.id.imageViewCustomProgressBar;
                        ImageView imageViewCustomProgressBar = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCustomProgressBar);
                        if (imageViewCustomProgressBar != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar != null) {
                                missingId = R.id.relativeLayoutProgressBar;
                                RelativeLayout relativeLayoutProgressBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayoutProgressBar);
                                if (relativeLayoutProgressBar != null) {
                                    missingId = R.id.viewPager;
                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                    if (viewPager != null) {
                                        binding = new ActivityTop10Binding((ConstraintLayout) view, bottomNavigationView,
                                                constraintLayoutAds, adContainerView, adContainerViewAppLovin,
                                                imageViewCustomProgressBar, progressBar, relativeLayoutProgressBar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returned null.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must stay a ConstraintLayout for the cast above.
        setContentView(binding.root);

        // Receive data from intent
        Intent intent = getIntent();
        // If the extra is absent, Play Services are assumed to be available.
        googlePlayServicesAvailable = intent.getBooleanExtra("GooglePlayServices", true);
        admobEnabled = prefs.getBoolean("availability_admob", true);

        // The title starts at the Fck ranking, which is page 0.
        setTitle(getResources().getString(R.string.top10_fck));

        // Set up action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        // Navigation selections go to Top10NavigationListener, and the pager's page changes go to
        // TopPageChangeListener, which is given the same navigation bar.
        navigation.setOnItemSelectedListener(
                new Top10NavigationListener(this, 3));

        binding.viewPager.addOnPageChangeListener(new TopPageChangeListener(this, navigation));

        // Load banner
        if (googlePlayServicesAvailable && admobEnabled) {
            admobBanner = new com.google.android.gms.ads.AdView(this);
            admobBanner.setAdUnitId(getString(R.string.admob_top10_ad));
            // The banner size is computed by FindAdSize for this activity.
            admobBanner.setAdSize(FindAdSize.getAdSize(this));
            binding.adContainerView.addView(admobBanner);
        } else {
            appAdView = new com.applovin.mediation.ads.MaxAdView(getString(R.string.applovin_top10_ad), this);
            appAdView.setListener(new Top10AdListener(this, 0));
            // The MAX banner fills the container's width and is banner_height tall.
            appAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            binding.adContainerViewAppLovin.addView(appAdView);
            appAdView.loadAd();
        }

        // Load an interstitial ad
        loadInterstitialAd();

        // Setup adapter
        ViewPager viewPager = binding.viewPager;
        // fragments and titles are parallel lists: index 0 Fck, 1 Marry, 2 Kill, so add each
        // fragment together with its title.
        Top10PagerAdapter adapter = new Top10PagerAdapter(getSupportFragmentManager());

        // Add fragments (page 1, 2 and 3) and their titles to adapter
        adapter.fragments.add(new Top10FckFragment());
        adapter.titles.add("Fck");
        adapter.fragments.add(new Top10MarryFragment());
        adapter.titles.add("Marry");
        adapter.fragments.add(new Top10KillFragment());
        adapter.titles.add("Kill");

        // The adapter is set only after all three pages are added, so the pager sees the complete
        // list.
        viewPager.setAdapter(adapter);
    }

    // Activity method
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top10, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Activity method
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Same test as in onCreate; the AdMob interstitial is only dropped, while MAX objects get
        // destroy().
        if (googlePlayServicesAvailable && admobEnabled) {
            if (admobBanner != null) {
                admobBanner.destroy();
            }
            admobInterstitial = null;
        } else {
            if (appAdView != null) {
                appAdView.destroy();
            }
            if (appInterstitialAd != null) {
                appInterstitialAd.destroy();
            }
        }
    }

    // Activity method
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // If the results dialog fails to build or show, a short toast with the top10 dialog text
        // is shown instead.
        if (itemId == R.id.menuItemResults) {
            // Show a dialog with the results' links
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_top10_results, null);

                Button buttonFacebook = (Button) view.findViewById(R.id.buttonFacebook);
                Button buttonTwitter = (Button) view.findViewById(R.id.buttonTwitter);

                builder.setView(view);

                final AlertDialog dialog = builder.create();

                // For rounded corners
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                int inset = (int) getResources().getDimension(R.dimen._10sdp);
                InsetDrawable insetDrawable = new InsetDrawable(back, inset);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(insetDrawable);
                }

                dialog.show();

                // Both buttons share one listener class; the last argument, 0 or 1, tells it which
                // button was pressed.
                buttonFacebook.setOnClickListener(new SocialLinkClickListener(this, dialog, 0));
                buttonTwitter.setOnClickListener(new SocialLinkClickListener(this, dialog, 1));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.top10_dialog_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other item, including the up arrow, finishes the activity; the superclass result
            // is returned in every case.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Activity method
    @Override
    public void onPause() {
        super.onPause();

        if (googlePlayServicesAvailable && admobEnabled) {
            if (admobBanner != null) {
                admobBanner.pause();
            }
        }
    }

    // Activity method
    @Override
    public void onResume() {
        super.onResume();

        if (googlePlayServicesAvailable && admobEnabled) {
            if (admobBanner != null) {
                admobBanner.resume();
            }
        }

        // Load ads only if user has not removed them
        if (googlePlayServicesAvailable && admobEnabled) {
            // remove_ads defaults to false; when it is set, the AdMob container is hidden instead
            // of loading an ad.
            if (!prefs.getBoolean("remove_ads", false)) {
                if (admobBanner != null) {
                    // An ad is requested only while the container is not visible, so resuming with
                    // a banner already showing does not reload it; the listener is attached right
                    // after the request.
                    if (binding.adContainerView.getVisibility() != View.VISIBLE) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        admobBanner.loadAd(adRequest);

                        // Listener for the banner's ad events
                        admobBanner.setAdListener(new AdEventListener(this, 4));
                    }
                }
            } else {
                if (admobBanner != null) {
                    if (binding.adContainerView.getVisibility() == View.VISIBLE)
                        binding.adContainerView.setVisibility(View.GONE);
                }
            }

            // The AdMob interstitial is loaded only when none is held, while the MAX branch loads
            // a new one on every resume and replaces the field.
            if (admobInterstitial == null) loadInterstitialAd();
        } else {
            loadInterstitialAd();
        }
    }

    // Loads an interstitial ad from AdMob or AppLovin MAX
    public final void loadInterstitialAd() {
        // AdMob
        if (googlePlayServicesAvailable && admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 3));
        }
        // AppLovin
        // MAX
        else {
            appInterstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            // Each call makes a new MAX interstitial and overwrites the field.
            appInterstitialAd.setListener(new Top10AdListener(this, 1));
            appInterstitialAd.loadAd();
        }
    }

    // true shows the overlay; false sets it to GONE, so it also takes no space in the layout.
    public final void setProgressVisible(boolean progressVisible) {
        if (progressVisible) {
            binding.relativeLayoutProgressBar.setVisibility(View.VISIBLE);
        } else {
            binding.relativeLayoutProgressBar.setVisibility(View.GONE);
        }
    }
}
