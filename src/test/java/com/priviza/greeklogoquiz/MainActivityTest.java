/*
 * Drives MainActivity, the launcher screen, through a first run, later runs and an upgrade from
 * the ten-level data, and checks what it leaves behind. That covers two stores: DatabaseHandler
 * logo records, and DBhandler, whose getLogo returns an int per id (0 or 1 for a logo, the score
 * at 9999). It also covers the static Globals records, the one-time flags in the "DATABASE"
 * preferences and the NEWMENU start. Host.launch(false) seeds a fresh install and
 * Host.launch(true) starts over existing data, so the later-run tests call launch(false) first.
 * The upgrade test writes the old records itself before its only launch.
 */
package com.priviza.greeklogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunSeedsBothDatabasesAndOpensTheMenu() throws Exception {
        // By the time launch returns the seeding is finished: the bar already reads 100 and the
        // NEWMENU start is already queued.
        MainActivity main = Host.launch(false);

        ProgressBar bar = main.findViewById(R.id.progressBar1);
        TextView text = main.findViewById(R.id.textView1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(100, bar.getProgress());
        assertEquals("Running for the first time...", text.getText().toString());
        assertEquals("android.intent.action.NEWMENU", shadowOf(main).getNextStartedActivity().getAction());

        DBhandler dbh = new DBhandler(main);
        // 27 blocks of 25 logo rows, with 1025 and 1775 among the logo ids, plus the single score
        // row 9999: 27 * 25 + 1 = 676 rows.
        assertEquals(27 * 25 + 1, dbh.getLogosCount());
        assertEquals(0, dbh.getLogo(1025));
        assertEquals(0, dbh.getLogo(1775));
        assertEquals(100, dbh.getLogo(9999));
        DatabaseHandler db = new DatabaseHandler(main);
        // Record 1050 is level 20's record and starts unsolved; record 1000 keeps the starting
        // hint count, 20, in its difficulty.
        assertEquals("false", db.getLogo(1050).getSolved());
        assertEquals(20, db.getLogo(1000).getDifficulty());
        Logo delta = db.getLogo(701);
        assertEquals("δελτα", delta.getAnswer());
        assertEquals("delta", delta.getSecondAnswer());
        assertEquals(R.drawable.e701, delta.getIcon());
        // Seeding also fills the static Globals from the same rows, and the overview screens read
        // those in-memory records directly.
        assertEquals(100, Globals.score);
        assertEquals(20, Globals.hintlogo.getDifficulty());
        assertEquals(1050, Globals.level20.getID());
        assertEquals("false", Globals.extra6.getSolved());
        assertEquals(1800, Globals.extra6.getID());
        // Both flags are read with true as the default, so the asserts fail unless the launch
        // actually wrote false.
        SharedPreferences flags = main.getSharedPreferences("DATABASE", 0);
        assertFalse(flags.getBoolean("firsttimeupdate", true));
        assertFalse(flags.getBoolean("firsttimenewlevels", true));
    }

    @Test
    public void laterRunRaisesAScoreBelowAHundredAndOpensTheMenu() throws Exception {
        Host.launch(false);
        // Lowers the stored score to 99 between the two launches; the second launch raises it to
        // 150, in both Globals.score and row 9999.
        new DBhandler(RuntimeEnvironment.getApplication()).updateLogo(9999, 99);

        MainActivity main = Host.launch(true);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.NEWMENU", next.getAction());
        assertEquals(150, Globals.score);
        assertEquals(150, new DBhandler(main).getLogo(9999));
    }

    @Test
    public void laterRunKeepsAScoreOfAHundredOrMore() throws Exception {
        Host.launch(false);

        // A first run leaves a score of exactly 100, and the raise seen with 99 in the test above
        // does not apply at 100.
        Host.launch(true);

        assertEquals(100, Globals.score);
    }

    /**
     * A device from the ten-level version: level records 50..500, the hint count in record 550,
     * one solved flag per logo in logoManager and no tfdb yet.
     */
    @Test
    public void firstUpdateMovesTheOldHintsAndSolvedLogosAndGatesLevels11And12() throws Exception {
        // The old layout is written before any launch, so the single launch(true) below meets it
        // as an existing install.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        ArrayList<Logo> old = new ArrayList<Logo>();
        // Points stored in the level records 50..500; together they sum to 420.
        int[] points = {33, 41, 41, 46, 46, 48, 46, 53, 56, 10};
        for (int level = 1; level <= 10; level++) {
            old.add(new Logo(50 * level, "true", 2, points[level - 1]));
        }
        // Record 550 carries the old hint count, 7, in the constructor argument that the level
        // records fill with 2.
        old.add(new Logo(550, "false", 7, 0));
        // Ten blocks of 25 logos (1-25, 51-75, ..., 451-475), 250 flags in all, every one unsolved
        // except 3 and 475.
        for (int block = 0; block < 500; block += 50) {
            for (int id = block + 1; id <= block + 25; id++) {
                old.add(new Logo(id, id == 3 || id == 475 ? "true" : "false", 0, 0));
            }
        }
        db.addLogos(old);

        MainActivity main = Host.launch(true);

        // The hints move from record 550 to record 1000 (7 old hints end as 15), and 550 is left
        // solved with a count of 0.
        assertEquals(15, db.getLogo(1000).getDifficulty());
        assertEquals("true", db.getLogo(550).getSolved());
        assertEquals(0, db.getLogo(550).getDifficulty());
        // Record 600 starts unsolved after the upgrade, and 701 receives the same level-15 answers
        // a fresh install gets.
        assertEquals("false", db.getLogo(600).getSolved());
        assertEquals("δελτα", db.getLogo(701).getAnswer());
        DBhandler dbh = new DBhandler(main);
        // Solved flags are copied into DBhandler by logo id: 3 and 475 become 1, other old ids 0,
        // and the new blocks from 1001 and 1751 start at 0.
        assertEquals(1, dbh.getLogo(3));
        assertEquals(0, dbh.getLogo(4));
        assertEquals(1, dbh.getLogo(475));
        assertEquals(0, dbh.getLogo(1001));
        assertEquals(0, dbh.getLogo(1751));
        assertEquals(1550, Globals.extra1.getID());
        // points of levels 1-10, twice the old hints, then the logos found
        assertEquals(420 + 2 * 7 + 10 * 2, dbh.getLogo(9999));
        // The in-memory score equals row 9999, so the migrated total is live without another read.
        assertEquals(434 + 20, Globals.score);
        SharedPreferences flags = main.getSharedPreferences("DATABASE", 0);
        assertFalse(flags.getBoolean("firsttimeupdate", true));
        assertFalse(flags.getBoolean("firsttimenewlevels", true));
        // The upgrade shows its new-levels toast and still ends by starting the menu.
        assertEquals("Προστέθηκαν καινούργια επίπεδα!Καλή διασκέδαση!", ShadowToast.getTextOfLatestToast());
        assertEquals("android.intent.action.NEWMENU", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void optionsMenuInflatesItsSettingsItem() throws Exception {
        MainActivity main = Host.launch(false);
        // RoboMenu is a Robolectric Menu that keeps the inflated items, so findItem can read the
        // title back.
        RoboMenu menu = new RoboMenu(main);

        // onCreateOptionsMenu must return true for the menu to be shown.
        assertTrue(main.onCreateOptionsMenu(menu));

        assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
    }
}
