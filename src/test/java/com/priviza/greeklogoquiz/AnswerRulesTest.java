/*
 * Checks that the three answer screens judge the same typed answers alike, calling check and
 * spelling directly on one live instance of each.
 */
package com.priviza.greeklogoquiz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** How the three answer screens, oldschool, inlevel20 and findit, judge a typed answer. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {

    private oldschool old;
    private inlevel20 in20;
    private findit regular;

    @Before
    public void open() throws Exception {
        old = (oldschool) OldschoolTest.open(701);
        in20 = Inlevel20Test.open(19, 951);
        regular = (findit) Host.tap(Host.open(new Intent("android.intent.action.LEVEL2").putExtra("level", 0)), 1);
    }

    /**
     * Each assertion names its screen in the message, so a failure shows which of the three
     * disagrees.
     */
    private void assertCheck(boolean right, String typed, String first, String second) {
        assertEquals("oldschool " + typed, right, old.check(typed, first, second));
        assertEquals("inlevel20 " + typed, right, in20.check(typed, first, second));
        assertEquals("findit " + typed, right, regular.check(typed, first, second));
    }

    private void assertNear(boolean near, String typed, String first, String second) {
        assertEquals("oldschool " + typed, near, old.spelling(typed, first, second));
        assertEquals("inlevel20 " + typed, near, in20.spelling(typed, first, second));
        assertEquals("findit " + typed, near, regular.spelling(typed, first, second));
    }

    @Test
    public void checkFoldsCaseSpacesFinalSigmaAccentsAndApostrophesOfTheTypedAnswer() {
        assertCheck(true, "Βλάχας", "βλαχας", "quizmaker");
        assertCheck(true, "Discovery  Channel", "discovery channel", "quizmaker");
        assertCheck(true, "McDonald's", "mcdonalds", "quizmaker");
        assertCheck(true, "NOKIA", "νοκια", "nokia");
        // stored answers are not folded: an accented one never matches
        assertCheck(false, "άλφα", "άλφα", "quizmaker");
    }

    @Test
    public void anAnswerOfOnlySpacesAsksForAnAnswer() {
        assertCheck(false, "   ", "abcd", "quizmaker");
        // There is one toast per screen, and the blank answer is tried on all three, hence three.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Παρακαλώ πληκτρολογίστε κάτι", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNearMissNeedsMatchesFromBothEndsOfSixTenthsOfTheShorterLength() {
        // abxd against abcd gets 3 front plus 3 back matches over 4 letters, which is 1.5, so it
        // is near.
        assertNear(true, "abxd", "abcd", "quizmaker");
        // axyz reaches only 2 of 4 against either answer, which is 0.5 and below 0.6.
        assertNear(false, "axyz", "abcd", "quizmaker");
        // quizmakr fails against abcd, but against quizmaker it scores 7 front and 1 back over 8
        // letters, exactly 1.0.
        assertNear(true, "quizmakr", "abcd", "quizmaker");
    }
}
