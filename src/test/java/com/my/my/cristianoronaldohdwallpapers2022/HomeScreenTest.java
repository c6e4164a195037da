/*
 * Drives MainActivity through Robolectric. The tests check what launch builds: the toolbar, secure
 * window, banner, toast and an 80-item, two-column grid. They also check the drawer toggle with
 * Back, and the interstitial scheduler tied to start and stop. MenuTest reuses noNetwork and
 * settle. field reads private MainActivity fields by reflection, so renaming scheduler or
 * mInterstitial breaks these tests.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ScheduledExecutorService;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static void noNetwork() {
        // A null active network is how the activity sees no connection. This must run before the
        // activity is built, because the launch toast is chosen during setup.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lets the drawer's slide finish: without native graphics it moves only on computeScroll. */
    static void settle(DrawerLayout drawer) {
        // 50 rounds of 20 ms give the slide about one second of looper time.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // Looks the field up on MainActivity itself, so only fields declared in that class are
        // found, whatever the owner's runtime class.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void launchShowsToolbarSecureWindowBannerAndGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Wallpapers", toolbar.getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(toolbar.getNavigationIcon());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        // With a network, the launch leaves the loading message as the latest toast.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(activity.adapter, grid.getAdapter());
        assertEquals(80, activity.adapter.getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Checking the first and the last entry pins both the order of the list and its length of
        // 80.
        assertEquals("https://i.ibb.co/JKtLzPD/fae08ece795c6528a546278883625ff6.jpg", activity.adapter.list.get(0).getImage());
        assertEquals("https://i.ibb.co/sRCxQ6D/7c68296c6636e92045cffcbc600c91b2.jpg", activity.adapter.list.get(79).getImage());
    }

    @Test
    public void launchWithoutNetworkSaysSoAndStillBuildsTheGrid() {
        noNetwork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(80, activity.adapter.getItemCount());
    }

    @Test
    public void toggleOpensTheDrawerAndBackClosesItThenLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toggle's navigation button has no id. It is an ImageButton child of the toolbar, so
        // clicking each ImageButton found reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first Back only closes the open drawer and keeps the activity; only the second Back
        // finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialTimerRunsOnlyBetweenStartAndStop() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ScheduledExecutorService first = (ScheduledExecutorService) field(activity, "scheduler");
        // Stopping must shut the scheduler down. Starting again must create a new executor,
        // because a shut-down executor accepts no further tasks.
        controller.pause().stop();
        assertTrue(first.isShutdown());
        controller.start().resume();
        ScheduledExecutorService second = (ScheduledExecutorService) field(activity, "scheduler");
        assertNotSame(first, second);
        assertFalse(second.isShutdown());

        Object shownAd = field(activity, "mInterstitial");
        // Real time must pass because the scheduler runs on its own thread; the wait is long
        // enough for the scheduled show to fire. idle then runs what it posted to the main looper.
        // The shown ad appears as the "Ad" toast, and the field must then hold a new, loaded
        // interstitial.
        Thread.sleep(25_500);
        shadowOf(getMainLooper()).idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        InterstitialAd next = (InterstitialAd) field(activity, "mInterstitial");
        assertNotSame(shownAd, next);
        assertTrue(next.isLoaded());
    }
}
