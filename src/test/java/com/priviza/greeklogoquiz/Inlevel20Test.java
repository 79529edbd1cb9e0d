/*
 * Tests inlevel20, the answer screen of level 20 and the third extra. It covers how a right answer
 * updates the logo and the level records, the flag-gated wrong-answer effects, and the options
 * menu.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
public class Inlevel20Test {

    /** Opens the LEVEL20 grid of a 0-based level (19 or 22) and taps the logo with this id. */
    static inlevel20 open(int level, int logo) throws Exception {
        Activity grid = Host.open(new Intent("android.intent.action.LEVEL20").putExtra("level", level));
        // Subtracting the base gives the tile number; for example, logo 951 on level 19 is tile 1,
        // and logo 1601 on level 22 is tile 1.
        return (inlevel20) Host.tap(grid, logo - (level == 19 ? 950 : 1600));
    }

    @Test
    public void rightAnswerMarksTheLogoSolvedAndRaisesLevelTwenty() throws Exception {
        Host.menu();
        inlevel20 screen = open(19, 951);

        // The space is dropped and case ignored, so E 951 matches e951.
        OldschoolTest.answer(screen, "E 951");

        assertEquals(1, new DBhandler(screen).getLogo(951));
        assertEquals(1, new DatabaseHandler(screen).getLogo(1050).getLevelSolved());
        // Only record 1050 moves; extra3 shares this screen but not its counter.
        assertEquals(0, Globals.extra3.getLevelSolved());
        assertTrue(screen.correct.isPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invisible).getVisibility());
        assertEquals("e951", text(screen, R.id.secrettext));
    }

    @Test
    public void theTwentyThirdLogoOfExtraThreeUnlocksExtraFourAndPaysEightHintsOnce() throws Exception {
        Host.menu();
        // 22 found logos is one short of the 23 that unlocks the next extra.
        Globals.extra3.setLevelSolved(22);
        inlevel20 screen = open(22, 1601);
        int hints = Globals.hintlogo.getDifficulty();

        OldschoolTest.answer(screen, "e1601");

        DatabaseHandler db = new DatabaseHandler(screen);
        assertEquals(23, db.getLogo(1650).getLevelSolved());
        assertEquals("true", db.getLogo(1700).getSolved());
        // Reaching 23 unlocks record 1700 and pays the 8 hints; level 20's record is untouched.
        assertEquals(hints + 8, db.getLogo(1000).getDifficulty());
        assertEquals(0, db.getLogo(1050).getLevelSolved());

        OldschoolTest.answer(open(22, 1602), "e1602");
        assertEquals(24, db.getLogo(1650).getLevelSolved());
        // Going on to 24 pays nothing more, because the bonus comes only when 23 is reached.
        assertEquals(hints + 8, db.getLogo(1000).getDifficulty());
    }

    @Test
    public void aWrongAnswerSoundsAndVibratesOnlyWhileTheirFlagsAreOn() throws Exception {
        Host.menu();
        inlevel20 screen = open(19, 960);
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // With both flags off, the wrong answer is silent and still.
        screen.getSharedPreferences("FLAG", 0).edit().putBoolean("SOUND", false).putBoolean("VIBRATION", false).commit();

        OldschoolTest.answer(screen, "xyz");
        assertFalse(screen.wrong.isPlaying());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // Clearing removes the keys, so both flags fall back to their default of true.
        screen.getSharedPreferences("FLAG", 0).edit().clear().commit();
        OldschoolTest.answer(screen, "xyz");
        assertTrue(screen.wrong.isPlaying());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        assertEquals(0, new DBhandler(screen).getLogo(960));
    }

    @Test
    public void optionsMenuTogglesSoundAndVibrationAndShowsCreditsAndExtraHints() throws Exception {
        Host.menu();
        OldschoolTest.checkOptionsMenu(open(19, 951));
    }
}
