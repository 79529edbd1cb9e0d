/*
 * Builds the 25-logo grid of one level and sends taps to an answer screen. onCreate loads the
 * logos.json texts into jsonObj once per process, and the answer screens then read them from
 * there. It also unlocks the level's record on first opening and tags each button with its logo
 * id, and onClick forwards that id and the level. Subclasses change only answers(), so oldlevel
 * and level20 reuse all of this.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

/**
 * The grid of one level's 25 logos (android.intent.action.LEVEL2), chosen by the 0-based int
 * extra "level": 0..19 the regular levels, 20..25 the extras. A tap opens the level's answer
 * screen with the logo id as "lego". oldlevel and level20 are this grid with another answer
 * screen.
 */
public class level2 extends Activity implements View.OnClickListener {

	/** The texts of every logo (assets/logos.json), keyed name + logo id. */
	public static JSONObject jsonObj;

	/**
	 * Button n (0-based) shows logo base+n+1; Host.tap and GridTest index this same order.
	 */
	static final int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
			R.id.imageButton4, R.id.imageButton5, R.id.imageButton6, R.id.imageButton7,
			R.id.imageButton8, R.id.imageButton9, R.id.imageButton10, R.id.imageButton11,
			R.id.imageButton12, R.id.imageButton13, R.id.imageButton14, R.id.imageButton15,
			R.id.imageButton16, R.id.imageButton17, R.id.imageButton18, R.id.imageButton19,
			R.id.imageButton20, R.id.imageButton21, R.id.imageButton22, R.id.imageButton23,
			R.id.imageButton24, R.id.imageButton25};

	DatabaseHandler db = new DatabaseHandler(this);
	int level;
	// Logo ids of this level are base+1 .. base+25.
	int base;

	/** The Globals record of a 0-based level: regular levels 0..19, then the extras 20..25. */
	static Logo record(int level) {
		// The array is rebuilt on each call, so it holds the current Globals records; an index
		// outside 0..25 throws ArrayIndexOutOfBoundsException.
		Logo[] records = {Globals.level1, Globals.level2, Globals.level3, Globals.level4,
				Globals.level5, Globals.level6, Globals.level7, Globals.level8, Globals.level9,
				Globals.level10, Globals.level11, Globals.level12, Globals.level13,
				Globals.level14, Globals.level15, Globals.level16, Globals.level17,
				Globals.level18, Globals.level19, Globals.level20, Globals.extra1, Globals.extra2,
				Globals.extra3, Globals.extra4, Globals.extra5, Globals.extra6};
		return records[level];
	}

	/** The answer screen that a tap on a logo opens. */
	Class<? extends Activity> answers() {
		return findit.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inlevel2);
		level = getIntent().getIntExtra("level", 0);
		// Example: level 0 gives logos 1..25, level 14 gives 701..725 and level 19 gives 951..975.
		// The extras jump ahead, so level 20 gives 1501..1525 and level 22 gives 1601..1625.
		base = level < 20 ? 50 * level : 50 * (level + 10);

		if (jsonObj == null) {
			try {
				Scanner in = new Scanner(getAssets().open("logos.json"), "UTF-8");
				// The \\A delimiter matches only at the start of input, so next() returns the
				// whole file as one token; a missing or malformed asset is rethrown and stops the
				// screen.
				jsonObj = new JSONObject(in.useDelimiter("\\A").next());
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}

		// The first opening unlocks the level: its record turns "true" and the player gets the 8
		// hints the game promises for each unlocked level.
		Logo record = record(level);
		if (!record.getSolved().equals("true")) {
			record.setSolved("true");
			db.updateLogo(record);
			// Starting from 20 hints, the first unlocked level leaves 28, as the tests expect.
			Globals.hintlogo.setLevelSolved(Globals.hintlogo._difficulty + 8);
			db.updateLogo(Globals.hintlogo);
		}

		for (int n = 0; n < 25; n++) {
			ImageButton logo = (ImageButton) findViewById(buttons[n]);
			logo.setImageResource(getResources().getIdentifier("e" + (base + n + 1), "drawable",
					getPackageName()));
			logo.setTag(base + n + 1);
			logo.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, answers());
		// The tag set in onCreate is an Integer, so the cast recovers the logo id.
		intent.putExtra("lego", (Integer) v.getTag());
		intent.putExtra("level", level);
		startActivity(intent);
	}
}
