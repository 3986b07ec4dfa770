/*
 * Hosts the app's main screen: a navigation drawer around a NavHostFragment, a banner ad strip, a
 * loading overlay, and hooks for purchases and in-app reviews. onCreate applies the saved theme,
 * binds the layout by hand and checks Google Play services. It then takes one of two ad paths:
 * AdMob plus a billingClient when googlePlayAvailable and admobAvailable both hold, otherwise
 * AppLovin MAX. Drawer taps come back through onNavigationItemSelected, which defers navigation or
 * opens dialogs, store pages and external links. prefs is the state shared by most methods:
 * dark_theme drives the theme, remove_ads drives updateAds, and visits, last_played and
 * selection_lock_time feed startup and sign-in handling.
 */
package com.LorvoTia.FckMarryKill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import app.callback.CallbackDispatcher;
import app.ui.AdEventListener;
import app.ui.AdInitCompleteListener;
import app.ui.BillingResponseListener;
import app.ui.DismissDialogListener;
import app.ui.MainActivityCallback;
import app.ui.MainActivityTask;
import app.ui.MainMenuClickListener;
import app.ui.MaxAdViewListener;
import app.ui.PurchaseQueryListener;
import app.ui.SignInCallback;
import app.ui.TaskDispatcher;

import appbar.AppBarMainBinding;

import auth.AuthRetryHelper;

import binding.ActivityMainBinding;
import binding.ContentMainBinding;

import com.LorvoTia.FMK.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.x_2;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import preferences.PreferencesHelper;

/**
 * The activity is handed to the NavigationView in onCreate and to AuthRetryHelper in onStart, so
 * drawer taps and sign-in results both land on this one instance.
 */
public class ActivityMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, SignInCallback {

    public static final int DEFAULT_ZERO = 0;

    // Preferences
    public SharedPreferences prefs;

    // Binding
    public ActivityMainBinding binding;

    // Navigation
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    /**
     * Last drawer item known to be checked. It is refreshed after drawer setup, after shortcut
     * navigation and after back presses while the activity is not finishing.
     */
    public MenuItem checkedMenuItem;

    // Reviews
    public com.google.android.play.core.review.b_2 reviewManager;

    // Initialization
    public boolean isInitialized;
    /**
     * Both flags are reset to false in every onCreate, so a recreated activity starts with them
     * cleared.
     */
    public boolean isLoaded;

    // Google Play
    public e_2 billingClient;

    public JSONArray purchasesArray;
    public JSONArray productsArray;

    // Purchases
    public Purchase monthlyPurchase;
    /**
     * Along with monthlyPurchase, these five slots are cleared together by queryPurchases.
     * updateAds treats ad removal as earned when any one of them is non-null.
     */
    public Purchase yearlyPurchase;
    public Purchase lifetimePurchase;
    public Purchase donationPurchase;
    public Purchase upgradePurchase;

    // Advertisements
    public AdView adMobBanner;
    public MaxAdView appLovinBanner;
    /**
     * Loaded from the visits preference and incremented once per onCreate, so it counts activity
     * creations, including the recreation after a theme toggle.
     */
    public int visitCount = 0;
    public int pendingCount = 0;
    /**
     * updateAds overwrites remove_ads from the purchase slots only while this is true.
     * queryPurchases sets it back to false before querying.
     */
    public boolean purchasesRestored = false;
    /**
     * Defaults to true, but onCreate overwrites it from the services check before any ad, billing
     * or review code reads it.
     */
    public boolean googlePlayAvailable = true;
    /**
     * Read from availability_admob in onCreate; together with googlePlayAvailable it chooses AdMob
     * or AppLovin. onDestroy repeats the same test to pick which banner to destroy, so both flags
     * must keep their values for the activity's lifetime.
     */
    public boolean admobAvailable = true;
    /**
     * The same listener instance is passed to billingClient.v in onCreate and again in the
     * not-ready branch of queryPurchases.
     */
    public final BillingResponseListener purchasesListener = new BillingResponseListener(this, 0);

    // Handler
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Run directly in onResume. onPause removes any posts of it from handler, so a queued copy
     * cannot run while the activity is paused.
     */
    public final i_2 resumeRunnable = new i_2(this, 16);

