/*
 * Opens the About screen from the drawer and checks its title and assets text. It then clicks the
 * logo and checks that a view intent for the studio's web address was started.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentAboutTest {

    @Test
    public void aboutListsTheAssetsAndTheLogoOpensTheStudioSite() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationAbout);
        assertEquals(activity.getString(R.string.navigation_about), activity.getTitle().toString());

        TextView assets = activity.findViewById(R.id.textViewAssets);
        assertEquals("Icons: plain placeholder shapes\nPhotos: placeholder images", assets.getText().toString());

        // The click should start an ACTION_VIEW intent. Robolectric only records it, and the test
        // reads it back from the shadow activity's queue of started intents.
        activity.findViewById(R.id.imageViewLorvoTia).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://studio.example", intent.getDataString());
    }
}
