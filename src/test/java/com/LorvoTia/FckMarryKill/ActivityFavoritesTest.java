/*
 * Robolectric tests of the favourites screen against a local GameServer that is started before
 * each test. launch builds the intent the game sends, with 64 named photos and their vote counts,
 * stores the same favourites in preferences, and lets the looper settle. shownPage finds the page
 * the ViewPager currently displays by its position label, and assertShows compares that page's
 * texts and the first pixel of its photo with the served file. The tests cover paging, copying a
 * name, removing favourites until the screen closes, jumping through the list dialog, downloading
 * a photo, and toggling the blurred background, which recreates the activity.
 */
package com.LorvoTia.FckMarryKill;

import static com.LorvoTia.FckMarryKill.MainLooper.idle;
import static com.LorvoTia.FckMarryKill.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.LorvoTia.FMK.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import gameserver.GameServer;

/**
 * Native graphics gives decoded bitmaps real pixels, which the pixel comparison in assertShows
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFavoritesTest {

    @Before
    public void startServer() {
        // Photo loads and the download URL go to this server, so it must be running before any
        // activity is launched.
        GameServer.start();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    // Started as the FMK game starts it: photo i (1-based) is "Female i" with i*1000+1 f*ck,
    // i*1000+2 marry and i*1000+3 kill votes; the favourites are also the stored list.
    private static ActivityController<ActivityFavorites> launch(String... favorites) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> fck = new ArrayList<>(), marry = new ArrayList<>(), kill = new ArrayList<>();
        // Photo 5, for example, is "Female 5" with 5001, 5002 and 5003 votes. Every count is
        // different, so a wrong photo index or a wrong action column shows up in assertShows.
        for (int i = 1; i <= 64; i++) {
            names.add("Female " + i);
            fck.add(i * 1000 + 1);
            marry.add(i * 1000 + 2);
            kill.add(i * 1000 + 3);
        }
        // Stores a JSON array of strings, so favourites 3 and 7 give ["3","7"]. With no favourites
        // the join is empty and the value becomes [""] rather than [].
        prefs().edit().putString("favorites_females", "[\"" + String.join("\",\"", favorites) + "\"]").apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFavorites.class)
                .putExtra("Selection", "Females")
                .putExtra("Names", names)
                .putExtra("Fck", fck)
                .putExtra("Marry", marry)
                .putExtra("Kill", kill)
                .putExtra("Favorites", new ArrayList<>(Arrays.asList(favorites)))
                .putExtra("GooglePlayServices", true);
        // setup runs the activity through create, start, resume and visible before the controller
        // is returned.
        ActivityController<ActivityFavorites> controller = Robolectric.buildActivity(ActivityFavorites.class, intent).setup();
        // Menu taps within the first second after boot are swallowed.
        idle(1000);
        return controller;
    }

    private static ViewPager pager(ActivityFavorites a) {
        return a.findViewById(R.id.viewPagerFixed);
    }

    // The page the pager shows now.
    private static View shownPage(ActivityFavorites a) {
        ViewPager pager = pager(a);
        // A page is matched by its "#id" label taken from favorites at the current item, because
        // the pager also keeps neighbouring pages as children and their child order need not
        // follow the item order.
        String label = "#" + a.favorites.get(pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (label.equals(text(page, R.id.textViewFavoritePosition)))
                return page;
        }
        // Failing here, with the label that was searched for, stops later lookups from running on
        // a null page.
        throw new AssertionError("no page " + label);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    // The page of photo id shows its name, number, counts and its own photo.
    private static void assertShows(ActivityFavorites a, int id) throws Exception {
        View page = shownPage(a);
        assertEquals("#" + id, text(page, R.id.textViewFavoritePosition));
        assertEquals("Female " + id, text(page, R.id.textViewFavoriteName));
        // %,d groups thousands using the default locale, so photo 3 expects "3,001". The screen
        // must format its counts with the same pattern.
        assertEquals(String.format("%,d", id * 1000 + 1), text(page, R.id.textViewFavoritesFck));
        assertEquals(String.format("%,d", id * 1000 + 2), text(page, R.id.textViewFavoritesMarry));
        assertEquals(String.format("%,d", id * 1000 + 3), text(page, R.id.textViewFavoritesKill));
        ImageView photo = page.findViewById(R.id.photoView);
        // The photo arrives from the server asynchronously, so the pixel check waits until a
        // drawable has been set.
        waitFor(() -> photo.getDrawable() != null);
        // Only pixel (0,0) is compared: the stub file the server serves is decoded from disk and
        // compared with the bitmap that is displayed.
        int served = BitmapFactory.decodeStream(new FileInputStream("stubs/gameserver-data/Females/Photos/" + id + ".webp")).getPixel(0, 0);
        assertEquals(served, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void pagesThroughThreeFavorites() throws Exception {
        ActivityFavorites a = launch("3", "7", "12").get();
        assertEquals(3, pager(a).getAdapter().getCount());
        assertShows(a, 3);

        // Changing the item lays out new pages on the looper, so the idle has to run before
        // shownPage searches the children.
        pager(a).setCurrentItem(1);
        idle(500);
        assertShows(a, 7);

        pager(a).setCurrentItem(2);
        idle(500);
        assertShows(a, 12);

        // The name is copied with a tap on it.
        shownPage(a).findViewById(R.id.linearLayoutFavoriteInformation).performClick();
        // Tapping the information area puts the bare name on the clipboard, and the toast names it
        // too.
        assertEquals("Female 12", ((android.content.ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copied_to_clipboard, "Female 12"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingEveryFavoriteEmptiesTheListAndCloses() throws Exception {
        ActivityFavorites a = launch("3", "7").get();

        // The heart on the shown page removes favourite 3. The stored list and the adapter both
        // shrink to the remaining favourite, which the pager then shows.
        shownPage(a).findViewById(R.id.imageViewFavorite).performClick();
        idle(500);
        assertEquals("[\"7\"]", prefs().getString("favorites_females", null));
        assertEquals(1, pager(a).getAdapter().getCount());
        assertShows(a, 7);

        // Removing the last favourite stores [] and finishes the screen with a toast, all within
        // the click, since nothing idles before the checks.
        shownPage(a).findViewById(R.id.imageViewFavorite).performClick();
        assertEquals("[]", prefs().getString("favorites_females", null));
        assertEquals(a.getString(R.string.favorites_now_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void listJumpsToTheChosenFavorite() throws Exception {
        ActivityFavorites a = launch("3", "7", "12").get();

        // The entries read "name (#id)" in stored order, and clicking entry 2 moves the pager to
        // item 2.
        shadowOf(a).clickMenuItem(R.id.menuItemList);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Female 3 (#3)", "Female 7 (#7)", "Female 12 (#12)"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(2);
        idle(500);

        assertEquals(2, pager(a).getCurrentItem());
        assertShows(a, 12);
    }

    @Test
    public void downloadEnqueuesThePhotoIntoPictures() {
        ActivityFavorites a = launch("3", "7").get();
        pager(a).setCurrentItem(1);
        idle(500);

        shadowOf(a).clickMenuItem(R.id.menuItemDownload);
        DownloadManager manager = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is enqueued off the click path, so the test waits until the shadow manager
        // has recorded exactly one request.
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);

        // The activity's downloadId is the handle under which the shadow manager keeps the
        // request.
        DownloadManager.Request request = shadowOf(manager).getRequest(a.downloadId);
        assertEquals(GameServer.baseUrl() + "/Females/Photos/7.webp", shadowOf(request).getUri().toString());
        // The destination ends in Pictures/<selection>-<id>.webp, so photo 7 of Females becomes
        // Females-7.webp.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Pictures/Females-7.webp"));
        assertEquals("F*ck, Marry, Kill!", shadowOf(request).getDescription().toString());
        assertEquals(a.getString(R.string.favorite_downloading), ShadowToast.getTextOfLatestToast());

        // The system reports the finished download.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, a.downloadId));
        idle(100);
        assertEquals(a.getString(R.string.favorite_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundItemTogglesTheBlurredBackground() throws Exception {
        // The controller is kept, not only the activity, because toggling the background recreates
        // the activity and only the controller hands back the new instance.
        ActivityController<ActivityFavorites> controller = launch("3");
        ActivityFavorites a = controller.get();
        assertShows(a, 3);
        // Until the preference is on, the background view has no drawable at all.
        assertNull(((ImageView) shownPage(a).findViewById(R.id.imageViewBackground)).getDrawable());

        shadowOf(a).clickMenuItem(R.id.menuItemBackground);
        idle(500);

        assertTrue(prefs().getBoolean("background", false));
        // Recreation replaces the instance, so every later check reads the new activity, including
        // the restored page, the background and the checked menu item.
        ActivityFavorites recreated = controller.get();
        assertTrue(recreated != a);
        assertShows(recreated, 3);
        ImageView background = shownPage(recreated).findViewById(R.id.imageViewBackground);
        waitFor(() -> background.getDrawable() != null);
        // The background must have a drawable of its own rather than reuse the photo's drawable
        // object.
        assertFalse(background.getDrawable() == ((ImageView) shownPage(recreated).findViewById(R.id.photoView)).getDrawable());
        assertNotNull(shadowOf(recreated).getOptionsMenu().findItem(R.id.menuItemBackground));
        assertTrue(shadowOf(recreated).getOptionsMenu().findItem(R.id.menuItemBackground).isChecked());
    }
}
