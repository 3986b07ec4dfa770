/*
 * Drives ActivityMain under Robolectric against the in-process GameServer and checks both the
 * visible screen and what the activity writes to shared preferences. Every test goes through
 * launch, which runs the full lifecycle and then idles the main looper so posted work and server
 * replies finish before the assertions. Preferences are read through PreferencesHelper on the
 * application context, so a test can launch twice and see counters and flags carried from the
 * first start into the second. startServer runs before each test, and resetServer undoes the
 * system property and update flag that single tests set.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import appbar.AppBarMainBinding;

import com.LorvoTia.FMK.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.l_2;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gameserver.GameServer;
import preferences.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Before
    public void startServer() {
        // Every test launches ActivityMain, and the data it loads at startup, such as the
        // prefetched list, comes from this server.
        GameServer.start();
    }

    @After
    public void resetServer() {
        // Set only by the ad-network test; clearing it stops later tests from inheriting the
        // switch.
        System.clearProperty("gameserver.admob");
        // Turned on only by availableUpdateShowsTheUpdateEntry; the other tests expect no update.
        l_2.setUpdateAvailable(false);
    }

    private static SharedPreferences prefs() {
        return PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() runs create, start and resume, and idle(500) lets queued work and server responses
     * run. Each call builds a new activity, so calling it twice in a test counts as a second
     * start.
     */
    private static ActivityMain launch(Intent intent) {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, intent).setup();
        idle(500);
        return controller.get();
    }

    private static ActivityMain launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class));
    }

    private static String title(ActivityMain activity) {
        // The binding fields are cast to their concrete types before the title is read.
        return String.valueOf(((Toolbar) ((AppBarMainBinding) activity.binding.appBarMain).toolbar).getTitle());
    }

    private static NavigationView drawer(ActivityMain activity) {
        return (NavigationView) activity.binding.navigationView;
    }

    @Test
    public void launchShowsTheFmkSelectionWithTitleAndBanner() {
        ActivityMain activity = launch();

        assertEquals(activity.getString(R.string.navigation_fck_marry_kill), title(activity));
        View females = activity.findViewById(R.id.rcRelativeLayoutSelectionFemales);
        assertTrue(females.isShown());
        assertTrue(activity.findViewById(R.id.rcRelativeLayoutSelectionMales).isShown());
        FrameLayout adFrame = activity.findViewById(R.id.frameLayoutAdContainerView);
        assertTrue(adFrame.isShown());
        assertTrue(adFrame.getChildAt(0) instanceof AdView);
        // A first start counts one visit and sets show_tournament_ad, which the tournament tests
        // later expect to be cleared after the interstitial.
        assertEquals(1, prefs().getInt("visits", 0));
        assertTrue(prefs().getBoolean("show_tournament_ad", false));
    }

    @Test
    public void drawerEntryOpensItsScreenAndClosesTheDrawer() {
        ActivityMain activity = launch();
        NavigationView drawer = drawer(activity);

        // performIdentifierAction goes through the same handler as a tap on the drawer entry; the
        // 400 ms idle lets the screen switch and the drawer close.
        drawer.getMenu().performIdentifierAction(R.id.navigationTriviaGuessWho, 0);
        idle(400);

        assertEquals(activity.getString(R.string.navigation_trivia_guess_who), title(activity));
        assertTrue(drawer.getMenu().findItem(R.id.navigationTriviaGuessWho).isChecked());
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(drawer));
    }

    @Test
    public void launcherShortcutOpensItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .setAction("android.intent.action.SHORTCUT_TOURNAMENT");
        ActivityMain activity = launch(intent);

        assertEquals(activity.getString(R.string.navigation_tournament), title(activity));
        assertTrue(activity.findViewById(R.id.buttonPlay).isShown());
    }

    @Test
    public void uploadDialogButtonsCloseAndSendMail() {
        ActivityMain activity = launch();

        // The first round checks that Close only dismisses; the second checks that Upload also
        // dismisses and then starts a chooser.
        drawer(activity).getMenu().performIdentifierAction(R.id.navigationUpload, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonClose).performClick();
        assertFalse(dialog.isShowing());

        drawer(activity).getMenu().performIdentifierAction(R.id.navigationUpload, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonUpload).performClick();
        assertFalse(dialog.isShowing());
        // The chooser wraps the real mail intent in EXTRA_INTENT, so the SENDTO action and mailto
        // data are read from the inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
    }

    @Test
    public void reviewIsAskedOnTheEighthVisitAndThenLocked() {
        // Seeded at 6, the first launch makes 7 and leaves the rating unlocked, and the second
        // makes 8, where the review is asked and locked_rating is set.
        prefs().edit().putInt("visits", 6).apply();
        launch();
        assertFalse(prefs().getBoolean("locked_rating", false));

        launch();
        assertEquals(8, prefs().getInt("visits", 0));
        assertTrue(prefs().getBoolean("locked_rating", false));
    }

    @Test
    public void availableUpdateShowsTheUpdateEntry() {
        l_2.setUpdateAvailable(true);
        ActivityMain activity = launch();

        // The update state arrives asynchronously after launch, so the test polls for the menu
        // entry instead of asserting once.
        waitFor(() -> drawer(activity).getMenu().findItem(R.id.navigationUpdateTitle).isVisible());
    }

    @Test
    public void adNetworkSwitchMakesTheNextStartUseAppLovin() {
        // With this property set to "N" the server reply makes the first start store
        // availability_admob false; the second start reads that flag, fills the AppLovin frame
        // with a MaxAdView and leaves the other frame empty.
        System.setProperty("gameserver.admob", "N");
        launch();
        waitFor(() -> !prefs().getBoolean("availability_admob", true));

        ActivityMain activity = launch();
        FrameLayout appLovinFrame = activity.findViewById(R.id.frameLayoutAdContainerViewAppLovin);
        assertTrue(appLovinFrame.isShown());
        assertTrue(appLovinFrame.getChildAt(0) instanceof MaxAdView);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.frameLayoutAdContainerView)).getChildCount());
    }

    @Test
    public void prefetchStoresTheLastPlayedList() throws Exception {
        ActivityMain activity = launch();
        // isInitialized is polled because the prefetch finishes after launch; isLoaded must still
        // be false once it has.
        waitFor(() -> activity.isInitialized);

        assertFalse(activity.isLoaded);
        JSONArray list = new JSONArray(prefs().getString("downloaded_females", ""));
        assertEquals(64, list.length());
        assertEquals("Female 1", list.getJSONObject(0).getString("N"));
    }

    @Test
    public void darkModeItemSwitchesToTheLightTheme() {
        // Built directly so the controller stays in hand: the theme switch recreates the activity,
        // and controller.get() then returns the new instance.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        idle(500);
        ActivityMain activity = controller.get();
        Toolbar toolbar = (Toolbar) ((AppBarMainBinding) activity.binding.appBarMain).toolbar;

        toolbar.getMenu().performIdentifierAction(R.id.menuItemDarkMode, 0);
        idle(500);

        // The read defaults to true, so false proves the menu item wrote the preference.
        assertFalse(prefs().getBoolean("dark_theme", true));
        ActivityMain recreated = controller.get();
        assertTrue(recreated != activity);
        TypedValue value = new TypedValue();
        // Resolving snackbarBackground from the recreated theme and matching the light color shows
        // the new theme was applied, not just stored.
        recreated.getTheme().resolveAttribute(R.attr.snackbarBackground, value, true);
        assertEquals(recreated.getColor(R.color.snackbar_background_light), value.data);
    }
}
