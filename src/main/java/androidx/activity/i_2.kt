/*
 * Packs many unrelated deferred jobs into one Runnable: the integer c picks a branch of run(), and
 * d is the object that branch casts and works on, so each c value must be paired with an instance
 * of the type its branch expects or run() throws ClassCastException. Branches cover back-press
 * handling, menu rebuilding, auto-scroll and drawer-peek animation, ad refresh cycles rescheduled
 * on the main Looper after 30 seconds, a network availability check, an invalidation-log refresh
 * (c = 10, through c() and b()), and delegation to another worker after a constraint check (c =
 * 12, through d()). Any value with no branch of its own falls through to asset pack slice cleanup.
 * Each run() handles one branch and returns, except c = 25, which loops, and c = 5, which reposts
 * itself per frame.
 */
package androidx.activity

import app.ui.AdEventListener
import android.app.Activity
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.x0
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.n1_2
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.LorvoTia.FckMarryKill.ActivityFavorites
import com.LorvoTia.FckMarryKill.ActivityFckMarryKill
import com.LorvoTia.FckMarryKill.ActivityFckMarryKillCustom
import com.LorvoTia.FckMarryKill.ActivityMain
import com.LorvoTia.FckMarryKill.ActivityRemoveAds
import com.LorvoTia.FckMarryKill.ActivityTournament
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus
import com.android.billingclient.api.b0_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import constraints.ConstraintChecker
import drag.DragHelper
import drawable.ContainerDrawable
import menu.PanelMenu
import preferences.PreferencesHelper
import queue.QueueProcessor
import queue.QueuedTask
import sheet.SettleTracker
import sqlite.DatabaseWrapper
import tracking.ObserverEntry
import tracking.TableInvalidationTracker
import workmanager.WorkManagerInstance
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.Scanner

/**
 * Runnable shared by many tasks; [c] selects which task runs on [d].
 */
