/*
 * Shows the user's favorites as swipeable pages and lets them download the current page's image.
 * onCreate sets the theme from preferences, binds the layout, and reads names, vote counts and
 * favorite ids from the launching intent into FavoritesPagerAdapter. It uses AdMob when Play
 * Services are present and the admob preference is on, and AppLovin MAX otherwise, for both banner
 * and interstitial; onPause, onResume and onDestroy repeat that test so they only touch the
 * network that was created. A download runs from the menu item or a granted permission, through
 * AuthRetryHelper, to onMessage, which checks connectivity and storage permission before queuing
 * the file with DownloadManager. The download receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.LorvoTia.FckMarryKill;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBindings;

import com.LorvoTia.FMK.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import databinding.ActivityFavoritesBinding;
import permission.PermissionUtils;
import preferences.PreferencesHelper;
import network.NetworkUtils;
import auth.AuthRetryHelper;

import app.ui.CustomListDialogClickListener;
import app.ui.DismissDialogListener;
import app.ui.DownloadCompleteReceiver;
import app.ui.FavoritesConfirmListener;
import app.ui.FavoritesPageListener;
import app.ui.FavoritesPagerAdapter;
import app.ui.InterstitialAdCallback;
import app.ui.MaxAdViewListener;
import app.ui.SignInCallback;

/**
 * Implements SignInCallback so AuthRetryHelper, which is given this activity, can hand the image
 * URL back through onMessage; the other three callbacks are empty.
 */
@SuppressWarnings({"FieldCanBeLocal", "deprecation"})
public class ActivityFavorites extends AppCompatActivity implements SignInCallback {

    // Default availability of AdMob ads
    private static final boolean DEFAULT_AVAILABILITY = true;

    // Default index of the current favorite
    public static final int DEFAULT_INDEX = 0;

    // Whether Google Play Services are available on the device, as passed by the intent
    public boolean googlePlayServicesAvailable;

    // Built by hand in onCreate and still null there if any required view is missing; that null is
    // what triggers the exception.
    public ActivityFavoritesBinding binding;

    // Holds the theme, admob availability and background settings; it is read before
    // super.onCreate so the theme can be applied first.
    public SharedPreferences prefs;

    // Page the pager opens on; onCreate passes it to setCurrentItem, so with the initial 0 the
    // first favorite is shown.
    public int currentPage = 0;

    // Data received from intent extras
    public ArrayList names;
    // Favorite ids as strings, in pager order; the list dialog parses each one as a 1-based index
    // into names, so id "3" reads names.get(2).
    public ArrayList favorites;
    public int currentIndex;
    // Overwritten in onCreate by the Selection extra, which is null if that extra is absent; it
    // becomes the adapter's baseUrl, the download helper's argument and the download file's name
    // prefix.
    public String selection = "Females";
    // Set to null in onDestroy.
    public FavoritesPagerAdapter pagerAdapter;

    // Flag to check if Admob ads are enabled
    public boolean admobEnabled = DEFAULT_AVAILABILITY;

    public int requestCount;

    // The adView
    public AdView admobBanner;
    // AppLovin MAX banner, created only when the AdMob branch is not taken.
    public com.applovin.mediation.ads.MaxAdView appAdView;

    // The interstitial ad
    public InterstitialAd admobInterstitial;
    // Replaced by a new instance on every loadInterstitialAd call that takes the MAX branch.
    public com.applovin.mediation.ads.MaxInterstitialAd appInterstitialAd;

    // Download ID
    public long downloadId = 0;

    // onResume runs this task directly, and onPause removes any posts of it that are still pending
    // on handler.
    public final i_2 refreshTask = new i_2(this, 13);

    // Handler for refresh
    public Handler handler = new Handler(Looper.getMainLooper());

    // Order matters here: the theme must be set before super.onCreate and before inflation, or the
    // views would be built with the default theme.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        prefs = PreferencesHelper.getPreferences(this);
        // Dark is the default when the key has never been stored.
        boolean darkTheme = prefs.getBoolean("dark_theme", true);

