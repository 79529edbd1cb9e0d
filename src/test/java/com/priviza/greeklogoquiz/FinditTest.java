/*
 * Tests findit end to end: a right answer reached through the menu, the wrong, near and blank
 * cases, and the hint and trade buttons through OldschoolTest's shared helper.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinditTest {

    /** After a first run, opens the LEVEL2 grid of a 0-based level and taps logo n. */
    static findit open(int level, int n) throws Exception {
        Host.menu();
        return (findit) Host.tap(Host.open(new Intent("android.intent.action.LEVEL2").putExtra("level", level)), n);
    }

    @Test
    public void aRightAnswerFromTheOverviewSolvesTheLogoAndCountsForItsLevel() throws Exception {
        Activity menu = Host.menu();
        Activity levels = Host.press(menu, R.id.menubutton1);
        Activity grid = Host.press(levels, R.id.relativeLayout1);
        Activity screen = Host.tap(grid, 1);

        // E1 matches the stored e1 because case is ignored.
        OldschoolTest.answer(screen, "E1");

        assertEquals(1, new DBhandler(screen).getLogo(1));
        // The correct sound plays only because SOUND is unset and defaults to true.
        assertTrue(((findit) screen).correct.isPlaying());
        assertEquals(View.GONE, screen.findViewById(R.id.shakeit).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invisible).getVisibility());
        assertEquals("e1", text(screen, R.id.tcp));
        screen.findViewById(R.id.invisible).performClick();
        assertTrue(screen.isFinishing());
        // Restarting the overview makes it show the new counts for level 0: one logo and one
        // point, kept in record 50.
        ShadowInstrumentation.getInstrumentation().callActivityOnStart(levels);
        assertEquals("1/25", text(levels, R.id.maintextView1));
        assertEquals("Πόντοι: 1/33", text(levels, R.id.points1));
        assertEquals("Points to next Level: 14", text(levels, R.id.totalpoints));
        assertEquals(1, new DatabaseHandler(screen).getLogo(50).getLevelPoints());

        // A second tap on the same logo opens the screen already in its solved state.
        Activity again = Host.tap(grid, 1);
        assertEquals(View.GONE, again.findViewById(R.id.visible).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.invisible).getVisibility());
    }

    @Test
    public void wrongNearAndEmptyAnswersEachDoAsTheSiblingsDo() throws Exception {
        // Level 1 has base 50, so tile 3 is logo 53.
        findit screen = open(1, 3);

        // Against an answer of e53, e5 matches both letters from the front over a length of 2, a
        // ratio of 1.0, so it is near.
        OldschoolTest.answer(screen, "e5");
        assertEquals("Λάθος!Αλλα είσαι κοντά", ShadowToast.getTextOfLatestToast());
        OldschoolTest.answer(screen, "");
        assertEquals("Παρακαλώ πληκτρολογίστε κάτι", ShadowToast.getTextOfLatestToast());
        OldschoolTest.answer(screen, "xyz");
        assertNotNull(screen.findViewById(R.id.shakeit).getAnimation());
        assertTrue(screen.wrong.isPlaying());
        assertEquals(250, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // A wrong answer changes neither the logo flag nor Globals.level2, the record of 0-based
        // level 1.
        assertEquals(0, new DBhandler(screen).getLogo(53));
        assertEquals(0, Globals.level2.getLevelSolved());
    }

    @Test
    public void hintShowsTheHintAndTradeTakesFourHintsOnlyWhenMoreThanFourAreLeft() throws Exception {
        // Level 20 has base 1500, so tile 2 is logo 1502.
        OldschoolTest.checkHintAndTrade(open(20, 2), "e____", "e1502");
    }
}
