/*
 * Reuses the level2 grid unchanged, except that a tap opens inlevel20 as the answer screen.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;

/**
 * The grid of level 20 (logos 951..975) and extra level 3 (logos 1601..1625), started as
 * android.intent.action.LEVEL20. Their texts, read by inlevel20 as level20.jsonObj, are keyed
 * name + logo id.
 */
public class level20 extends level2 {

	@Override
	Class<? extends Activity> answers() {
		return inlevel20.class;
	}
}
