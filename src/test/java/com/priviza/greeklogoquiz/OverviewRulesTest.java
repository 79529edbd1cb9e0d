/*
 * Checks the gating rules of the two level overviews by changing the static Globals level records
 * directly and opening a fresh screen each time, so each screen must pick up the changed records.
 * overview picks splash for tiles up to 10 and splash2 above. id looks a view id up by name, so
 * tiles, layouts and bars can be indexed by number.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules splash and splash2 share: point gates, the unlocked-levels chain, the bars shown. */
@RunWith(RobolectricTestRunner.class)
public class OverviewRulesTest {

    /** Point gate of tile n at index n, for tiles 2 to 19. */
    private static final int[] GATE = {0, 0, 15, 35, 65, 120, 180, 210, 250, 280, 370,
            410, 430, 460, 500, 570, 600, 650, 710, 770};

    @Before
    public void launch() throws Exception {
        // Every test starts after a first run: 0 points, with level 1 and tile 20 open.
        Host.menu();
    }

    private static Activity overview(int level) throws Exception {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), level <= 10 ? splash.class : splash2.class));
    }

    private static int id(String name) throws Exception {
        // Reads the static int field of that name from R.id by reflection, and a missing name
        // throws NoSuchFieldException.
        return R.id.class.getField(name).getInt(null);
    }

    @Test
    public void eachTileOpensItsLevelExactlyAtItsPointGate() throws Exception {
        for (int n = 2; n <= 19; n++) {
            // One point below the gate nothing starts and the toast asks for exactly 1 more point;
            // for tile 11 that means 409 points.
            Globals.level1.setLevelPoints(GATE[n] - 1);
            Activity screen = overview(n);
            screen.findViewById(id("relativeLayout" + n)).performClick();
            assertNull("tile " + n, shadowOf(screen).getNextStartedActivity());
            assertEquals("Χρειάζεσαι ακομα 1 ποντους για να ξεκλειδώσεις το επίπεδο.",
                    ShadowToast.getTextOfLatestToast());

            // At exactly the gate the tile opens with level n - 1, zero-based; tile 15 uses the
            // OLDLEVEL action of the logo grid and the others use LEVEL2.
            Globals.level1.setLevelPoints(GATE[n]);
            screen = overview(n);
            screen.findViewById(id("relativeLayout" + n)).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals("tile " + n, "android.intent.action." + (n == 15 ? "OLDLEVEL" : "LEVEL2"), started.getAction());
            assertEquals(n - 1, started.getIntExtra("level", -1));
        }
    }

    @Test
    public void pointsOfLevelsFifteenAndTwentyCountTowardTheGates() throws Exception {
        // Points of levels 15 and 20 add up: 400 + 10 = 410 clears tile 10's gate of 370 and meets
        // tile 11's gate of exactly 410.
        Globals.level15.setLevelPoints(400);
        Globals.level20.setLevelPoints(10);
        for (int n : new int[] {10, 11}) {
            Activity screen = overview(n);
            screen.findViewById(id("relativeLayout" + n)).performClick();
            assertEquals("tile " + n, n - 1, shadowOf(screen).getNextStartedActivity().getIntExtra("level", -1));
        }
    }

    @Test
    public void theHighestUnlockedLevelSetsTheCountTheNextGateAndTheBars() throws Exception {
        // Ten points throughout, so each screen shows the next gate minus 10, and the loop leaves
        // every earlier level solved.
        Globals.level1.setLevelPoints(10);
        for (int k = 2; k <= 19; k++) {
            ((Logo) Globals.class.getField("level" + k).get(null)).setSolved("true");
            for (int screen = 10; screen <= 20; screen += 10) {
                Activity levels = overview(screen);
                assertEquals("Unlocked Levels: " + (k + 1) + "/20",
                        text(levels, R.id.unlockedlevels).replaceAll(" +", " "));
                // With k = 2 the next gate is tile 3's 35, so 25 points remain; after tile 19 no
                // gate is left, and GATE has no index 20.
                assertEquals(k == 19 ? "All levels Unlocked" : "Points to next Level: " + (GATE[k + 1] - 10),
                        text(levels, R.id.totalpoints));
            }
            // The progress bar shows on the last unlocked tile and stays hidden on the first
            // locked one.
            assertEquals(View.VISIBLE, overview(k).findViewById(id("progressBar" + k)).getVisibility());
            assertEquals(View.INVISIBLE, overview(k + 1).findViewById(id("progressBar" + (k + 1))).getVisibility());
        }
    }
}
