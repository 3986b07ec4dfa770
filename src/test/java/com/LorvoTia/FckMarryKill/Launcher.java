/*
 * Launches ActivityMain with native graphics on a fixed 360x640 dp xhdpi screen and waits until it
 * is initialized. It then draws the whole window into a PNG and prints the toolbar title, the
 * visible drawer entries and every visible non-empty text. The two printers walk the menu and the
 * view tree recursively.
 */
package com.LorvoTia.FckMarryKill;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import appbar.AppBarMainBinding;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import gameserver.GameServer;

/**
 * The start of the program: launches ActivityMain as the launcher does, lets it settle, saves the
 * screen to target/screenshots/main.png and prints what it shows. Run with
 * mvn -q test -Dtest=Launcher (plain mvn test skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // The server must run before setup, because the activity's start fetches from it.
        GameServer.start();
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Gives the background load at most 100 rounds of 50 ms of looper time and 20 ms of real
        // time, about two seconds. It goes on without failing even if loading never finishes.
        for (int i = 0; i < 100 && !activity.isInitialized; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // One more second lets delayed posts and animations finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = activity.getWindow().getDecorView();
        // The bitmap is the size of the decor view. At xhdpi's 2x density, 360x640 dp becomes
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        // Creates the screenshots folder if it is missing, so the file stream can open.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The binding fields are cast to their concrete types to reach the toolbar and the drawer.
        System.out.println("Title: " + ((Toolbar) ((AppBarMainBinding) activity.binding.appBarMain).toolbar).getTitle());
        System.out.println("Drawer:");
        printMenu(((NavigationView) activity.binding.navigationView).getMenu(), "  ");
        System.out.println("Visible texts:");
        printTexts(activity.findViewById(com.LorvoTia.FMK.R.id.contentMain));
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints only visible items, one indent step deeper for each submenu level. A hidden item's
     * submenu is skipped with it.
     */
    private static void printMenu(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                // The selected marker appears only on items that are checkable and checked.
                System.out.println(indent + item.getTitle() + (item.isCheckable() && item.isChecked() ? " (selected)" : ""));
                if (item.hasSubMenu()) {
                    printMenu(item.getSubMenu(), indent + "  ");
                }
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden container
        // cuts off its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed as well; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
