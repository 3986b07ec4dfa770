/*
 * Opens the guess-who screen from the drawer and checks that the Males card starts the guess-who
 * activity with the selection and the services flag as extras.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentTriviaGuessWhoTest {

    @Test
    public void malesCardStartsGuessWhoWithItsExtras() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationTriviaGuessWho);
        assertEquals(activity.getString(R.string.navigation_trivia_guess_who), activity.getTitle().toString());

        // Only the recorded intent is checked; the guess-who activity is never created.
        activity.findViewById(R.id.rcRelativeLayoutSelectionMales).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTriviaGuessWho.class.getName(), intent.getComponent().getClassName());
        assertEquals("Males", intent.getStringExtra("Selection"));
        assertTrue(intent.getBooleanExtra("GooglePlayServices", false));
    }
}