    /**
     * Order matters here: the theme is set before super.onCreate, the binding before
     * setContentView, the services check before anything that reads googlePlayAvailable, and the
     * toolbar becomes the action bar before NavigationUI ties it to the NavController.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Theme
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        // The theme has to be set before super.onCreate builds the window and views. prefs is
        // assigned here because later startup steps read it; dark_theme defaults to true, so a
        // first launch starts dark.
        prefs = preferences;
        boolean isDarkTheme = preferences.getBoolean("dark_theme", true);
        setTheme(isDarkTheme ? R.style.NavigationViewDark : R.style.NavigationView);

        super.onCreate(savedInstanceState);

        // Binding
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is looked up by hand, and a missing one throws a NullPointerException
        // naming the resource id. A layout edit that drops or renames an id therefore fails at
        // startup rather than later.
        View appBarMain = ViewBindings.findChildViewById(root, R.id.appBarMain);
        if (appBarMain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.appBarMain)));
        }
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(appBarMain, R.id.appBarLayout);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(R.id.appBarLayout)));
        }
        View contentMain = ViewBindings.findChildViewById(appBarMain, R.id.contentMain);
        if (contentMain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(R.id.contentMain)));
        }
        ConstraintLayout constraintLayoutAds = (ConstraintLayout) ViewBindings.findChildViewById(contentMain, R.id.constraintLayoutAds);
        if (constraintLayoutAds == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.constraintLayoutAds)));
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(contentMain, R.id.fragmentContainerView);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.fragmentContainerView)));
        }
        FrameLayout frameLayoutAdContainerView = (FrameLayout) ViewBindings.findChildViewById(contentMain, R.id.frameLayoutAdContainerView);
        if (frameLayoutAdContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.frameLayoutAdContainerView)));
        }
        FrameLayout frameLayoutAdContainerViewAppLovin = (FrameLayout) ViewBindings.findChildViewById(contentMain, R.id.frameLayoutAdContainerViewAppLovin);
        if (frameLayoutAdContainerViewAppLovin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.frameLayoutAdContainerViewAppLovin)));
        }
        ImageView imageViewCustomProgressBar = (ImageView) ViewBindings.findChildViewById(contentMain, R.id.imageViewCustomProgressBar);
        if (imageViewCustomProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.imageViewCustomProgressBar)));
        }
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(contentMain, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.progressBar)));
        }
        RelativeLayout relativeLayoutProgressBar = (RelativeLayout) ViewBindings.findChildViewById(contentMain, R.id.relativeLayoutProgressBar);
        if (relativeLayoutProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentMain.getResources().getResourceName(R.id.relativeLayoutProgressBar)));
        }
        ContentMainBinding contentMainBinding = new ContentMainBinding((ConstraintLayout) contentMain, constraintLayoutAds, fragmentContainerView,
                frameLayoutAdContainerView, frameLayoutAdContainerViewAppLovin, imageViewCustomProgressBar, progressBar,
                relativeLayoutProgressBar);
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(appBarMain, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(R.id.toolbar)));
        }
        AppBarMainBinding appBarMainBinding = new AppBarMainBinding((CoordinatorLayout) appBarMain, appBarLayout, contentMainBinding, toolbar);
        // The root of activity_main is the DrawerLayout itself, which is why the same view goes
        // into ActivityMainBinding twice: once as the root and once as drawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) root;
        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(root, R.id.navigationView);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.navigationView)));
        }
        this.binding = new ActivityMainBinding(drawerLayout, appBarMainBinding, drawerLayout, navigationView);

        // Layout
        setContentView(binding.root);

        // Check Google Play Services
        try {
            // Any result other than SUCCESS, and any exception thrown by the check, leaves
            // googlePlayAvailable false. That hides the store items and switches ads to AppLovin
            // further down.
            GoogleApiAvailabilityLight googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
            int availabilityResult = googleApiAvailability.isGooglePlayServicesAvailable(this);
            if (availabilityResult == ConnectionResult.SUCCESS) {
                Log.i("CheckGoogleServices", "Google Play services: Installed!");
                googlePlayAvailable = true;
            }else {
                Log.i("CheckGoogleServices", "Google Play services: Not installed!");
                googlePlayAvailable = false;
            }
        }catch (Exception exception) {
            exception.printStackTrace();
            Log.e("CheckGoogleServices", "Google Play services: Not installed!");
            googlePlayAvailable = false;
        }

        // Defaults to true when the key has never been written.
        admobAvailable = prefs.getBoolean("availability_admob", true);

        // Firebase Analytics
        FirebaseAnalytics.getInstance(this);

        // Initialization
        isInitialized = false;
        isLoaded = false;

        // Both arrays start empty on every create.
        purchasesArray = new JSONArray();
        productsArray = new JSONArray();

        // Layout
        binding.appBarMain.toolbar.inflateMenu(R.menu.menu_selection);
        // Use the toolbar as the support action bar
        setSupportActionBar(binding.appBarMain.toolbar);

        // Navigation
        int[] topLevelNavigationItems = new int[]{
                R.id.navigationFckMarryKill,
                R.id.navigationTriviaGuessWho,
                R.id.navigationTriviaMostVoted,
                R.id.navigationTriviaVersus,
                R.id.navigationTournament,
                R.id.navigationFckMarryKillCustomWomen,
                R.id.navigationFckMarryKillCustomMen,
                R.id.navigationInviteAFriend,
                R.id.navigationAbout
        };
        HashSet<Integer> set = new HashSet<>();
        // The bound 9 must equal the length of topLevelNavigationItems; adding a top-level
        // destination means updating the array, this bound and the id list in
        // onNavigationItemSelected.
        for (int i = 0; i < 9; i++) {
            set.add(topLevelNavigationItems[i]);
        }
        // Destinations in this set count as top level, so onSupportNavigateUp opens the drawer on
        // them instead of navigating up.
        appBarConfiguration = new AppBarConfiguration.Builder(
                set).setOpenableLayout(binding.drawerLayout
        ).build();
        // Prefers the NavHostFragment's own controller; Navigation.findNavController is the
        // fallback when no fragment is found under that id.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        if (navHostFragment != null) {
            this.navController = navHostFragment.getNavController();
        }else {
            this.navController = Navigation.findNavController(this, R.id.fragmentContainerView);
        }
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // This listener is replaced a few lines below, where the activity registers itself, so
        // drawer selections end up in onNavigationItemSelected.
        NavigationUI.setupWithNavController(binding.navigationView, navController);
        // Read once the drawer is wired to the NavController, so it reflects whatever item the
        // setup left checked.
        checkedMenuItem = binding.navigationView.getCheckedItem();
        ViewGroup navigationViewGroup = binding.navigationView;
        if (navigationViewGroup != null) {
            // The NavigationView's first child is taken as its NavigationMenuView, the list that
            // renders the menu, and only that list loses its vertical scrollbar.
            View navigationMenuView = (NavigationMenuView) navigationViewGroup.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
        binding.navigationView.setNavigationItemSelectedListener(this);

        // Intent Shortcuts
        Intent intent = getIntent();
        if (intent != null) {
            // String.valueOf turns a null action into the text "null", so an intent without an
            // action matches no shortcut and the start destination stays. Each of the four
            // shortcut actions maps to exactly one destination.
            if (String.valueOf(intent.getAction()).equals("android.intent.action.SHORTCUT_TRIVIA_GUESS_WHO")) {
                this.navController.navigate(R.id.navigationTriviaGuessWho);
            }else if (String.valueOf(intent.getAction()).equals("android.intent.action.SHORTCUT_TRIVIA_MOST_VOTED")) {
                this.navController.navigate(R.id.navigationTriviaMostVoted);
            }else if (String.valueOf(intent.getAction()).equals("android.intent.action.SHORTCUT_TRIVIA_VERSUS")) {
                this.navController.navigate(R.id.navigationTriviaVersus);
            }else if (String.valueOf(intent.getAction()).equals("android.intent.action.SHORTCUT_TOURNAMENT")) {
                this.navController.navigate(R.id.navigationTournament);
            }
            // Re-read after a possible navigate, so checkedMenuItem matches the shortcut's target.
            checkedMenuItem = binding.navigationView.getCheckedItem();
        }

        // Google Play Review
        if (googlePlayAvailable) {
            Context applicationContext = getApplicationContext();
            // Falls back to the activity itself when no application context is returned.
            Context context = applicationContext == null ? this : applicationContext;
            reviewManager = new com.google.android.play.core.review.b_2(new com.google.android.play.core.review.e_2(context));
            // This block runs only when Play services are present, so reviewManager otherwise
            // stays null and requestReview does nothing.
            new Thread(new i_2(this)).start();
        }

        // Advertisements
        if (googlePlayAvailable && admobAvailable) {
            // Initialize the Google Mobile Ads SDK
            MobileAds.initialize(this, new AdInitCompleteListener());
            // Google AdMob
            adMobBanner = new AdView(this);
            adMobBanner.setAdUnitId(getString(R.string.admob_main_ad));
            adMobBanner.setAdSize(FindAdSize.getAdSize(this));
            binding.appBarMain.contentMain.frameLayoutAdContainerView.addView(adMobBanner);
            // This first updateAds call happens before billingClient exists and while
            // purchasesRestored is false. It only decides whether to load the banner from the
            // stored remove_ads value.
            updateAds();
            // The billing client is created only on the AdMob path. On the AppLovin path
            // billingClient stays null until queryPurchases creates one.
            billingClient = new e_2(this, new MainActivityCallback(this, 0));
            billingClient.v(purchasesListener);
        }else {
            // Store-related drawer items are hidden only when Play services are missing. When they
            // are present but admobAvailable is false, AppLovin ads show and the items stay
            // visible.
            if (!googlePlayAvailable) {
                Menu menu = binding.navigationView.getMenu();
                menu.findItem(R.id.navigationRemoveAds).setVisible(false);
                menu.findItem(R.id.navigationRate).setVisible(false);
                menu.findItem(R.id.navigationDonate).setVisible(false);
            }
            // AppLovin (MAX)
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // The mediation provider is set on the SDK instance before initializeSdk runs;
            // CallbackDispatcher variant 0 receives the initialization callback.
            AppLovinSdk.initializeSdk(this, new CallbackDispatcher(0));
            appLovinBanner = new MaxAdView(getString(R.string.applovin_main_ad), this);
            appLovinBanner.setListener(new MaxAdViewListener(this, 2));
            // The MAX banner fills the container's width and takes its height from the
            // banner_height dimension.
            appLovinBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            binding.appBarMain.contentMain.frameLayoutAdContainerViewAppLovin.addView(appLovinBanner);
            appLovinBanner.loadAd();
        }

        // Visit count
        visitCount = prefs.getInt("visits", visitCount);
        // Example: a stored visits value of 4 becomes 5 and is written back. Every create also
        // resets show_tournament_ad to true.
        visitCount++;
        prefs.edit()
                .putInt("visits", visitCount)
                .putBoolean("show_tournament_ad", true)
                .apply();

        // A Handler built without a looper binds to the current thread, here the main thread, so
        // the task runs only after onCreate has returned.
        new Handler().post(new MainActivityTask(this, 1));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // This id list has to stay in step with topLevelNavigationItems in onCreate.
        if (
                itemId == R.id.navigationFckMarryKill
                || itemId == R.id.navigationTriviaGuessWho
                || itemId == R.id.navigationTriviaMostVoted
                || itemId == R.id.navigationTriviaVersus
                || itemId == R.id.navigationTournament
                || itemId == R.id.navigationFckMarryKillCustomWomen
                || itemId == R.id.navigationFckMarryKillCustomMen
                || itemId == R.id.navigationInviteAFriend
                || itemId == R.id.navigationAbout){
            // For these destinations the drawer closes right away, while the TaskDispatcher
            // carrying the tapped item runs 360 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(7, this, menuItem), 360L);
            this.binding.drawerLayout.closeDrawers();
        }else if (itemId == R.id.navigationRemoveAds){
            // Every other item leaves the drawer open and acts at once by starting an activity,
            // showing a dialog or firing an external intent.
            startActivity(new Intent(this, ActivityRemoveAds.class));
        }else if (itemId == R.id.navigationRate){
            try {
                // The store page for this package is opened only in the store app, via setPackage.
                // If no activity can take it, the exception is caught and a toast reports the
                // store as missing; the Update branch uses the same pattern.
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(("https://play.google.com/store/apps/details?id=" + getPackageName()))).setPackage("com.android.vending"));
            } catch (Exception exception) {
                Toast.makeText(this, getResources().getString(R.string.google_play_not_installed), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                Log.e("ActivityMain", "Google Play: Google Play is not installed!");
            }
        }else if (itemId == R.id.navigationUpload){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_upload, null);
            Button closeButton = view.findViewById(R.id.buttonClose);
            Button uploadButton = view.findViewById(R.id.buttonUpload);
            builder.setView(view);
            AlertDialog alertDialog = builder.create();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The transparent window background, inset by the _10sdp dimension, lets the dialog's
            // own layout show through with a margin around it.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            }
            alertDialog.show();
            // Listeners are attached after show. Both buttons receive the dialog instance, so
            // either can work with the open dialog.
            closeButton.setOnClickListener(new DismissDialogListener(alertDialog, 3));
            uploadButton.setOnClickListener(new MainMenuClickListener(this, alertDialog, 0));
        }else if (itemId == R.id.navigationDonate){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_donate, null);
            Button rateButton = view.findViewById(R.id.buttonRate);
            Button inviteButton = view.findViewById(R.id.buttonInviteAFriend);
            Button removeAdsButton = view.findViewById(R.id.buttonRemoveAds);
            builder.setView(view);
            AlertDialog alertDialog = builder.create();
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, (int) getResources().getDimension(R.dimen._10sdp));
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
            }
            alertDialog.show();
            // The three donate-dialog buttons share MainMenuClickListener and differ only in the
            // variant argument: 1, 2 or 3.
            rateButton.setOnClickListener(new MainMenuClickListener(this, alertDialog, 1));
            inviteButton.setOnClickListener(new MainMenuClickListener(this, alertDialog, 2));
            removeAdsButton.setOnClickListener(new MainMenuClickListener(this, alertDialog, 3));
        }else if (itemId == R.id.navigationReportABug){
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // Address, subject and body come from string resources and are URI-encoded
                // separately, so spaces and symbols survive in the mailto query. Any failure here
                // is only printed.
                intent.setData(Uri.parse("mailto:"+ Uri.encode(getResources().getString(R.string.report_a_bug_email)) +"?subject=" + Uri.encode(getResources().getString(R.string.report_a_bug_subject)) + "&body=" + Uri.encode(getResources().getString(R.string.report_a_bug_body))));
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.report_a_bug_service)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (itemId == R.id.navigationSocialFacebook){
            try {
                // Each social item first tries the platform's own app by package. If that start
                // throws, the same page opens as a plain web link instead.
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("fb://page/100000000000000")).setPackage("com.facebook.katana"));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleGameApp")));
            }
        }else if (itemId == R.id.navigationSocialTwitter){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("twitter://user?user_id=1000000000000000000")).setPackage("com.twitter.android"));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleGameApp")));
            }
        }else if (itemId == R.id.navigationSocialInstagram){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://instagram.com/_u/ExampleStudio")).setPackage("com.instagram.android"));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleStudio")));
            }
        }else if (itemId == R.id.navigationWebsite){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://examplestudio.example/game")));
        }else if (itemId == R.id.navigationUpdate){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(("https://play.google.com/store/apps/details?id=" + getPackageName()))).setPackage("com.android.vending"));
            } catch (Exception exception) {
                Toast.makeText(this, getResources().getString(R.string.google_play_not_installed), Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                Log.e("ActivityMain", "Google Play: Google Play is not installed!");
            }
        }
        // Returning true for every id, handled or not, tells NavigationView to show the tapped
        // item as selected.
        return true;
    }

    /**
     * The result, retry and message hooks of SignInCallback are left empty, so those sign-in
     * events cause no action in this activity.
     */
    @Override
    public final void onResult(boolean offline) {
    }