        // Set theme depending on saved preferences
        if (darkTheme) setTheme(R.style.DarkTheme);
        else setTheme(R.style.LightTheme);

        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_favorites, null, false);
        // missingId is moved to each view's id before that view is looked up, so when a lookup
        // fails it still names the missing view.
        int missingId = R.id.constraintLayoutAds;
        ConstraintLayout constraintLayoutAds = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayoutAds);
        if (constraintLayoutAds != null) {
            missingId = R.id.frameLayoutAdContainerView;
            FrameLayout adContainerView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutAdContainerView);
            if (adContainerView != null) {
                missingId = R.id.frameLayoutAdContainerViewAppLovin;
                FrameLayout adContainerViewAppLovin = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayoutAdContainerViewAppLovin);
                if (adContainerViewAppLovin != null) {
                    missingId = R.id.viewPagerFixed;
                    ViewPagerFixed viewPagerFixed = (ViewPagerFixed) ViewBindings.findChildViewById(view, R.id.viewPagerFixed);
                    if (viewPagerFixed != null) {
                        // The fourth view is passed as a ViewPagerFixed, which is why later code
                        // casts binding.viewPager back to ViewPagerFixed.
                        binding = new ActivityFavoritesBinding((RelativeLayout) view, constraintLayoutAds,
                                adContainerView, adContainerViewAppLovin, viewPagerFixed);
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, a missing viewPagerFixed leaves
        // missingId at that id, so the message ends with its resource name.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is the inflated view itself, so the layout's root element must stay a
        // RelativeLayout for the cast above.
        setContentView(binding.root);

        // Receive data from intent
        Intent intent = getIntent();
        // If the extra is absent, Play Services are assumed to be available.
        googlePlayServicesAvailable = intent.getBooleanExtra("GooglePlayServices", true);
        // Together with googlePlayServicesAvailable, this flag chooses the ad network throughout
        // the class: AdMob only when both are true.
        admobEnabled = prefs.getBoolean("availability_admob", DEFAULT_AVAILABILITY);

        // Set up action bar
        if (getSupportActionBar() != null) {
            // The up arrow arrives in onOptionsItemSelected, where the final else finishes the
            // activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }

        // Initialize arraylists
        favorites = new ArrayList<>();
        // These empty lists are replaced just below by the intent's lists, and those are null when
        // an extra is missing.
        names = new ArrayList<>();

        // Receive more data from intent
        selection = intent.getStringExtra("Selection");
        names = intent.getStringArrayListExtra("Names");
        // The three count lists go to the adapter unchanged.
        ArrayList<Integer> fckCounts = intent.getIntegerArrayListExtra("Fck");
        ArrayList<Integer> marryCounts = intent.getIntegerArrayListExtra("Marry");
        ArrayList<Integer> killCounts = intent.getIntegerArrayListExtra("Kill");
        favorites = intent.getStringArrayListExtra("Favorites");
        currentIndex = DEFAULT_INDEX;

        // Set up the adapter for the favorites' pages
        pagerAdapter = new FavoritesPagerAdapter(this);
        // The adapter receives the selection as baseUrl and gets references to the lists, not
        // copies made here.
        pagerAdapter.baseUrl = selection;
        pagerAdapter.ids = favorites;
        pagerAdapter.titles = names;
        pagerAdapter.fckCounts = fckCounts;
        pagerAdapter.marryCounts = marryCounts;
        pagerAdapter.killCounts = killCounts;

        // Set whether the background option is enabled
        pagerAdapter.useFirstLoader = prefs.getBoolean("background", false);

        // Set up the ViewPager with the sections adapter
        ((ViewPagerFixed) binding.viewPager).addOnPageChangeListener(new FavoritesPageListener(this));
        ((ViewPagerFixed) binding.viewPager).setAdapter(pagerAdapter);
        ((ViewPagerFixed) binding.viewPager).setCurrentItem(currentPage);

        // Load banner
        if (googlePlayServicesAvailable && admobEnabled) {
            admobBanner = new com.google.android.gms.ads.AdView(this);
            admobBanner.setAdUnitId(getString(R.string.admob_favorites_ad));
            // The banner size is computed by FindAdSize for this activity.
            admobBanner.setAdSize(FindAdSize.getAdSize(this));
            binding.adContainer.addView(admobBanner);
        } else {
            appAdView = new com.applovin.mediation.ads.MaxAdView(getString(R.string.applovin_favorites_ad), this);
            appAdView.setListener(new MaxAdViewListener(this, 0));
            // The MAX banner fills the container's width and is banner_height tall.
            appAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            binding.maxAdContainer.addView(appAdView);
            appAdView.loadAd();
        }

        // Load an interstitial ad
        loadInterstitialAd();

        // Set up broadcast receiver
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(downloadReceiver, downloadFilter);
    }

    // Activity method
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorites, menu);

        MenuItem item = menu.findItem(R.id.menuItemRemoveAds);
        // The remove-ads entry is hidden when Play Services are unavailable.
        if (!googlePlayServicesAvailable) item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    // Activity method
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(downloadReceiver);

        pagerAdapter = null;

        // Same test as in onCreate; the AdMob interstitial is only dropped here, while MAX objects
        // get destroy().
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps within 1000 ms of the last handled one are swallowed but still reported as handled;
        // for example, taps at 5000 ms and 5600 ms leave lastClickTime at 5000 and ignore the
        // second.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return true;
        lastClickTime = SystemClock.elapsedRealtime();

        int itemId = item.getItemId();
        if (itemId == R.id.menuItemDownload) {
            // Download an image
            AuthRetryHelper downloadHelper = new AuthRetryHelper(this, this, selection);
            // The pager position indexes favorites directly, so pages and favorite ids must stay
            // in the same order.
            downloadHelper.favoriteId = (String) favorites.get(((ViewPagerFixed) binding.viewPager).getCurrentItem());
            downloadHelper.start();
        } else if (itemId == R.id.menuItemList) {
            // Need a temporary string arraylist to add data to from favorites names arraylist
            ArrayList temp = new ArrayList();

            // Each row reads "Name (#12)", with the name taken from names at index 12 - 1; a
            // non-numeric id throws NumberFormatException, and an id above names.size() throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < favorites.size(); i++)
                temp.add(names.get(Integer.parseInt((String) favorites.get(i)) - 1) + " (#" + favorites.get(i) + ")");

            // The dialog's list items are given as an array
            String[] arr = new String[temp.size()];
            // The array is sized exactly, so toArray fills it and returns it.
            arr = (String[]) temp.toArray(arr);

            // Show a dialog with a list of all the favorites displayed
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.favorite_selection));
            // Rows are given in favorites order, so the index the listener receives matches a
            // position in favorites.
            builder.setItems(arr, new CustomListDialogClickListener(this, 0));
            builder.create().show();
        } else if (itemId == R.id.menuItemRemoveAds) {
            // Open the ads' management activity
            Intent removeIntent = new Intent(this, ActivityRemoveAds.class);
            startActivity(removeIntent);
        } else if (itemId == R.id.menuItemBackground) {
            // Toggle the background option
            if (!prefs.getBoolean("background", false)) {
                // Flips the stored value; recreate then rebuilds the screen so onCreate passes the
                // new value to a fresh adapter.
                prefs.edit().putBoolean("background", true).apply();
            } else {
                prefs.edit().putBoolean("background", false).apply();
            }
            this.recreate();
        } else {
            // Any other item, including the up arrow, closes the screen.
            finish();
        }

        return true;
    }

    // Activity method
    @Override
    public void onPause() {
        super.onPause();

        if (handler != null) {
            // Stops refreshTask from running while the activity is paused.
            handler.removeCallbacks(refreshTask);
        }

        if (googlePlayServicesAvailable && admobEnabled) {
            if (admobBanner != null) {
                admobBanner.pause();
            }
        }
    }

    // Activity method
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The checkbox mirrors the stored background value each time the menu is prepared.
        menu.findItem(R.id.menuItemBackground).setChecked(prefs.getBoolean("background", false));
        return true;
    }

    // Activity method
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as when the request is cancelled, does nothing; on a grant
        // the download restarts for the page that is current now, which may differ from the page
        // where it was first asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            AuthRetryHelper downloadHelper = new AuthRetryHelper(this, this, selection);
            downloadHelper.favoriteId = (String) favorites.get(((ViewPagerFixed) binding.viewPager).getCurrentItem());
            downloadHelper.start();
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

        // Runs synchronously on every resume, including the first one after onCreate.
        refreshTask.run();
    }

    // Loads an interstitial ad from AdMob or AppLovin MAX
    public final void loadInterstitialAd() {
        // AdMob
        if (googlePlayServicesAvailable && admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The load result goes to InterstitialAdCallback; this method does not set
            // admobInterstitial itself.
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_ad), adRequest, new InterstitialAdCallback(this, 0));
        }
        // AppLovin
        // MAX
        else {
            // Each call makes a new MAX interstitial and overwrites the field.
            appInterstitialAd = new com.applovin.mediation.ads.MaxInterstitialAd(getString(R.string.applovin_interstitial_ad), this);
            appInterstitialAd.setListener(new MaxAdViewListener(this, 1));
            appInterstitialAd.loadAd();
        }
    }

    // Shows a dialog telling that there is no internet connection, with close and retry buttons
    public final void showNoInternetDialog(final boolean optionsMenu) {
        // If building or showing the dialog fails, a short toast with the no-internet text is
        // shown instead.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

            Button buttonClose = (Button) view.findViewById(R.id.buttonClose);
            Button buttonRetry = (Button) view.findViewById(R.id.buttonRetry);

            builder.setView(view);

            final AlertDialog dialog = builder.create();

            // For rounded corners
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            // The transparent background is inset by _10sdp on every side.
            int inset = (int) getResources().getDimension(R.dimen._10sdp);
            InsetDrawable insetDrawable = new InsetDrawable(back, inset);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(insetDrawable);
            }

            dialog.show();

            buttonClose.setOnClickListener(new DismissDialogListener(dialog, 0));
            // Retry passes optionsMenu on to FavoritesConfirmListener; onMessage always passes
            // true.
            buttonRetry.setOnClickListener(new FavoritesConfirmListener(this, dialog, optionsMenu));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.no_internet_text), Toast.LENGTH_SHORT).show();
        }
    }

    // Callback for getting the download status info
    public final DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver(this, 3);

    // To prevent multiple calls
    public long lastClickTime = 0;

    // SignInCallback delivery of the favorite id and image URL to download. It is ignored once the
    // activity is finishing, so no toast, dialog or permission request is aimed at a closing
    // screen.
    @Override
    public void onMessage(String favoriteId, String url) {
        if (isFinishing()) return;
        // Without a connection, the no-internet dialog is shown and nothing is queued.
        if (NetworkUtils.isConnected(this)) {
            // Store access permission for Android M and above
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and above, the storage permission is checked first; if it is missing,
                // a request with code 1 is made, and onRequestPermissionsResult restarts the whole
                // download once it is granted.
                int result = PermissionUtils.checkPermission(this);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted
                    Log.i("ActivityFavorites", "Download: Permission is granted.");

                    try {
                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // Wi-Fi, mobile, roaming and metered connections are all allowed. The file
                        // goes to the public Pictures folder as "<selection>-<favoriteId>.webp";
                        // a null selection gives a "null-" prefix.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                .setAllowedOverRoaming(true)
                                .setAllowedOverMetered(true)
                                .setTitle(selection + "-" + favoriteId)
                                .setDescription("F*ck, Marry, Kill!")
                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, selection + "-" + favoriteId + ".webp");

                        if (downloadManager != null) {
                            // The enqueue id is kept in downloadId; if the service is null, no
                            // download is queued and no toast appears.
                            downloadId = downloadManager.enqueue(request);
                            Toast.makeText(this, getResources().getString(R.string.favorite_downloading), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Some unknown error
                        Toast.makeText(this, getResources().getString(R.string.favorite_downloading_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Permission has not been granted
                    Log.i("ActivityFavorites", "Download: Permission is revoked.");
                    // Request code 1; onRequestPermissionsResult does not check the code and only
                    // looks at the first result.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    Toast.makeText(this, getResources().getString(R.string.favorite_downloading_enable_permission), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Below Android M the permission is granted at install time
                Log.i("ActivityFavorites", "Download: Permission is granted.");

                try {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    // Same request as the API 23+ branch; for example, selection "Females" with id
                    // "7" saves Pictures/Females-7.webp.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(true)
                            .setAllowedOverMetered(true)
                            .setTitle(selection + "-" + favoriteId)
                            .setDescription("F*ck, Marry, Kill!")
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, selection + "-" + favoriteId + ".webp");

                    if (downloadManager != null) {
                        downloadId = downloadManager.enqueue(request);
                        Toast.makeText(this, getResources().getString(R.string.favorite_downloading), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Some unknown error
                    Toast.makeText(this, getResources().getString(R.string.favorite_downloading_error), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            showNoInternetDialog(true);
        }
    }

    // Empty: in this class only onMessage does any work.
    @Override
    public void onResult(boolean offline) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onAccountFound(String selectionName, String dataUrl) {
    }
}