class i_2(@JvmField val d: Any, @JvmField val c: Int) : Runnable {
    /**
     * Collects the ids of tables whose log rows are marked invalidated; d must be a
     * TableInvalidationTracker. Column 0 of each row is taken as the id, and the HashSet drops
     * duplicates, so two log rows for table 4 yield {4}. The cursor is closed in finally even if
     * reading throws, and the tracker's cleanup statement runs only when at least one id was
     * found, so an empty log costs a single query and no write.
     */
    fun b(): HashSet<Int> {
        val database = (d as TableInvalidationTracker).database
        val invalidatedTableIds: HashSet<Int> = HashSet()
        val cursor = database.query(android.support.v4.media.j_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        try {
            while (cursor.moveToNext()) {
                val tableId = cursor.getInt(0)
                invalidatedTableIds.add(tableId)
            }
        } finally {
            cursor.close()
        }
        if (invalidatedTableIds.isNotEmpty()) {
            (d as TableInvalidationTracker).cleanupStatement.execute()
        }
        return invalidatedTableIds
    }

    /**
     * Dispatches on c; every branch casts d to its own type first, so the pairing of c and d
     * chosen at construction decides whether this call succeeds.
     */
    override fun run() {
        when (c) {
            // Runs the activity's back handling but swallows two known failures, matched by exact
            // message text, that come from acting after the instance state was saved or with no
            // fragment host; any other exception, or the same type with another message, is
            // rethrown.
            0 -> {
                val activity = d as ComponentActivity
                try {
                    activity.onBackPressed()
                } catch (t: IllegalStateException) {
                    if ((t.message != "Can not perform this action after onSaveInstanceState")) {
                        throw t
                    }
                } catch (t: NullPointerException) {
                    if ((t.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw t
                    }
                }
                return
            }
            // Rebuilds the menu returned by h0(): it is cleared, then p is asked to create and
            // prepare panel 0, and if either call returns false the menu is cleared again so a
            // half-built menu is never left showing.
            1 -> {
                val appCompatDelegate = d as x0
                val trueDefaultDelegate = appCompatDelegate.p

                val trueDefaultMenu: Menu = appCompatDelegate.h0()
                // Only a PanelMenu can batch changes, so other Menu types are rebuilt without
                // suspension.
                val trueDefaultSupportMenu = if (trueDefaultMenu is PanelMenu) trueDefaultMenu else null
                if (trueDefaultSupportMenu != null) {
                    trueDefaultSupportMenu.suspendItemUpdates()
                }
                // The finally block resumes item updates on every exit path, including the early
                // return and any exception from the panel callbacks, so updates are never left
                // suspended.
                try {
                    trueDefaultMenu.clear()
                    if (!trueDefaultDelegate.onCreatePanelMenu(0, trueDefaultMenu) || !trueDefaultDelegate.onPreparePanel(0, null, trueDefaultMenu)) {
                        trueDefaultMenu.clear()
                    }
                    return
                } finally {
                    if (trueDefaultSupportMenu != null) {
                        trueDefaultSupportMenu.resumeItemUpdates()
                    }
                }
            }
            // Starts the drawable's animation and invalidates it so the first animated frame is
            // actually drawn.
            2 -> {
                val drawable2 = d as ContainerDrawable
                drawable2.animate(true)
                drawable2.invalidateSelf()
                return
            }
            // Clears n before refreshing the drawable state, so the state recomputed by
            // drawableStateChanged no longer sees the old value.
            3 -> {
                val widget = d as n1_2
                widget.n = null
                widget.drawableStateChanged()
                return
            }
            // Calls n() on the toolbar's menu presenter only when both the menu view c and its
            // presenter v exist; otherwise it does nothing.
            4 -> {
                val toolbar = d as Toolbar
                val actionMenuView = toolbar.c
                if (actionMenuView != null) {
                    val presenter = actionMenuView.v
                    if (presenter != null) {
                        presenter.n()
                        return
                    }
                    return
                }
                return
            }
            // One frame of the auto-scroll loop, active only while q is set; it reposts itself
            // with postOnAnimation at the end, so it runs once per frame until the scroller
            // finishes or f() returns false, and either case clears q and stops the loop.
            5 -> {
                val helper = d as androidx.core.widget.g_2
                if (helper.q) {
                    // On the first frame after o is set, the scroller's times are reset to now, g
                    // to -1 and h to 0.5 before any delta is computed.
                    if (helper.o) {
                        helper.o = false
                        val scroller = helper.c
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = currentAnimationTimeMillis
                        scroller.g = -1L
                        scroller.f = currentAnimationTimeMillis
                        scroller.h = 0.5f
                    }
                    val scroller2 = helper.c
                    // The scroll counts as finished only once g has been set to a positive time
                    // and more than i milliseconds have passed since it; while g is -1 the
                    // scroller never finishes here.
                    val finished = (scroller2.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller2.g + scroller2.i)
                    if (finished || !helper.f()) {
                        helper.q = false
                        return
                    }
                    // Sends one ACTION_CANCEL (action 3) to the view when p is set, so a touch
                    // sequence already in progress is cancelled before scrolling starts; p is
                    // cleared so this happens only once per scroll.
                    if (helper.p) {
                        helper.p = false
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                        helper.e.onTouchEvent(obtain)
                        obtain.recycle()
                    }
                    val scroller3 = helper.c
                    // f is the time of the previous step; a zero value means the reset above never
                    // ran, so the delta cannot be computed and the code throws instead of using a
                    // huge elapsed time.
                    if (scroller3.f == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis()
                    val value = scroller3.a(currentAnimationTimeMillis2)
                    val elapsed = currentAnimationTimeMillis2 - scroller3.f
                    scroller3.f = currentAnimationTimeMillis2
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5; for
                    // example with v = 0.5, 16 ms elapsed and d = 2 the delta is 16 × 1 × 2 = 32
                    // pixels.
                    val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller3.d).toInt()
                    androidx.core.widget.h_2.b(helper.s, delta)
                    ViewCompat.postOnAnimation(helper.e, this)
                    return
                }
                return
            }
            // Sets the drag state to 0 when the posted callback fires.
            6 -> {
                val dragHelper = d as DragHelper
                dragHelper.setDragState(0)
                return
            }
            // Slides the drawer on the side given by h (Gravity 3 is left, 5 is right) so that
            // only edgeSize pixels of it show.
            7 -> {
                val callback = d as androidx.drawerlayout.widget.b_2
                val edgeSize = callback.i.edgeSize
                val leftEdge = callback.h == 3
                val drawerLayout = callback.k
                val drawerView = drawerLayout.d(if (leftEdge) 3 else 5)
                // For a left drawer 300 px wide with edgeSize 20 the target left is 20 - 300 =
                // -280; for a right drawer in a 1080 px layout it is 1080 - 20 = 1060; with no
                // drawer found the left target is just edgeSize.
                val targetLeft = if (leftEdge) edgeSize + (if (drawerView != null) -drawerView.getWidth() else 0) else drawerLayout.getWidth() - edgeSize
                if (drawerView != null) {
                    // Moves the drawer only if it is hidden further than the target, so a drawer
                    // already showing more than the edge strip is left alone, and only when
                    // g(drawerView) returns 0.
                    if (leftEdge && drawerView.getLeft() < targetLeft || (!leftEdge && drawerView.getLeft() > targetLeft)) {
                        if (drawerLayout.g(drawerView) == 0) {
                            val layoutParams = drawerView.layoutParams as DrawerLayout.LayoutParams
                            callback.i.slideViewTo(drawerView, targetLeft, drawerView.getTop())
                            layoutParams.c = true
                            drawerLayout.invalidate()
                            val otherDrawerLayout = callback.k
                            // The opposite side is picked by swapping gravity 3 and 5, and
                            // b(otherDrawer, true) is then called on that drawer.
                            val otherDrawer = otherDrawerLayout.d(if (callback.h == 3) 5 else 3)
                            if (otherDrawer != null) {
                                otherDrawerLayout.b(otherDrawer, true)
                            }
                            // Children receive one ACTION_CANCEL so touches they were tracking
                            // end; the flag t makes this happen only once, and the event is
                            // recycled after dispatch.
                            if (!drawerLayout.t) {
                                val uptimeMillis2 = SystemClock.uptimeMillis()
                                val obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0)
                                val childCount = drawerLayout.getChildCount()
                                for (i3 in 0 until childCount) {
                                    drawerLayout.getChildAt(i3).dispatchTouchEvent(obtain2)
                                }
                                obtain2.recycle()
                                drawerLayout.t = true
                                return
                            }
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            // Takes the pending value and resets the field to the sentinel k in one step under
            // lock a, so a value posted concurrently after the swap is kept for a later run rather
            // than lost; i is called outside the lock with the taken value.
            8 -> {
                val liveData = d as androidx.lifecycle.z_2
                val pendingValue: Any?
                synchronized(liveData.a) {
                    pendingValue = liveData.f
                    liveData.f = androidx.lifecycle.z_2.k
                }
                liveData.i(pendingValue)
                return
            }
            // Runs the invalidation refresh in c().
            10 -> {
                c()
                return
            }
            // Resets the pager to scroll state 0 (idle) before populate(), so page layout is
            // recomputed with no scroll considered in progress.
            11 -> {
                val viewPager = d as ViewPager
                viewPager.setScrollState(0)
                viewPager.populate()
                return
            }
            // Runs the worker delegation in d().
            12 -> {
                d()
                return
            }
            // Ad refresh cycle for the favorites screen; nothing happens once the activity is
            // finishing, so no further refresh is scheduled after that point.
            13 -> {
                val activity2 = d as ActivityFavorites
                if (!activity2.isFinishing) {

                    if (activity2.googlePlayServicesAvailable && activity2.admobEnabled) {
                        // When the remove_ads preference is true a visible banner container is
                        // hidden; otherwise a new banner request is made only while the container
                        // is not yet visible, so a banner that is already showing is not reloaded
                        // on every cycle.
                        if (activity2.prefs.getBoolean("remove_ads", false)) {
                            if (activity2.admobBanner != null && (activity2.binding.adContainer as FrameLayout).getVisibility() == View.VISIBLE) {
                                (activity2.binding.adContainer as FrameLayout).setVisibility(View.GONE)
                            }
                        } else {
                            if (activity2.admobBanner != null && (activity2.binding.adContainer as FrameLayout).getVisibility() != View.VISIBLE) {
                                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                                activity2.admobBanner.loadAd(adRequest)
                                activity2.admobBanner.setAdListener(AdEventListener(activity2, 0))
                            }
                        }
                    }

                    // Unlike the other trivia screens, this one requests an interstitial on every
                    // cycle, whatever the ad flags say.
                    activity2.loadInterstitialAd()
                    // The handler is created lazily on the main Looper so the delayed task runs on
                    // the UI thread.
                    if (activity2.handler == null) {
                        activity2.handler = Handler(Looper.getMainLooper())
                    }
                    // Schedules the activity's refresh task 30000 ms (30 seconds) later, which
                    // keeps the cycle going only if that task starts this refresh again.
                    activity2.handler!!.postDelayed(activity2.refreshTask, 30000L)
                }
                return
            }
            // Same 30 second cycle for this game screen, but all ad work is left to loadBanner().
            14 -> {
                val activity3 = d as ActivityFckMarryKill
                if (!activity3.isFinishing) {
                    activity3.loadBanner()
                    if (activity3.mainHandler == null) {
                        activity3.mainHandler = Handler(Looper.getMainLooper())
                    }
                    activity3.mainHandler!!.postDelayed(activity3.refreshRunnable, 30000L)
                }
                return
            }
            // Same 30 second cycle; the task posted next is the activity's nextRoundTask.
            15 -> {
                val activity4 = d as ActivityFckMarryKillCustom
                if (!activity4.isFinishing) {
                    activity4.loadBannerAd()
                    if (activity4.handler == null) {
                        activity4.handler = Handler(Looper.getMainLooper())
                    }
                    activity4.handler!!.postDelayed(activity4.nextRoundTask, 30000L)
                }
                return
            }
            // Same 30 second cycle on the main screen, with ad state handled by updateAds().
            16 -> {
                val activity5 = d as ActivityMain
                if (!activity5.isFinishing) {
                    activity5.updateAds()
                    if (activity5.handler == null) {
                        activity5.handler = Handler(Looper.getMainLooper())
                    }
                    activity5.handler!!.postDelayed(activity5.resumeRunnable, 30000L)
                }
                return
            }
            // Queries purchases, then posts this same runnable again after 30 seconds, so the
            // query repeats until the activity is finishing.
            17 -> {
                val activity6 = d as ActivityRemoveAds
                if (!activity6.isFinishing) {
                    activity6.queryPurchases()
                    if (activity6.handler == null) {
                        activity6.handler = Handler(Looper.getMainLooper())
                    }
                    val handler = activity6.handler
                    handler!!.postDelayed(this, 30000L)
                }
                return
            }
            // Tournament refresh: when Play services and the ad network are both available, the
            // banner follows the remove_ads rule and an interstitial is requested only if none is
            // loaded; otherwise an interstitial is requested unconditionally.
            18 -> {
                val activity7 = d as ActivityTournament
                if (!activity7.isFinishing) {

                    if (activity7.googlePlayServices && activity7.admobAvailable) {
                        if (activity7.prefs.getBoolean("remove_ads", false)) {
                            if (activity7.bannerAdView != null && activity7.binding.adContainer.visibility == View.VISIBLE) {
                                activity7.binding.adContainer.visibility = View.GONE
                            }
                        } else {
                            if (activity7.bannerAdView != null && activity7.binding.adContainer.visibility != View.VISIBLE) {
                                val adRequest = AdRequest.Builder().build()
                                activity7.bannerAdView.loadAd(adRequest)
                                activity7.bannerAdView.setAdListener(AdEventListener(activity7, 5))
                            }
                        }

                        if (activity7.interstitialAd == null) {
                            activity7.loadInterstitialAd()
                        }
                    } else {
                        activity7.loadInterstitialAd()
                    }
                    if (activity7.mainHandler == null) {
                        activity7.mainHandler = Handler(Looper.getMainLooper())
                    }
                    activity7.mainHandler!!.postDelayed(activity7.refreshTask, 30000L)
                }
                return
            }
            // Same banner and interstitial rules as the tournament branch, with listener tag 6 and
            // the activity's uiHandler.
            19 -> {
                val activity8 = d as ActivityTriviaGuessWho
                if (!activity8.isFinishing) {

                    if (activity8.isGooglePlayServicesEnabled && activity8.isAdmobAvailable) {
                        if (activity8.preferences.getBoolean("remove_ads", false)) {
                            if (activity8.bannerAdView != null && activity8.binding.adContainer.getVisibility() == View.VISIBLE) {
                                activity8.binding.adContainer.setVisibility(View.GONE)
                            }
                        } else {
                            if (activity8.bannerAdView != null && activity8.binding.adContainer.getVisibility() != View.VISIBLE) {
                                val adRequest = AdRequest.Builder().build()
                                activity8.bannerAdView.loadAd(adRequest)
                                activity8.bannerAdView.setAdListener(AdEventListener(activity8, 6))
                            }
                        }

                        if (activity8.interstitialAd == null) {
                            activity8.loadInterstitialAd()
                        }
                    } else {
                        activity8.loadInterstitialAd()
                    }
                    if (activity8.uiHandler == null) {
                        activity8.uiHandler = Handler(Looper.getMainLooper())
                    }
                    activity8.uiHandler!!.postDelayed(activity8.refreshRunnable, 30000L)
                }
                return
            }
            // Same rules again with listener tag 7 and mainHandler.
            20 -> {
                val activity9 = d as ActivityTriviaMostVoted
                if (!activity9.isFinishing) {

                    if (activity9.hasGooglePlayServices && activity9.admobAvailable) {
                        if (activity9.preferences.getBoolean("remove_ads", false)) {
                            if (activity9.adView != null && activity9.binding.adContainer.getVisibility() == View.VISIBLE) {
                                activity9.binding.adContainer.setVisibility(View.GONE)
                            }
                        } else {
                            if (activity9.adView != null && activity9.binding.adContainer.getVisibility() != View.VISIBLE) {
                                val adRequest = AdRequest.Builder().build()
                                activity9.adView.loadAd(adRequest)
                                activity9.adView.setAdListener(AdEventListener(activity9, 7))
                            }
                        }

                        if (activity9.interstitialAd == null) {
                            activity9.loadInterstitialAd()
                        }
                    } else {
                        activity9.loadInterstitialAd()
                    }
                    if (activity9.mainHandler == null) {
                        activity9.mainHandler = Handler(Looper.getMainLooper())
                    }
                    activity9.mainHandler!!.postDelayed(activity9.refreshRunnable, 30000L)
                }
                return
            }
            // Same rules with listener tag 8; sharedPreferences is asserted non-null with !!
            // before the remove_ads lookup.
            21 -> {
                val activity10 = d as ActivityTriviaVersus
                if (!activity10.isFinishing) {
                    if (activity10.useGPG && activity10.availabilityAdMob) {
                        if (activity10.sharedPreferences!!.getBoolean("remove_ads", false)) {
                            if (activity10.adView != null && (activity10.binding.adContainer as FrameLayout).getVisibility() == View.VISIBLE) {
                                (activity10.binding.adContainer as FrameLayout).setVisibility(View.GONE)
                            }
                        } else {
                            if (activity10.adView != null && (activity10.binding.adContainer as FrameLayout).getVisibility() != View.VISIBLE) {
                                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                                activity10.adView.loadAd(adRequest)
                                activity10.adView.setAdListener(AdEventListener(activity10, 8))
                            }
                        }

                        if (activity10.interstitialAd == null) {
                            activity10.loadInterstitialAd()
                        }
                    } else {
                        activity10.loadInterstitialAd()
                    }
                    if (activity10.uiHandler == null) {
                        activity10.uiHandler = Handler(Looper.getMainLooper())
                    }
                    activity10.uiHandler!!.postDelayed(activity10.updateRunnable, 30000)
                }
                return
            }
            // Fetches an availability flag over HTTP and stores it in preferences; the endpoint
            // comes from a system property with a fixed default. The connection blocks the calling
            // thread, and any exception is printed and swallowed, so a failed check leaves the
            // stored flag as it was.
            22 -> {
                try {
                    val url = URL(System.getProperty("fmk.availability_url", "https://apps.example/files/would-you-rather/availability/admob.php"));
                    val urlConnection = url.openConnection() as HttpURLConnection;
                    try {
                        val inputStream: java.io.InputStream = BufferedInputStream(urlConnection.inputStream);
                        //convert inputstream to string
                        val s = Scanner(inputStream).useDelimiter("\\A");
                        val result = if (s.hasNext()) s.next() else "";

                        val preferences = PreferencesHelper.getPreferences(d as android.app.Activity);

                        // Y is checked first, so a body containing both letters stores true; a
                        // body with neither letter leaves the stored value unchanged.
                        if (result.contains("Y")) {
                            preferences.edit().putBoolean("availability_admob", true).apply();
                        } else if (result.contains("N")) {
                            preferences.edit().putBoolean("availability_admob", false).apply();
                        }
                    } finally {
                        // The connection is released in finally even when reading or parsing
                        // throws.
                        urlConnection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
                return;
            }
            // Resets f.j to 0 and f.p to null, then reports b0_2.k both through f.o.A and through
            // a(), in that order.
            23 -> {
                val billingConnection = d as com.android.billingclient.api.a0_2;
                billingConnection.f.j = 0
                billingConnection.f.p = null
                billingConnection.f.o.A(com.bumptech.glide.d_2.f0(24, 6, b0_2.k))
                billingConnection.a(b0_2.k)
                return
            }
            24 -> {
                // Passes the request object to e.h.
                val glideRequest = d as com.bumptech.glide.m_2;
                glideRequest.e.h(glideRequest)
                return
            }
            // Processes tasks from the queue in order without end; an InterruptedException
            // restores the thread's interrupt flag and the loop resumes, so the branch exits only
            // through some other thrown exception.
            25 -> {
                val processor = d as QueueProcessor
                while (true) {
                    try {
                        while (true) {
                            processor.process(processor.queue.remove() as QueuedTask)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // Rebuilds the media view's backing implementation: old children and the component API
            // are dropped, a new API is made by a loader created from the view's context,
            // attached, and only then initialized with the stored constructor parameters.
            26 -> {
                val view = d as MediaView
                view.removeAllViews()
                view.mAdComponentViewApi = null
                val loaderFactory = DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext())
                view.mMediaViewApi = loaderFactory.createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi!!.initialize(view.mConstructorParams, view)
                return
            }
            // Runs the wrapped Runnable and logs any Exception under the Executor tag instead of
            // letting it escape, so the thread running this branch is not ended by an ordinary
            // task failure; Errors still propagate.
            27 -> {
                try {
                    (this.d as Runnable).run();
                } catch (e: Exception) {
                    com.google.android.play.core.appupdate.b_2.l("Executor", "Background execution failure.", e);
                }
                return
            }
            // Settling step for a bottom sheet: posted is cleared first so settleTo can post this
            // tracker again.
            28 -> {
                val tracker = d as SettleTracker
                tracker.posted = false
                var bottomSheetBehavior: BottomSheetBehavior<View> = tracker.behavior as BottomSheetBehavior<View>
                var dragHelper: DragHelper? = null
                if (bottomSheetBehavior.O != null) {
                    dragHelper = bottomSheetBehavior.O
                    // While the drag helper is still moving the view, settling continues toward
                    // the same target state and the branch returns.
                    if (dragHelper!!.continueSettling()) {
                        tracker.settleTo(tracker.targetState)
                        return
                    }
                }
                bottomSheetBehavior = tracker.behavior as BottomSheetBehavior<View>
                // Once settling has stopped and N is 2, H is called with the target state.
                if (bottomSheetBehavior.N == 2) {
                    bottomSheetBehavior.H(tracker.targetState)
                }
                return
            }
            else -> {
                // Default branch for asset pack slices: each directory that can be listed is
                // passed to f, and its version is read with b.
                val slices = d as com.google.android.play.core.assetpacks.o_2
                for (sliceDir in slices.e() as List<File>) {
                    if (sliceDir.listFiles() != null) {
                        com.google.android.play.core.assetpacks.o_2.f(sliceDir)
                        val version = com.google.android.play.core.assetpacks.o_2.b(sliceDir, false)
                        // A version that differs from b.a() gets an empty stale.tmp file in its
                        // version subdirectory; failure to create it is logged and the loop goes
                        // on.
                        if (slices.b.a() != version) {
                            try {
                                File(File(sliceDir, version.toString()), "stale.tmp").createNewFile()
                            } catch (e: IOException) {
                                com.google.android.play.core.assetpacks.o_2.c.c("Could not write staleness marker.")
                            }
                        }
                        // After the marker step, every child of the slice directory is also passed
                        // to f.
                        for (child in sliceDir.listFiles()!!) {
                            com.google.android.play.core.assetpacks.o_2.f(child)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes invalidation state and notifies observers; d must be a TableInvalidationTracker.
     * The database read lock is held while the log is read, so this runs alongside other readers
     * but not while a write lock is held.
     */
    private fun c() {
        val tracker: TableInvalidationTracker
        tracker = d as TableInvalidationTracker
        val lock = tracker.database.readWriteLock.readLock()
        var set: Set<Int>? = null
        try {
            try {
                lock.lock()
                if (tracker.isReady()) {
                    // compareAndSet clears the pending flag atomically, so when several refreshes
                    // race only one of them reads the log; the rest return at once.
                    if (tracker.pendingRefresh.compareAndSet(true, false)) {
                        // If the writable database is already inside a transaction the refresh
                        // stops here, after the pending flag has already been cleared.
                        if ((tracker.database.openHelper.writableDatabase as DatabaseWrapper).delegate.inTransaction()) {
                            return
                        }
                        // With refreshInTransaction set, reading the log and running the cleanup
                        // statement in b() share one transaction, so both take effect together or
                        // neither does.
                        if (tracker.database.refreshInTransaction) {
                            val writableDatabase = tracker.database.openHelper.writableDatabase as DatabaseWrapper
                            writableDatabase.beginTransaction()
                            try {
                                set = b()
                                writableDatabase.setTransactionSuccessful()
                            } finally {
                                writableDatabase.endTransaction()
                            }
                        } else {
                            set = b()
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            } catch (e2: IllegalStateException) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
            } catch (e3: SQLiteException) {
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3)
            }
        } finally {
            // The read lock is released before observers are called, so observer callbacks never
            // run while it is held.
            lock.unlock()
        }
        if (set != null && set.isNotEmpty()) {
            // Each observer entry receives the whole invalidated set under the observers lock, so
            // observers cannot be added or removed mid-iteration.
            synchronized(tracker.observers) {
                val it: Iterator<Map.Entry<Any?, Any?>> = tracker.observers.iterator() as Iterator<Map.Entry<Any?, Any?>>
                while (it.hasNext()) {
                    val next = it.next()
                    (next.value as ObserverEntry).notifyByTableInvalidStatus(set)
                }
            }
        }
    }

    /**
     * Runs a delegate worker whose class name arrives in the input data, after checking this
     * worker's constraints; d must be a ConstraintTrackingWorker. Every path ends by completing
     * the future f: with an l_2 instance on failure, with an m_2 instance when a retry is logged,
     * or later through the listener on the delegate's own result.
     */
    private fun d() {
        val constraintTrackingWorker: ConstraintTrackingWorker
        var str: String

        constraintTrackingWorker = d as ConstraintTrackingWorker
        val inputData = constraintTrackingWorker.getInputData()
        val string = inputData.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        // A missing or non-string argument becomes "", which takes the failure path in the else
        // branch.
        str = if (string is String) string else ""

        if (!TextUtils.isEmpty(str)) {
            // The factory builds the delegate from the class name; a null result completes f with
            // an l_2 instance and stops.
            val instantiateWorker = constraintTrackingWorker.workerFactory.a(constraintTrackingWorker.getApplicationContext(), str, constraintTrackingWorker.c)
            constraintTrackingWorker.g = instantiateWorker
            if (instantiateWorker == null) {
                androidx.work.p_2.r().i(ConstraintTrackingWorker.h, "No worker to delegate to.")
                constraintTrackingWorker.f.h(androidx.work.l_2())
                return
            }
            // The work spec is looked up by this worker's id; with no spec there is nothing to
            // check constraints against, so f is completed with an l_2 instance.
            val workSpec = WorkManagerInstance.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString())
            if (workSpec == null) {
                constraintTrackingWorker.f.h(androidx.work.l_2())
                return
            }
            val checker = ConstraintChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.taskExecutor, constraintTrackingWorker)
            // The checker tracks only this worker's spec, so areConstraintsMet answers for this id
            // alone.
            checker.replace(Collections.singletonList(workSpec))
            if (!checker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                androidx.work.p_2.r().i(ConstraintTrackingWorker.h, String.format("Constraints not met for delegate %s. Requesting retry.", str))
                val retry = androidx.work.m_2()
                val settableFuture2 = constraintTrackingWorker.f
                settableFuture2.h(retry)
                return
            }
            androidx.work.p_2.r().i(ConstraintTrackingWorker.h, String.format("Constraints met for delegate %s", str))
            try {
                // The delegate's future gets a g_2 listener, run on the background executor, that
                // handles the delegate's result.
                val startWork = constraintTrackingWorker.g.startWork()
                startWork.addListener(android.support.v4.media.g_2(11, constraintTrackingWorker, startWork), constraintTrackingWorker.backgroundExecutor)
            } catch (error: Throwable) {
                androidx.work.p_2.r().i(ConstraintTrackingWorker.h, String.format("Delegated worker %s threw exception in startWork.", str), error)
                val lockObject = constraintTrackingWorker.d
                // If startWork throws, flag e, read under lock d, chooses the outcome: when set, f
                // gets an m_2 instance (logged as unmet constraints, retrying); otherwise it gets
                // an l_2 instance.
                synchronized(lockObject) {
                    if (constraintTrackingWorker.e) {
                        androidx.work.p_2.r().i(ConstraintTrackingWorker.h, "Constraints were unmet, Retrying.")
                        val retry2 = androidx.work.m_2()
                        val settableFuture3 = constraintTrackingWorker.f
                        settableFuture3.h(retry2)
                    } else {
                        val failure = androidx.work.l_2()
                        val settableFuture4 = constraintTrackingWorker.f
                        settableFuture4.h(failure)
                    }
                }
                return
            }
        } else {
            androidx.work.p_2.r().k(ConstraintTrackingWorker.h, "No worker to delegate to.")
            val failure2 = androidx.work.l_2()
            val settableFuture5 = constraintTrackingWorker.f
            settableFuture5.h(failure2)
        }
    }

    /**
     * Secondary constructor that always selects branch 22, the availability check, with the
     * activity as d.
     */
    constructor(activity: Activity) : this(activity, 22)
}
