/*
 * Tests the main selection screen shown at launch. A tap on a card starts the classic game when
 * the device is online. When it is offline, the tap shows a dialog whose Retry restarts the same
 * path and whose Close does nothing more. Each test gets a fresh activity from SelectionScreens
 * and reads started intents from the shadow activity instead of running the game.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentFckMarryKillTest {

    @Test
    public void tapOnFemalesStartsTheGameWithItsExtras() {
        // The touch hint is shown until the first tap on a card.
        ActivityMain activity = SelectionScreens.launch();
        View touchHint = activity.findViewById(R.id.imageViewTouch);
        assertEquals(View.VISIBLE, touchHint.getVisibility());
        // The prefetch of the last played list (Females) is ready.
        MainLooper.waitFor(() -> activity.isInitialized);

        // Taken after the prefetch has finished, so the intent carries the DownloadedJSON flag for
        // Females.
        activity.findViewById(R.id.rcRelativeLayoutSelectionFemales).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFckMarryKill.class.getName(), intent.getComponent().getClassName());
        assertEquals("Females", intent.getStringExtra("Selection"));
        assertTrue(intent.getBooleanExtra("GooglePlayServices", false));
        assertTrue(intent.getBooleanExtra("DownloadedJSON_Females", false));
        // The progress overlay stays visible after the game intent is started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutProgressBar).getVisibility());
        // The touch hint is gone for good.
        assertEquals(View.GONE, touchHint.getVisibility());
        // The hint's state is stored in preferences, so it stays hidden on later launches.
        assertFalse(activity.prefs.getBoolean("show_touch_image", true));
    }

    @Test
    public void offlineTapShowsTheNoInternetDialogWhoseRetryStartsTheGame() {
        ActivityMain activity = SelectionScreens.launch();
        // Offline means no active network, which the shadow connectivity manager reports as null.
        SelectionScreens.setOnline(activity, false);

        activity.findViewById(R.id.rcRelativeLayoutSelectionMales).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutProgressBar).getVisibility());
        // No intent is started while offline; the dialog is the only result of the tap.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        SelectionScreens.setOnline(activity, true);
        // Retry checks the network again. Because the device is now online, it closes the dialog
        // and starts the game for the card that was tapped.
        dialog.findViewById(R.id.buttonRetry).performClick();

        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Males", intent.getStringExtra("Selection"));
        // Males was never prefetched, so the downloaded flag is absent rather than false.
        assertFalse(intent.hasExtra("DownloadedJSON_Males"));
    }

    @Test
    public void closeDismissesTheNoInternetDialog() {
        ActivityMain activity = SelectionScreens.launch();
        SelectionScreens.setOnline(activity, false);
        activity.findViewById(R.id.rcRelativeLayoutSelectionFemales).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // Close only dismisses the dialog; nothing is started.
        dialog.findViewById(R.id.buttonClose).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
