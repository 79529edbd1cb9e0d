/*
 * Opens level grids through the real menu path and checks which grid class answers and which logo
 * drawables its 25 buttons show. It also checks which answer screen a tap opens, and the unlock
 * and hint changes that the first opening makes.
 */
package com.priviza.greeklogoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /**
     * Drawable names must run from e+first through e+first+24 in button order.
     */
    private static void assertLogos(Activity grid, int first) {
        for (int n = 0; n < 25; n++) {
            ImageButton logo = grid.findViewById(level2.buttons[n]);
            assertEquals("e" + (first + n), grid.getResources().getResourceEntryName(
                    shadowOf(logo.getDrawable()).getCreatedFromResId()));
        }
    }

    @Test
    public void cardFifteenOpensLevelFifteensLogosUnlocksItAndATapOpensOldschool() throws Exception {
        Activity menu = Host.menu();
        // Level 1's points are raised before the overview opens, so that card 15 can be entered.
        Globals.level1.setLevelPoints(570);
        Activity levels = Host.press(menu, R.id.menubutton2);
        Activity grid = Host.press(levels, R.id.relativeLayout15);

        // Card 15 is served by oldlevel, not level2, so its taps reach oldschool.
        assertEquals(oldlevel.class, grid.getClass());
        assertLogos(grid, 701);
        DatabaseHandler db = new DatabaseHandler(grid);
        assertEquals("true", db.getLogo(750).getSolved());
        // Record 1000 holds the hint count: 20 at the start plus 8 for the newly unlocked level.
        assertEquals(28, db.getLogo(1000).getDifficulty());
        Activity answer = Host.tap(grid, 1);
        assertEquals(oldschool.class, answer.getClass());
        assertEquals(701, answer.getIntent().getIntExtra("lego", 0));
    }

    @Test
    public void cardTwentyAndExtraTileThreeOpenTheirLogosOnInlevel20() throws Exception {
        Activity menu = Host.menu();
        Activity levels = Host.press(menu, R.id.menubutton2);
        Activity grid = Host.press(levels, R.id.relativeLayout20);

        assertEquals(level20.class, grid.getClass());
        assertLogos(grid, 951);
        Activity answer = Host.tap(grid, 25);
        assertEquals(inlevel20.class, answer.getClass());
        assertEquals(975, answer.getIntent().getIntExtra("lego", 0));

        // extra2 at 23 logos opens tile 3, whose grid is level 22 with logos 1601..1625.
        Globals.extra2.setLevelSolved(23);
        Activity extras = Host.press(menu, R.id.menubutton3);
        grid = Host.press(extras, R.id.relativeLayoute3);
        assertLogos(grid, 1601);
        assertEquals("true", Globals.extra3.getSolved());
        assertEquals(1601, Host.tap(grid, 1).getIntent().getIntExtra("lego", 0));
    }

    @Test
    public void onlyTheFirstOpeningOfARegularLevelUnlocksItAndAddsEightHints() throws Exception {
        Activity menu = Host.menu();
        Activity levels = Host.press(menu, R.id.menubutton1);
        Activity grid = Host.press(levels, R.id.relativeLayout1);

        assertEquals(level2.class, grid.getClass());
        assertLogos(grid, 1);
        DatabaseHandler db = new DatabaseHandler(grid);
        assertEquals("true", db.getLogo(50).getSolved());
        assertEquals(28, db.getLogo(1000).getDifficulty());

        // A second opening finds the record already true, so the hints stay at 28 in both the
        // database and Globals.
        Host.open(new Intent("android.intent.action.LEVEL2").putExtra("level", 0));
        assertEquals(28, db.getLogo(1000).getDifficulty());
        assertEquals(28, Globals.hintlogo.getDifficulty());
    }
}
