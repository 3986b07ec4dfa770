/*
 * Opens the invite screen from the drawer and checks that Share starts a chooser wrapping a
 * plain-text send intent. The intent carries the app name as subject, and as text the share
 * message followed by a store link built from the package name.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentInviteAFriendTest {

    @Test
    public void shareSendsTheInviteWithTheStoreLinkThroughAChooser() {
        ActivityMain activity = SelectionScreens.open(R.id.navigationInviteAFriend);
        assertEquals(activity.getString(R.string.navigation_invite_a_friend), activity.getTitle().toString());

        activity.findViewById(R.id.buttonShare).performClick();

        // The share intent is wrapped in a chooser. The send intent is therefore read from the
        // chooser's EXTRA_INTENT and not from the started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The store link is appended after a blank line. Its id is the running package name, so it
        // follows the application id.
        assertEquals(activity.getString(R.string.share_text)
                + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
