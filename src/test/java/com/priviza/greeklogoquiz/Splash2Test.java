/*
 * Opens the levels 11-20 overview from the menu after a first run and checks its starting labels.
 * It then checks that tile 11 is refused 410 points short, that tile 20 opens at once and that the
 * logo opens a web page.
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
public class Splash2Test {

    @Test
    public void showsLevelsElevenToTwentyAndOpensOnlyTheUnlockedOnes() throws Exception {
        Activity menu = Host.menu();
        Activity levels = Host.press(menu, R.id.menubutton2);

        // Levels 15 and 20 show a logo count out of 25 where the other levels show points; level
        // 11's maximum is 40.
        assertEquals("0/25", text(levels, R.id.maintextView11));
        assertEquals("Πόντοι: 0/40", text(levels, R.id.points11));
        assertEquals("Λυμένα λογότυπα: 0/25", text(levels, R.id.points15));
        assertEquals("Λυμένα λογότυπα: 0/25", text(levels, R.id.points20));
        // The totals match the first-run seed: next gate 15 points away, no logos found, 20 hints.
        assertEquals("Points to next Level: 15", text(levels, R.id.totalpoints));
        assertEquals("Logos Found: 0/500", text(levels, R.id.logosfound));
        assertEquals("Unlocked Levels: 2/20", text(levels, R.id.unlockedlevels));
        assertEquals("Hints : 20", text(levels, R.id.hints));

        levels.findViewById(R.id.relativeLayout11).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        assertEquals("Χρειάζεσαι ακομα 410 ποντους για να ξεκλειδώσεις το επίπεδο.",
                ShadowToast.getTextOfLatestToast());

        // Tile 20 has no point gate: at 0 points it opens its own LEVEL20 action with zero-based
        // level 19.
        levels.findViewById(R.id.relativeLayout20).performClick();
        Intent last = shadowOf(levels).getNextStartedActivity();
        assertEquals("android.intent.action.LEVEL20", last.getAction());
        assertEquals(19, last.getIntExtra("level", -1));

        // The logo starts an ACTION_VIEW intent whose data is the page address.
        levels.findViewById(R.id.logo).performClick();
        Intent page = shadowOf(levels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://social.example/page", page.getDataString());
    }
}
