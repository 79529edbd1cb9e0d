/*
 * Exercises the answer screen of a single logo, reached from the level-15 grid: right, near, empty
 * and wrong answers, the solved view, the hint and trade buttons and the options menu. The open,
 * answer and confirm helpers do the taps a player would, in that order. Each test begins from a
 * first run, so record 1000 holds 20 hints and every logo is unsolved.
 */
package com.priviza.greeklogoquiz;

import static com.priviza.greeklogoquiz.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldschoolTest {

    /** After a first run, opens level 15's grid and taps the logo with this id. */
    static Activity open(int logo) throws Exception {
        Host.menu();
        // The level extra is zero-based, so 14 opens level 15, whose logos are 701-725; the grid
        // position is the id minus 700, so 701 is position 1 and 725 is 25.
        Activity grid = Host.open(new Intent("android.intent.action.OLDLEVEL").putExtra("level", 14));
        return Host.tap(grid, logo - 700);
    }

    static void answer(Activity screen, String typed) {
        ((EditText) screen.findViewById(R.id.editText1)).setText(typed);
        screen.findViewById(R.id.button1).performClick();
    }

    static void confirm() {
        // Idling the main looper lets work posted by the click, such as a follow-up dialog, run
        // before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rightAnswerShowsTheSolvedViewAndSavesTheLogoAndLevelFifteen() throws Exception {
        Activity screen = open(701);

        // Accepted although it differs from the stored δελτα by a capital, a space and an accent,
        // so the comparison ignores all three for this input.
        answer(screen, "Δ έλτα");

        assertEquals(View.GONE, screen.findViewById(R.id.visible).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.shakeit).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invisible).getVisibility());
        DatabaseHandler db = new DatabaseHandler(screen);
        assertEquals("true", db.getLogo(701).getSolved());
        // Solving the logo also updates level 15's record 750: one logo solved and one point.
        assertEquals(1, db.getLogo(750).getLevelSolved());
        assertEquals(1, db.getLogo(750).getLevelPoints());
        // Tapping the solved view closes the screen.
        screen.findViewById(R.id.invisible).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nearWrongAndEmptyAnswersEachSayOrShowWhatIsWrong() throws Exception {
        Activity screen = open(701);

        // One letter off gets the near-miss toast, and the logo stays unsolved.
        answer(screen, "δελτο");
        assertEquals("Λάθος!Αλλα είσαι κοντά", ShadowToast.getTextOfLatestToast());
        answer(screen, "");
        assertEquals("Παρακαλώ πληκτρολογίστε κάτι", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the null below proves the wrong answer showed none.
        ShadowToast.reset();
        answer(screen, "xyz");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // A wrong answer instead shakes the answer area and vibrates for 250 ms.
        assertNotNull(screen.findViewById(R.id.shakeit).getAnimation());
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        assertEquals("false", new DatabaseHandler(screen).getLogo(701).getSolved());
    }

    @Test
    public void aWrongAnswerDoesNotVibrateOnceVibrationIsTurnedOffInTheMenu() throws Exception {
        Activity screen = open(701);
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // Item 3 is the vibration toggle, and one selection turns it off.
        screen.onOptionsItemSelected(menu.findItem(3));

        answer(screen, "xyz");

        assertNotNull(screen.findViewById(R.id.shakeit).getAnimation());
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // The shake still plays, but the vibrator gets no time.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
    }

    /** Hint and trade of oldschool or findit: more than 4 hints buy the answer for 4. */
    static void checkHintAndTrade(Activity screen, String hint, String answer) {
        // Hint count before the trade, read from the shared Globals record rather than the
        // database.
        int hints = Globals.hintlogo.getDifficulty();
        screen.findViewById(R.id.hint).performClick();
        // For 706 the hint is β_____: the answer's first letter, then one underscore for each of
        // its five other letters.
        assertEquals(hint, text(screen, R.id.textView1));

        screen.findViewById(R.id.trade).performClick();
        // The trade asks first, and only the confirmed dialog fills in the answer and takes 4
        // hints, saved to record 1000, so 20 becomes 16 after a first run.
        confirm();
        assertEquals(answer, text(screen, R.id.editText1));
        assertEquals(hints - 4, new DatabaseHandler(screen).getLogo(1000).getDifficulty());

        // With levelSolved set to 4 on the hint record, the next trade is refused with an error
        // dialog, confirming it brings up the extra-hints offer, and getDifficulty then reads 4,
        // which is not more than 4.
        Globals.hintlogo.setLevelSolved(4);
        screen.findViewById(R.id.trade).performClick();
        AlertDialog notEnough = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ουπς!", shadowOf(notEnough).getTitle().toString());
        confirm();
        assertEquals("Extra hints!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(4, Globals.hintlogo.getDifficulty());
    }

    @Test
    public void hintShowsTheHintAndTradeFillsTheAnswerForFourHintsOrSaysThereAreTooFew() throws Exception {
        checkHintAndTrade(open(706), "β_____", "βλαχας");
    }

    @Test
    public void aSolvedLogoOpensOnItsSolvedView() throws Exception {
        Host.menu();
        Host.open(new Intent("android.intent.action.OLDLEVEL").putExtra("level", 14));
        // Logo 725 is marked solved straight in the database, after the grid has been opened as in
        // open.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        Logo logo = db.getLogo(725);
        logo.setSolved("true");
        db.updateLogo(logo);

        // Started directly with the lego extra instead of a grid tap, the screen picks up the
        // saved flag and opens on its solved view.
        Activity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(), oldschool.class).putExtra("lego", 725));

        assertEquals(View.GONE, screen.findViewById(R.id.visible).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invisible).getVisibility());
        screen.findViewById(R.id.invisible).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The options menu of either answer screen: sound and vibration toggles, two dialogs. */
    static void checkOptionsMenu(Activity screen) {
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // SOUND and VIBRATION live in the FLAG preferences; each read uses the opposite default,
        // so an unwritten key fails the assert.
        SharedPreferences flags = screen.getSharedPreferences("FLAG", 0);

        // Menu ids: 1 is sound, 3 vibration, 2 and 4 the two dialogs. Each toggle is selected
        // twice, so the test ends with both back on.
        MenuItem sound = menu.findItem(1);
        screen.onOptionsItemSelected(sound);
        assertEquals("Sound Off", sound.getTitle().toString());
        assertFalse(flags.getBoolean("SOUND", true));
        screen.onOptionsItemSelected(sound);
        assertEquals("Sound On", sound.getTitle().toString());
        assertTrue(flags.getBoolean("SOUND", false));

        MenuItem vibration = menu.findItem(3);
        screen.onOptionsItemSelected(vibration);
        assertEquals("Vibration Off", vibration.getTitle().toString());
        assertFalse(flags.getBoolean("VIBRATION", true));
        screen.onOptionsItemSelected(vibration);
        assertTrue(flags.getBoolean("VIBRATION", false));

        // Item 2 opens the credits dialog, titled with the app name, and item 4 the extra-hints
        // dialog.
        screen.onOptionsItemSelected(menu.findItem(2));
        assertEquals("Greek Logo Quiz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        screen.onOptionsItemSelected(menu.findItem(4));
        assertEquals("Extra πόντοι!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void optionsMenuTogglesSoundAndVibrationAndShowsCreditsAndExtraHints() throws Exception {
        checkOptionsMenu(open(701));
    }
}
