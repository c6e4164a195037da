/*
 * Exercises MainActivity's toolbar options and navigation drawer items. option picks an item from
 * the toolbar menu. drawerItem opens the drawer at once, fires an item and checks that the drawer
 * closed. started takes the next started intent. answerExit checks the exit dialog's message,
 * presses a button and confirms the dialog is gone.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.my.my.cristianoronaldohdwallpapers2022";

    /**
     * JUnit makes a new instance for each test, so each test starts with its own activity;
     * refreshWithoutNetworkSaysSo replaces it after cutting the network.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void option(int id) {
        activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id));
    }

    private void drawerItem(int id) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation lets the item act on an already open drawer; settle then lets
        // the close slide finish.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        HomeScreenTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void answerExit(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // The dismiss goes through the main looper, so it must be idled before isShowing is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionsMenuOpensSettingsKeepsOnNoAndRefreshes() {
        option(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        option(R.id.action_exit);
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // Refresh finishes the activity and starts it again. filterEquals compares action, data,
        // type, component and categories but not extras.
        option(R.id.action_search);
        assertTrue(activity.isFinishing());
        assertTrue(activity.getIntent().filterEquals(started()));
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshWithoutNetworkSaysSo() {
        HomeScreenTest.noNetwork();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        option(R.id.action_search);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsRebindOpenSettingsStoreAndShareAndExit() {
        CustomAdapter old = activity.adapter;
        drawerItem(R.id.wallpaper);
        assertNotSame(old, activity.adapter);
        // The wallpaper item builds a new adapter over the same list, so the grid is rebound
        // without rebuilding the data.
        assertSame(old.list, activity.adapter.list);
        assertSame(activity.adapter, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());

        drawerItem(R.id.Settings);
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
        drawerItem(R.id.rate_us);
        assertEquals("market://details?id=com.my.my.cristianoronaldohdwallpapers2022", started().getDataString());
        // MoreApp has no drawer item checked here, so it is called directly.
        activity.MoreApp();
        assertEquals("market://developer?id=Account Name!", started().getDataString());

        drawerItem(R.id.shere);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        drawerItem(R.id.exit);
        answerExit(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        // With checkActivities on, a start fails for any intent that nothing resolves. Only the
        // web pages are made resolvable, so the market links fail and the web addresses must be
        // started instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        String developer = "https://play.google.com/store/apps/developer?id=Account Name!";
        for (String page : new String[] {STORE, developer}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        }
        drawerItem(R.id.rate_us);
        assertEquals(STORE, started().getDataString());
        activity.MoreApp();
        assertEquals(developer, started().getDataString());
    }
}
