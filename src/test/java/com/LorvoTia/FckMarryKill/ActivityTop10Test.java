/*
 * Tests ActivityTop10's three ranking pages, which are filled entirely from intent extras built by
 * putList. Native graphics mode gives real bitmap decoding, which the photo pixel check needs, and
 * the tall default screen makes all ten rows of a page lay out at once. The scroll test overrides
 * that with a short screen so rows are recycled. assertPage and assertRows take each page's
 * RecyclerView from the pager adapter's fragments and map every child back to its adapter
 * position, so the row checks still hold after recycling.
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
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.LorvoTia.FMK.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.util.ArrayList;

import app.ui.PhotoItemClickListener;
import app.ui.Top10PagerAdapter;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
public class ActivityTop10Test {

    // The photo ids of each category's top ten, first place first, as the FMK game sends them.
    private static final int[] FCK = {5, 2, 9, 14, 1, 33, 8, 21, 64, 40};
    private static final int[] MARRY = {12, 7, 3, 50, 6, 11, 19, 27, 4, 58};
    private static final int[] KILL = {60, 31, 22, 10, 45, 16, 2, 38, 29, 13};

    @Before
    public void startServer() {
        GameServer.start();
    }

    private static void putList(Intent intent, String category, int[] ids) {
        // Three parallel lists go under keys such as "FckPositions", "FckNames" and "FckVotes",
        // index 0 being first place.
        ArrayList<Integer> positions = new ArrayList<>(), votes = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            positions.add(ids[i]);
            names.add("Female " + ids[i]);
            // Votes drop by 1000 per rank and add the id, so every value is distinct: in FCK, rank
            // 1 (id 5) gets 10005 and rank 10 (id 40) gets 1040.
            votes.add((10 - i) * 1000 + ids[i]);
        }
        intent.putExtra(category + "Positions", positions).putExtra(category + "Names", names).putExtra(category + "Votes", votes);
    }

    private static ActivityTop10 launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTop10.class)
                .putExtra("Selection", "favorites_females")
                .putExtra("GooglePlayServices", true);
        putList(intent, "Fck", FCK);
        putList(intent, "Marry", MARRY);
        putList(intent, "Kill", KILL);
        ActivityTop10 a = Robolectric.buildActivity(ActivityTop10.class, intent).setup().get();
        idle(500);
        return a;
    }

    private static RecyclerView list(ActivityTop10 a, int page) {
        // Pages 0, 1 and 2 hold the Fck, Marry and Kill lists, in the order the bottom-bar test
        // selects them.
        Top10PagerAdapter adapter = (Top10PagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        return adapter.fragments.get(page).getView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The page lists the ten photos in the given order with rank, name, number and votes.
    private static void assertPage(ActivityTop10 a, int page, int[] ids) {
        assertEquals(10, list(a, page).getChildCount());
        assertRows(a, list(a, page), ids);
    }

    // Each row shown carries its own rank, name, number and votes; only row 1 is highlighted.
    private static void assertRows(ActivityTop10 a, RecyclerView list, int[] ids) {
        // The first row's card must have exactly this top margin, and no other row may have it.
        int highlight = (int) a.getResources().getDimension(R.dimen._12sdp);
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            // Once rows are recycled the child index no longer matches the rank, so the adapter
            // position gives the entry a row must show.
            int i = list.getChildAdapterPosition(row);
            assertEquals((i + 1) + ".", text(row, R.id.textViewTop10Number));
            assertEquals("Female " + ids[i], text(row, R.id.textViewTop10ItemName));
            assertEquals(a.getString(R.string.top10_photo_number) + ids[i], text(row, R.id.textViewTop10ItemNumber));
            // %,d groups digits in the default locale, so in FCK, rank 1 is expected as 10,005 in
            // an English locale.
            assertEquals(a.getString(R.string.top10_votes) + " " + String.format("%,d", (10 - i) * 1000 + ids[i]), text(row, R.id.textViewTop10VotesNumber));
            // Only rank 1 is highlighted, in three ways at once: number color, a color filter on
            // the maximize icon, and the card's top margin.
            assertEquals(i == 0, ((TextView) row.findViewById(R.id.textViewTop10Number)).getCurrentTextColor() == a.getColor(R.color.other_buttons));
            assertEquals(i == 0, ((ImageView) row.findViewById(R.id.imageViewTop10Maximize)).getColorFilter() != null);
            assertEquals(i == 0, ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.cardViewTop10).getLayoutParams()).topMargin == highlight);
        }
    }

    @Test
    public void bottomBarSwitchesBetweenTheThreeLists() {
        ActivityTop10 a = launch();
        ViewPager pager = a.findViewById(R.id.viewPager);
        BottomNavigationView navigation = a.findViewById(R.id.bottomNavigationView);
        assertEquals(a.getString(R.string.top10_fck), a.getTitle().toString());
        assertPage(a, 0, FCK);

        // setSelectedItemId runs the same listener as a tap, so the pager, checked item and title
        // must all follow it.
        navigation.setSelectedItemId(R.id.menuItemTop10Marry);
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(navigation.getMenu().findItem(R.id.menuItemTop10Marry).isChecked());
        assertEquals(a.getString(R.string.top10_marry), a.getTitle().toString());
        assertPage(a, 1, MARRY);

        navigation.setSelectedItemId(R.id.menuItemTop10Kill);
        idle(500);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(a.getString(R.string.top10_kill), a.getTitle().toString());
        assertPage(a, 2, KILL);

        // A swipe back moves the bottom bar along.
        pager.setCurrentItem(0);
        idle(500);
        assertTrue(navigation.getMenu().findItem(R.id.menuItemTop10Fck).isChecked());
        assertFalse(navigation.getMenu().findItem(R.id.menuItemTop10Kill).isChecked());
        assertEquals(a.getString(R.string.top10_fck), a.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void rowsReusedWhileScrollingShowTheirOwnEntry() {
        ActivityTop10 a = launch();
        ((BottomNavigationView) a.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menuItemTop10Marry);
        idle(500);
        RecyclerView list = list(a, 1);
        // The short screen holds fewer than ten rows, so scrolling has to rebind recycled views
        // with other entries.
        assertTrue(list.getChildCount() < 10);
        // Down to row 10 and back up, a little at a time.
        for (int direction : new int[]{1, -1}) {
            while (list.canScrollVertically(direction)) {
                // Steps of 120 px with a check after each, so a row bound to the wrong entry fails
                // at the step where it first appears.
                list.scrollBy(0, direction * 120);
                idle(50);
                assertRows(a, list, MARRY);
            }
        }
        // After scrolling back, the first child must again be rank 1.
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    @Test
    public void maximizeOpensThePhotoPopup() throws Exception {
        // Photo 5 heads the FCK list and is seeded as the only favourite, so the popup for row 1
        // must report favorite as true.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("favorites_females", "[\"5\"]").apply();
        ActivityTop10 a = launch();
        View maximize = list(a, 0).getChildAt(0).findViewById(R.id.imageViewTop10Maximize);

        maximize.performClick();
        // The popup is reached through the row's click listener so that its window and views can
        // be inspected.
        PhotoPopup popup = ((PhotoItemClickListener) shadowOf(maximize).getOnClickListener()).photoPopup;
        // The photo is loaded from the server asynchronously, so the test waits for the window to
        // show.
        waitFor(() -> popup.popupWindow != null && popup.popupWindow.isShowing());

        assertEquals(View.GONE, a.findViewById(R.id.relativeLayoutProgressBar).getVisibility());
        assertEquals("Female 5", text(popup.popupView, R.id.textViewFavoriteName));
        assertEquals("#5", text(popup.popupView, R.id.textViewFavoritePosition));
        assertTrue(popup.favorite);
        // Comparing the first pixel with the file the server serves shows the downloaded image,
        // and not a placeholder, is displayed.
        int served = BitmapFactory.decodeStream(new FileInputStream("stubs/gameserver-data/Females/Photos/5.webp")).getPixel(0, 0);
        assertEquals(served, ((BitmapDrawable) popup.photoView.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void resultsDialogOpensTheSocialPages() {
        ActivityTop10 a = launch();

        shadowOf(a).clickMenuItem(R.id.menuItemResults);
        // Each social button dismisses the dialog and starts a VIEW intent with that service's app
        // URI; the dialog is reopened before the second button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonFacebook).performClick();
        assertFalse(dialog.isShowing());
        // The started intent is read from the application's shadow.
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Uri.parse("fb://page/100000000000000"), facebook.getData());

        shadowOf(a).clickMenuItem(R.id.menuItemResults);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonTwitter).performClick();
        Intent twitter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("twitter://user?user_id=1000000000000000000"), twitter.getData());
    }
}
