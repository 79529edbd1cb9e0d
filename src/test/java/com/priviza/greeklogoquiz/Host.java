/*
 * Lets tests run the app through real intents under Robolectric. launch starts MainActivity and
 * pumps the main looper until it finishes. follow takes the intent the last screen started, and
 * open resolves it through the package manager and builds that activity fully. press and tap chain
 * these for clicks, so a test can walk through menu, overview, grid and answer screen as a player
 * would.
 */
package com.priviza.greeklogoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the Android host's part under Robolectric: starts MainActivity as the launcher does, waits
 * for its worker thread, and hands each started intent on to the activity the manifest resolves
 * it to.
 */
final class Host {

    private Host() {
    }

    /**
     * Starts the app in a new process: a first run when installed is false, else a later run on
     * the databases that the test has already made.
     */
    static MainActivity launch(boolean installed) throws Exception {
        Globals.score = 0;
        // Guards the test's own setup: a first run must find no logoManager database, and a later
        // run must find one.
        assertEquals(installed, RuntimeEnvironment.getApplication().getDatabasePath("logoManager").exists());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) open(launcher);
        // Polls for at most 60 s, idling the main looper every 5 ms so the worker thread's posted
        // work can run until MainActivity finishes.
        long end = System.currentTimeMillis() + 60000;
        while (!main.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("MainActivity's worker thread never finished the splash");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle runs anything still queued after the finish.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A first run, on to the menu that it opens. */
    static Activity menu() throws Exception {
        return follow(launch(false));
    }

    /** Opens the activity that the next intent started by from resolves to. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        return open(next);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the screen and opens the activity that the click starts. */
    static Activity press(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return follow(screen);
    }

    /** Taps logo n (1..25) of a level grid and opens the answer screen it starts. */
    static Activity tap(Activity grid, int n) throws Exception {
        return press(grid, level2.buttons[n - 1]);
    }

    /**
     * Builds the activity the intent resolves to. As a device would, the host runs background
     * tasks and knows the app's two sounds.
     */
    static Activity open(Intent intent) throws Exception {
        // AsyncTask work then runs inline on the calling thread, so its results exist when setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ShadowMediaPlayer needs media info for each data source, so both raw sounds are
        // registered as 200 ms clips with no preparation delay before MediaPlayer.create runs.
        for (int sound : new int[] {R.raw.correct, R.raw.fail}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        // The manifest's class name decides the type, so an action intent such as LEVEL20 yields
        // the subclass it maps to.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create and resume, and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
