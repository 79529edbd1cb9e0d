/*
 * Walks the app from a fresh-install launch the way a player would meet it. It follows each
 * activity start the current screen queues, opens the next screen and prints its visible text. The
 * walk stops when a screen starts nothing or starts an intent no activity answers.
 */
package com.priviza.greeklogoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The README's start (mvn -q test -Dtest=Start): runs the app under Robolectric, its host here,
 * from the launcher on a fresh install to the screen it rests at, and prints what each screen
 * shows. What the app itself prints to standard output is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Kept before standard output is muted, so the walk's own lines still reach the console.
     */
    private final PrintStream out = System.out;

    @Test
    public void run() throws Exception {
        // Silences the app's own prints, and the finally block restores the stream even if a
        // screen throws.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        try {
            Activity screen = Host.launch(false);
            show(screen);
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                out.println("-> " + next.getAction());
                // An action no registered activity answers cannot be opened, so the walk reports
                // it and stops.
                if (screen.getPackageManager().resolveActivity(next, 0) == null) {
                    out.println("   no activity answers it");
                    break;
                }
                screen = Host.open(next);
                show(screen);
            }
            out.println("rests at " + screen.getClass().getSimpleName());
        } finally {
            System.setOut(out);
        }
    }

    private void show(Activity screen) {
        out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    private void texts(View view) {
        // Depth-first over the view tree. isShown also requires every ancestor to be visible, and
        // buttons and edit fields print too, since both are TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
