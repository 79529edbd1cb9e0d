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

        menu.findViewById(R.id.menubutton1).performClick();
        assertEquals(splash.class, Host.follow(menu).getClass());
        menu.findViewById(R.id.menubutton2).performClick();
        assertEquals(splash2.class, Host.follow(menu).getClass());
        menu.findViewById(R.id.menubutton3).performClick();
        assertEquals(extra.class, Host.follow(menu).getClass());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }
}