    @Override
    public final void onAccountFound(String selectionName, String dataUrl) {
        // selection_lock_time defaults to 0, so with no lock stored any current time passes. While
        // the stored time is still ahead, or the activity is finishing, the found account is
        // ignored.
        if (!isFinishing() && System.currentTimeMillis() > prefs.getLong("selection_lock_time", 0L)) {
            new Thread(new n_2(this, selectionName, dataUrl, 4)).start();
        }
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onMessage(String errorTitle, String errorMessage) {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back navigation can change the drawer's checked item, so it is re-read unless the
        // activity is closing.
        if (!this.isFinishing()){
            this.checkedMenuItem = this.binding.navigationView.getCheckedItem();
        }
    }

    // Navigate up: open the drawer on top-level destinations, otherwise pop or rebuild the back stack
    @Override
    public final boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.resumeRunnable);
        }
        // Uses the same three-part test as creation, so pause is only called on a banner that was
        // actually built.
        if (googlePlayAvailable && admobAvailable && adMobBanner != null) {
            adMobBanner.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The loading overlay is hidden on every resume, so an overlay shown before leaving the
        // screen does not persist on return.
        this.binding.appBarMain.contentMain.relativeLayoutProgressBar.setVisibility(View.GONE);
        if (googlePlayAvailable && admobAvailable && adMobBanner != null) {
            adMobBanner.resume();
        }
        // resumeRunnable runs synchronously on the main thread here, and then a MainActivityTask
        // starts on a new background thread.
        resumeRunnable.run();
        new Thread(new MainActivityTask(this, 0)).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            // r is called whenever a client exists, including one that queryPurchases created
            // later on the AppLovin path.
            billingClient.r();
        }
        // Mirrors the path chosen in onCreate: only the banner that path built is destroyed.
        if (googlePlayAvailable && admobAvailable) {
            if (adMobBanner != null) {
                adMobBanner.destroy();
            }
        }else if (appLovinBanner != null) {
            appLovinBanner.destroy();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new AuthRetryHelper starts on every onStart. It gets this activity as both context and
        // callback, plus the last_played preference (default "Females").
        new AuthRetryHelper(this, this, prefs.getString("last_played", "Females")).start();
    }

    /**
     * The first block decides the AdMob banner from remove_ads. With ads allowed and the container
     * not visible, a fresh ad is requested and given an AdEventListener; with ads removed and the
     * container visible, a MainActivityTask is posted to the main thread. The second block then
     * rewrites remove_ads, so a change made there reaches the banner only on the next call.
     */
    public final void updateAds() {
        if (googlePlayAvailable && admobAvailable) {
            if (!prefs.getBoolean("remove_ads", false)) {
                if (adMobBanner != null && binding.appBarMain.contentMain.frameLayoutAdContainerView.getVisibility() != View.VISIBLE) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adMobBanner.loadAd(adRequest);
                    adMobBanner.setAdListener(new AdEventListener(this, 3));
                }
            }else if (adMobBanner != null && binding.appBarMain.contentMain.frameLayoutAdContainerView.getVisibility() == View.VISIBLE) {
                new Handler(Looper.getMainLooper()).post(new MainActivityTask(this, 2));
            }
        }
        if (googlePlayAvailable && purchasesRestored) {
            // Example: with only lifetimePurchase set, remove_ads becomes true; with all five
            // null, it becomes false even if it was true before. This runs only while
            // purchasesRestored is true, so a query still in progress never overwrites the stored
            // value.
            if (monthlyPurchase == null && yearlyPurchase == null && lifetimePurchase == null && donationPurchase == null && upgradePurchase == null) {
                prefs.edit().putBoolean("remove_ads", false).apply();
            }else {
                prefs.edit().putBoolean("remove_ads", true).apply();
            }
        }
    }

    /**
     * Does nothing when reviewManager is null, which is the case without Play services. Otherwise
     * it logs the request, obtains a result flow and attaches a callback to it.
     */
    public final void requestReview() {
        com.google.android.play.core.review.b_2 reviewManager = this.reviewManager;
        if (reviewManager != null) {
            com.google.android.play.core.review.e_2 reviewService = reviewManager.a;
            Object[] logArgs = new Object[]{reviewService.b};
            x_2 logger = com.google.android.play.core.review.e_2.c;
            logger.e("requestInAppReview (%s)", logArgs);
            a6.i_2 serviceConnection = reviewService.a;
            t_2 requestFlow;
            // Without a service connection, the flow is created locally and given the error object
            // via m. Otherwise the request goes through the connection, and the flow is
            // taskSource's own.
            if (serviceConnection == null) {
                logger.c("Play Store app is either not installed or not the official version");
                com.google.android.play.core.assetpacks.a_2 error = new com.google.android.play.core.assetpacks.a_2(-1, 2);
                requestFlow = new t_2();
                requestFlow.m(error);
            }else {
                g6.h_2 taskSource = new g6.h_2();
                serviceConnection.b(new com.google.android.play.core.assetpacks.e_2(reviewService, taskSource, taskSource, 3), taskSource);
                requestFlow = taskSource.a;
            }
            // Either way, MainActivityCallback variant 1 is the one attached to the flow.
            requestFlow.a(new MainActivityCallback(this, 1));
        }
    }

    public final void queryPurchases() {
        // Clearing purchasesRestored and all five slots first means updateAds leaves remove_ads
        // alone until purchasesRestored is true again.
        purchasesRestored = false;
        monthlyPurchase = null;
        yearlyPurchase = null;
        lifetimePurchase = null;
        donationPurchase = null;
        upgradePurchase = null;
        if (billingClient != null) {
            // Both queries, "subs" then "inapp", are issued without waiting for each other. Each
            // PurchaseQueryListener gets its own AtomicBoolean first and the other query's second,
            // so the two callbacks share both flags.
            if (billingClient.s()) {
                AtomicBoolean isSubsChecked = new AtomicBoolean(false);
                AtomicBoolean isInAppChecked = new AtomicBoolean(false);
                b7.a_2 subsParams = new b7.a_2(0);
                subsParams.c = "subs";
                billingClient.u(subsParams.c(), new PurchaseQueryListener(this, isSubsChecked, isInAppChecked, 0));
                b7.a_2 inAppParams = new b7.a_2(0);
                inAppParams.c = "inapp";
                billingClient.u(inAppParams.c(), new PurchaseQueryListener(this, isInAppChecked, isSubsChecked, 1));
            }else {
                // When s reports false, purchasesListener goes to billingClient.v again, as in
                // onCreate.
                billingClient.v(purchasesListener);
            }
        }else {
            // Null
            billingClient = new e_2(this, new MainActivityCallback(this, 2));
        }
    }

    /**
     * Flips dark_theme: true becomes false and false becomes true, and a missing key counts as
     * true, so the first toggle turns dark off. recreate then reruns onCreate, which applies the
     * new theme before super.onCreate.
     */
    public final void toggleDarkTheme() {
        boolean isDark = prefs.getBoolean("dark_theme", true);
        if (!isDark) {
            prefs.edit().putBoolean("dark_theme", true).apply();
        }else {
            prefs.edit().putBoolean("dark_theme", false).apply();
        }
        recreate();
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // purchaseState defaults to 1 when absent, so only an explicit 4 skips the purchase.
        // acknowledged defaults to true, so a purchase without that key is treated as already
        // acknowledged.
        boolean isPurchased = purchase.c.optInt("purchaseState", 1) != 4;
        if (isPurchased) {
            JSONObject jsonObject = purchase.c;
            if (!jsonObject.optBoolean("acknowledged", true)) {
                Log.i("ActivityMain", "Need to acknowledge purchase transaction.");
                com.android.billingclient.api.a_2 subscriptionPurchase = new com.android.billingclient.api.a_2(0);
                // The token is read from "token", falling back to "purchaseToken".
                String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                subscriptionPurchase.a = token;
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                com.android.billingclient.api.b_2 acknowledgePurchaseResponse = new com.android.billingclient.api.b_2();
                // The token goes into field d of a b_2, which is passed to billingClient.q
                // together with CallbackDispatcher variant 3.
                acknowledgePurchaseResponse.d = token;
                billingClient.q(acknowledgePurchaseResponse, new CallbackDispatcher(3));
            }else {
                Log.i("ActivityMain", "Purchase transaction is already acknowledged.");
            }
        }
    }

    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            // ANIMATOR_DURATION_SCALE below 0.1 means system animations are off or nearly off, and
            // then a static image replaces the animated ProgressBar. Example: a scale of 0 shows
            // the image, while 1.0, the value used when the setting is not present, shows the
            // spinner.
            if (Settings.Global.getFloat(this.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) < 0.1) {
                binding.appBarMain.contentMain.progressBar.setVisibility(View.GONE);
                binding.appBarMain.contentMain.imageViewCustomProgressBar.setVisibility(View.VISIBLE);
            }else {
                binding.appBarMain.contentMain.imageViewCustomProgressBar.setVisibility(View.GONE);
                binding.appBarMain.contentMain.progressBar.setVisibility(View.VISIBLE);
            }
            binding.appBarMain.contentMain.relativeLayoutProgressBar.setVisibility(View.VISIBLE);
        }else {
            // Hiding only the container leaves the inner progress views as last set; the next show
            // call sets both of them again.
            binding.appBarMain.contentMain.relativeLayoutProgressBar.setVisibility(View.GONE);
        }
    }

}
