/*
 * Runs one of several main-screen jobs on ActivityMain, chosen by mode. Mode 0 asks the Play
 * app-update service for update info for this package and attaches success and failure listeners
 * to the resulting task. Mode 1 may ask for an in-app review. Mode 2 hides the ad frame, mode 3
 * shows the update menu item, and any other mode hides that item again. Each view-changing mode
 * first checks isFinishing, so a closing activity is left alone.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.t3;

import app.concurrent.TaskExecutor;
import app.callback.CallbackDispatcher;
import app.tasks.ExecutorHolder;
import app.tasks.ListenerEntry;
import app.tasks.SuccessListener;
import app.tasks.TaskSource;
import app.update.ComponentProvider;
import app.update.ServiceBinder;
import network.NetworkUtils;
import com.LorvoTia.FMK.R;
import com.LorvoTia.FckMarryKill.ActivityMain;
import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.Executor;

public final class MainActivityTask implements Runnable {

    public final int mode;
    public final ActivityMain activity;

    public MainActivityTask(ActivityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Request the app update info and attach the result listeners
                t3 holder;
                // The shared holder is built at most once: the static field is tested and filled
                // under the class lock, so concurrent runs reuse the same instance.
                synchronized (com.google.android.play.core.appupdate.b_2.class) {
                    if (com.google.android.play.core.appupdate.b_2.a == null) {
                        // The application context is preferred, and the activity itself is used
                        // only when that returns null.
                        final Context applicationContext = activity.getApplicationContext();
                        final com.google.android.play.core.appupdate.g_2 module = new com.google.android.play.core.appupdate.g_2(
                                applicationContext == null ? activity : applicationContext, 0);
                        com.google.android.play.core.appupdate.b_2.a = new t3(module);
                    }
                    holder = com.google.android.play.core.appupdate.b_2.a;
                }
                final com.google.android.play.core.appupdate.e_2 updateManager =
                        (com.google.android.play.core.appupdate.e_2) ((ComponentProvider) holder.g).provide();
                final String packageName = updateManager.b.getPackageName();
                final com.android.billingclient.api.x_2 logger = com.google.android.play.core.appupdate.l_2.e;
                final com.google.android.play.core.appupdate.l_2 service = updateManager.a;
                final ServiceBinder binder = service.a;
                androidx.emoji2.text.t_2 task;
                // Without a binder no request is posted: the error is logged, built and passed to
                // a fresh task, so the listeners below are attached in both branches.
                if (binder == null) {
                    logger.c("onError(%d)", -9);
                    final com.google.android.play.core.assetpacks.a_2 error = new com.google.android.play.core.assetpacks.a_2(-9, 1);
                    task = new androidx.emoji2.text.t_2();
                    task.m(error);
                } else {
                    logger.e("requestUpdateInfo(%s)", packageName);
                    final TaskSource source = new TaskSource();
                    // The request carries the package name, and the task read from the same
                    // TaskSource follows this request.
                    binder.post(new com.google.android.play.core.appupdate.j_2(service, source, packageName, source, 0), source);
                    task = source.task;
                }
                // The success listener is MainActivityCallback in mode 3, and both listeners run
                // on the shared ExecutorHolder executor.
                final MainActivityCallback successListener = new MainActivityCallback(activity, 3);
                final TaskExecutor executor = ExecutorHolder.executor;
                ((com.bumptech.glide.manager.t_2) task.c).r(new ListenerEntry((Executor) executor, (SuccessListener) successListener));
                task.n();
                final CallbackDispatcher failureListener = new CallbackDispatcher(1);
                ((com.bumptech.glide.manager.t_2) task.c).r(new ListenerEntry(executor, failureListener));
                task.n();
                break;
            }
            case 1:
                try {
                    final int visitCount = activity.visitCount;
                    // The review is offered only when rating is not locked and visitCount is at
                    // least 8, so a count of 7 skips and 8 continues. It also needs Play to be
                    // available and a network connection.
                    if (!activity.prefs.getBoolean("locked_rating", false) && visitCount >= 8) {
                        if (activity.googlePlayAvailable && NetworkUtils.isConnected(activity)) {
                            activity.requestReview();
                        }
                    }
                } catch (Exception e) {
                    // A failure during the review check is printed and swallowed, so the exception
                    // does not propagate from this task.
                    e.printStackTrace();
                }
                break;
            case 2:
                if (!activity.isFinishing()) {
                    final FrameLayout adFrame = activity.binding.appBarMain.contentMain.frameLayoutAdContainerView;
                    adFrame.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (!activity.isFinishing()) {
                    activity.binding.navigationView.getMenu().findItem(R.id.navigationUpdateTitle).setVisible(true);
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    final NavigationView navigationView = activity.binding.navigationView;
                    final Menu navigationViewMenu = navigationView.getMenu();

                    if (navigationViewMenu.findItem(R.id.navigationUpdateTitle).isVisible()) {
                        navigationViewMenu.findItem(R.id.navigationUpdateTitle).setVisible(false);
                    }
                }
                break;
        }
    }
}
