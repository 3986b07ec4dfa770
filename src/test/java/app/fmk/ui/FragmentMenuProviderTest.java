package app.fmk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentMenuProviderTest {

    @Test
    public void removeAdsItemShowsOnlyWhileAdsAreNotRemoved() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.menuItemRemoveAds).isVisible());

        menu.performIdentifierAction(R.id.menuItemRemoveAds, 0);
        assertEquals(ActivityRemoveAds.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once ads are removed the rebuilt menu hides the item.
        activity.prefs.edit().putBoolean("remove_ads", true).apply();
        activity.invalidateMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toolbar.getMenu().findItem(R.id.menuItemRemoveAds).isVisible());
    }
}
