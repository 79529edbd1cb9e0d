/*
 * Presses each of the three main-menu buttons and checks which screen each opens (levels 1-10,
 * levels 11-20, the extras screen) and that nothing else is started.
 */
package com.priviza.greeklogoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewmenuTest {

    @Test
    public void eachButtonStartsItsOverview() throws Exception {
        Activity menu = Host.menu();

        assertEquals(splash.class, Host.press(menu, R.id.menubutton1).getClass());
        assertEquals(splash2.class, Host.press(menu, R.id.menubutton2).getClass());
        assertEquals(extra.class, Host.press(menu, R.id.menubutton3).getClass());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }
}
