/*
 * Drives the extra-level overview through Host as a player would. It covers the first-visit
 * recount and greeting, the gate on tile 1, the recount of extra progress from solved logos, and
 * the 23-logo threshold that opens tiles 2 to 6.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraTest {

    @Test
    public void firstVisitRecountsAndGreetsOnceAndTileOneWaitsForLevelTwenty() throws Exception {
        Activity menu = Host.menu();
        Activity extras = Host.press(menu, R.id.menubutton3);

        // The first visit recounts and reports through a toast and a dialog, starting from no
        // logos and the initial 20 hints.
        assertEquals("Errors checked and restored!", ShadowToast.getTextOfLatestToast());
        AlertDialog greeting = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Extra Level", shadowOf(greeting).getTitle().toString());
        assertEquals("0/25", text(extras, R.id.maintextViewe1));
        assertEquals("Logos Found: 0/150", text(extras, R.id.logosfound));
        assertEquals("Unlocked Levels: 0/6", text(extras, R.id.unlockedlevels));
        assertEquals("Hints : 20", text(extras, R.id.hints));

        // Tile 1 starts nothing until Globals.level19 reads true; the toast explains why.
        extras.findViewById(R.id.relativeLayoute1).performClick();
        assertNull(shadowOf(extras).getNextStartedActivity());
        assertEquals("Πρέπει να έχεις ξεκλειδώσει όλα τα επίπεδα για να μπεις στα extra level!",
                ShadowToast.getTextOfLatestToast());
        Globals.level19.setSolved("true");
        extras.findViewById(R.id.relativeLayoute1).performClick();
        Intent first = shadowOf(extras).getNextStartedActivity();
        assertEquals("android.intent.action.LEVEL2", first.getAction());
        // Level 20 is the first extra index, so its grid uses logos 1501..1525.
        assertEquals(20, first.getIntExtra("level", -1));

        Host.press(menu, R.id.menubutton3);
        // Reopening the screen shows no new dialog, so the greeting appears once.
        assertSame(greeting, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void recountTakesExtraFourAndFiveFromTheSolvedLogosAndUnlocksTheNextAt23() throws Exception {
        Host.menu();
        DBhandler dbh = new DBhandler(RuntimeEnvironment.getApplication());
        // Ids 1651..1673 are 23 logos of extra level 4 (base 1650), and 1701..1722 are 22 of extra
        // level 5 (base 1700). They are marked directly in DBhandler without any answer screen.
        for (int id = 1651; id <= 1673; id++) {
            dbh.updateLogo(id, 1);
        }
        for (int id = 1701; id <= 1722; id++) {
            dbh.updateLogo(id, 1);
        }

        Activity extras = Host.open(new Intent(RuntimeEnvironment.getApplication(), extra.class));

        DatabaseHandler db = new DatabaseHandler(extras);
        // 23 found logos reach the threshold, so record 1750 is unlocked. It counts 22, so record
        // 1800 stays locked and the screen asks for 23 − 22 = 1 more.
        assertEquals(23, db.getLogo(1700).getDifficulty());
        assertEquals("true", db.getLogo(1750).getSolved());
        assertEquals(22, db.getLogo(1750).getDifficulty());
        assertEquals("false", db.getLogo(1800).getSolved());
        assertEquals("Unlocked Levels: 5/6", text(extras, R.id.unlockedlevels));
        assertEquals("Logos to next Level: 1", text(extras, R.id.totalpoints));
    }

    @Test
    public void tilesTwoToSixOpenAt23LogosOfThePreviousExtra() throws Exception {
        Host.menu();
        Activity extras = Host.open(new Intent(RuntimeEnvironment.getApplication(), extra.class));
        Logo[] previous = {Globals.extra1, Globals.extra2, Globals.extra3, Globals.extra4, Globals.extra5};
        int[] tiles = {R.id.relativeLayoute2, R.id.relativeLayoute3, R.id.relativeLayoute4,
                R.id.relativeLayoute5, R.id.relativeLayoute6};

        // For tile n the previous extra is previous[n - 2]. At 22 logos the tile refuses with a
        // 1-logo shortfall, and at 23 it opens level 19 + n. For example, tile 3 opens level 22
        // through LEVEL20, because its logos 1601..1625 use inlevel20.
        for (int n = 2; n <= 6; n++) {
            previous[n - 2].setLevelSolved(22);
            extras.findViewById(tiles[n - 2]).performClick();
            assertNull("tile " + n, shadowOf(extras).getNextStartedActivity());
            assertEquals("Χρειάζεσαι ακομα 1 λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
                    ShadowToast.getTextOfLatestToast());

            previous[n - 2].setLevelSolved(23);
            extras.findViewById(tiles[n - 2]).performClick();
            Intent started = shadowOf(extras).getNextStartedActivity();
            assertEquals("android.intent.action." + (n == 3 ? "LEVEL20" : "LEVEL2"), started.getAction());
            assertEquals(19 + n, started.getIntExtra("level", -1));
        }
    }
}
