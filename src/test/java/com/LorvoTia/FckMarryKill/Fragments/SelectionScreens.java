/*
 * Shared setup for the selection-screen tests. launch starts the game server and sets up a fresh
 * ActivityMain. open builds on launch and opens a drawer entry, and setOnline switches the shadow
 * network on or off. The last controller is kept in a static field, so a test can pause, stop and
 * restart the same activity.
 */
package com.LorvoTia.FckMarryKill.Fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import gameserver.GameServer;

/**
 * Test support: launches ActivityMain as the launcher does and opens a drawer entry as the user
 * would.
 */
final class SelectionScreens {

    private SelectionScreens() {}

    /** The last launched ActivityMain, for tests that leave it and come back. */
    static ActivityController<ActivityMain> controller;

    /**
     * Every call starts the server and builds a new activity, replacing the controller kept from
     * any earlier call.
     */
    static ActivityMain launch() {
        // The start prefetches the last played list from the game server.
        GameServer.start();
        // setup runs the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain activity = controller.get();
        // A second passes before the first tap: the selection taps ignore the first second of
        // the clock, which on a device is long past.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Taps the drawer entry and waits for the delayed navigation. */
    static ActivityMain open(int navigationId) {
        ActivityMain activity = launch();
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // performIdentifierAction acts as a tap on the entry with that id, and the activity then
        // navigates after a delay.
        navigationView.getMenu().performIdentifierAction(navigationId, 0);
        // 500 ms of looper time covers the navigation delay, so the new screen and its title are
        // in place on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    static void setOnline(ActivityMain activity, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi network; offline installs null as the active network,
        // which the app reads as no connection.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
