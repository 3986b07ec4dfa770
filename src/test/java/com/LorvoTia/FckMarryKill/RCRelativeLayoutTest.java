/*
 * Checks that RCRelativeLayout copies the XML attributes that Robolectric builds into its clip
 * helper: 16px for every corner except the top-left, which is set to 0px, a 3px red stroke, and
 * background clipping switched on.
 */
package com.LorvoTia.FckMarryKill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.LorvoTia.FMK.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RCRelativeLayoutTest {

    @Test
    public void pinnedAttributesGiveCornersStrokeAndClip() {
        RCRelativeLayout layout = new RCRelativeLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.round_corner, "16px")
                        .addAttribute(R.attr.round_corner_top_left, "0px")
                        .addAttribute(R.attr.stroke_width, "3px")
                        .addAttribute(R.attr.stroke_color, "#ff0000")
                        .addAttribute(R.attr.clip_background, "true")
                        .build());

        // The array holds an x radius and a y radius for each corner, and the test expects the
        // top-left pair first, so the 0px override replaces 16 only in the first two slots.
        assertArrayEquals(new float[]{0, 0, 16, 16, 16, 16, 16, 16}, layout.clipHelper.cornerRadii, 0f);
        assertEquals(3, layout.clipHelper.strokeWidth);
        assertEquals(Color.RED, layout.clipHelper.strokeColor);
        assertTrue(layout.clipHelper.clipBackground);
    }
}
