/*
 * Reuses the level2 grid, only sending taps to oldschool instead of findit.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;

/**
 * Level 15's grid (android.intent.action.OLDLEVEL), logos 701..725. Its texts, read by oldschool
 * as oldlevel.jsonObj, are keyed name + logo id.
 */
public class oldlevel extends level2 {

	@Override
	Class<? extends Activity> answers() {
		return oldschool.class;
	}
}
