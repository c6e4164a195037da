/*
 * Follows the colour path from the home screen's Settings option, through SettingsActivity, back
 * to a re-themed MainActivity. It also checks that Methods.setColorTheme gives AppTheme for 0 or
 * an unlisted colour. Constant's fields are static and outlive each test, so resetTheme restores
 * the defaults afterwards.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void resetTheme() {
        Constant.color = 0;
        Constant.theme = R.style.AppTheme;
    }

    /** From the home screen's Settings option, chooses a colour; returns the home screen that comes back. */
    private static MainActivity choose(MainActivity home, String colour) {
        home.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_settings));
        // Each screen is built from the intent the previous one actually started, so the chain
        // follows the real navigation.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView colours = settings.findViewById(R.id.colors);
        shadowOf(colours).performItemClick(
                Arrays.asList(settings.getResources().getStringArray(R.array.color_names)).indexOf(colour));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private static int toolbarColour(MainActivity home) {
        return ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void choosingAColourReThemesTheHomeScreen() {
        MainActivity home = choose(Robolectric.buildActivity(MainActivity.class).setup().get(), "red");
        // -769226 is 0xFFF44336 read as a signed int, the value color_values holds at the "red"
        // position.
        assertEquals(-769226, Constant.color);
        assertEquals(R.style.AppTheme_red, Constant.theme);
        assertEquals(0xFFF44336, toolbarColour(home));

        home = choose(home, "blue");
        assertEquals(0xFF3F51B5, toolbarColour(home));
    }

    @Test
    public void zeroAndUnlistedColoursGiveAppTheme() {
        for (int colour : new int[] {0, 0xFF123456}) {
            // Setting theme to AppTheme_red first shows that the call overwrites the theme rather
            // than leaving it unchanged.
            Constant.theme = R.style.AppTheme_red;
            Constant.color = colour;
            new Methods().setColorTheme();
            assertEquals(R.style.AppTheme, Constant.theme);
        }
    }
}
