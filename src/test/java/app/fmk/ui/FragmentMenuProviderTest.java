/*
 * Robolectric tests of the main activity's toolbar menu. The first test checks that the remove-ads
 * item is visible and opens ActivityRemoveAds, and that it is hidden once the "remove_ads"
 * preference is set and the menu is rebuilt. The second test walks through the drawer's screens
 * and uses reflection to read the activity's menu host, checking that the number of registered
 * menu providers ends where it began. Both tests build a fresh activity and drain the main looper
 * before reading views, because menu and fragment work is posted there.
 */
package app.fmk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentMenuProviderTest {

    @Test
    public void removeAdsItemShowsOnlyWhileAdsAreNotRemoved() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.menuItemRemoveAds).isVisible());

        // performIdentifierAction runs the item's action as a tap would, and the intent it would
        // start is then read from the shadow activity.
        menu.performIdentifierAction(R.id.menuItemRemoveAds, 0);
        assertEquals(ActivityRemoveAds.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once ads are removed the rebuilt menu hides the item.
        activity.prefs.edit().putBoolean("remove_ads", true).apply();
        // invalidateMenu only schedules the rebuild. The idle after it runs the rebuild, and the
        // menu is fetched again from the toolbar before it is checked.
        activity.invalidateMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toolbar.getMenu().findItem(R.id.menuItemRemoveAds).isVisible());
    }

    @Test
    public void aScreenThatIsLeftTakesItsMenuProviderWithIt() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Idling for a full second lets delayed start-up posts run before the baseline count is
        // taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int before = menuProviders(activity);
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Each of the nine screens is opened in turn. A screen that leaves its provider behind
        // when it is left pushes the final count above the baseline.
        int[] screens = {R.id.navigationAbout, R.id.navigationInviteAFriend, R.id.navigationTournament, R.id.navigationTriviaGuessWho,
                R.id.navigationTriviaMostVoted, R.id.navigationTriviaVersus, R.id.navigationFckMarryKillCustomWomen,
                R.id.navigationFckMarryKillCustomMen, R.id.navigationFckMarryKill};
        for (int screen : screens) {
            drawer.getMenu().performIdentifierAction(screen, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(before, menuProviders(activity));
    }

    // The providers the activity's menu host holds.
    private static int menuProviders(ActivityMain activity) throws Exception {
        // The private fields are looked up by these exact names. If a library renames them,
        // getDeclaredField throws NoSuchFieldException and the test fails instead of passing
        // silently.
        Field host = androidx.activity.ComponentActivity.class.getDeclaredField("mMenuHostHelper");
        host.setAccessible(true);
        Field providers = MenuHostHelper.class.getDeclaredField("mMenuProviders");
        providers.setAccessible(true);
        return ((List<?>) providers.get(host.get(activity))).size();
    }
}
