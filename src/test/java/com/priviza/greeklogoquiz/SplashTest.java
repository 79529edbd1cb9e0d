/*
 * Opens the levels 1-10 overview from the menu after a first run and checks its starting labels,
 * that level 1 opens at 0 points, that level 2 is refused 15 points short and that the logo opens
 * a web page.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsLevelsOneToTenAndOpensOnlyTheUnlockedOnes() throws Exception {
        Activity menu = Host.menu();
        Activity levels = Host.press(menu, R.id.menubutton1);

        assertEquals("0/25", text(levels, R.id.maintextView1));
        // Level maxima differ: 33 points for level 1, 59 for level 10.
        assertEquals("Πόντοι: 0/33", text(levels, R.id.points1));
        assertEquals("Πόντοι: 0/59", text(levels, R.id.points10));
        assertEquals("Points to next Level: 15", text(levels, R.id.totalpoints));
        assertEquals("Logos Found: 0/500", text(levels, R.id.logosfound));
        assertEquals("Unlocked Levels: 2/20", text(levels, R.id.unlockedlevels));
        assertEquals("Hints : 20", text(levels, R.id.hints));

        // Level 1 opens at 0 points, through LEVEL2 with zero-based level 0.
        levels.findViewById(R.id.relativeLayout1).performClick();
        Intent first = shadowOf(levels).getNextStartedActivity();
        assertEquals("android.intent.action.LEVEL2", first.getAction());
        assertEquals(0, first.getIntExtra("level", -1));

        // Tile 2's gate is 15 and a first run has 0 points, so the toast names 15.
        levels.findViewById(R.id.relativeLayout2).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals("Χρειάζεσαι ακομα 15 ποντους για να ξεκλειδώσεις το επίπεδο.",
                ShadowToast.getTextOfLatestToast());

        levels.findViewById(R.id.logo).performClick();
        Intent page = shadowOf(levels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://page.example/fanpage", page.getDataString());
    }
}
