/*
 * Tests the tournament screen. A gender image and a size button set the choice, and Play starts
 * the tournament activity with them as extras, using Females and 32 when nothing was chosen. It
 * also checks the colour filter that marks the image not chosen and the short scale animation of
 * the pressed Play button.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityTournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentTournamentTest {

    @Test
    public void chosenGenderAndSizeReachTheTournament() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationTournament);
        ImageView females = activity.findViewById(R.id.imageViewSelectionFemales);
        ImageView males = activity.findViewById(R.id.imageViewSelectionMales);
        Button play = activity.findViewById(R.id.buttonPlay);

        // Clicks the choice first and the size second, then Play, so the intent reflects both
        // choices.
        males.performClick();
        activity.findViewById(R.id.buttonSelectionIndividuals_64).performClick();
        play.performClick();

        // The chosen image is in colour, the other one in grayscale.
        assertNull(males.getColorFilter());
        // A colour filter on the image that was not chosen is what shows it in grayscale.
        assertNotNull(females.getColorFilter());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTournament.class.getName(), intent.getComponent().getClassName());
        assertEquals("Males", intent.getStringExtra("Selection"));
        assertEquals(64, intent.getIntExtra("Individuals", 0));
        assertTrue(intent.getBooleanExtra("GooglePlayServices", false));
        // The pressed Play button springs back.
        assertEquals(0.96f, play.getScaleX(), 0f);
        // After 200 ms of looper time the button's scale has returned from 0.96 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, play.getScaleX(), 0f);
    }

    @Test
    public void playWithoutAChoiceStartsFemalesOf32() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationTournament);

        // With no click on either image or size, Play uses the screen's initial choice.
        activity.findViewById(R.id.buttonPlay).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Females", intent.getStringExtra("Selection"));
        assertEquals(32, intent.getIntExtra("Individuals", 0));
    }
}
