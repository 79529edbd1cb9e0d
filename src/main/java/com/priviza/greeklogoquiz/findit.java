/*
 * Judges a typed answer for one logo and records the result. onCreate reads the logo id and the
 * level from the intent and shows the logo from the shared level2.jsonObj texts. If DBhandler
 * already marks the logo solved, it goes straight to the answer view. The check button runs check,
 * which folds the typed text and falls back to spelling for a near-miss toast. A right answer
 * marks the logo in DBhandler, updates the level's record through DatabaseHandler and calls
 * solved, while hint and trade read the same texts and trade spends the shared Globals.hintlogo
 * count.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;

/**
 * The answer screen of one logo of a regular level (levels 1-19 but 15, extras 1, 2, 4, 5, 6),
 * opened by the LEVEL2 grid with the logo id as "lego" and its 0-based "level". Its texts come
 * from level2.jsonObj; the logo's solved state lives in DBhandler (1 solved, 0 not).
 */
public class findit extends Activity {
	/**
	 * The logo id from the "lego" extra; every text key is a name followed by this number.
	 */
	int id;
	Logo record; // the Globals record of the logo's level
	EditText answer;
	MediaPlayer correct;
	MediaPlayer wrong;
	/**
	 * The "FLAG" preferences; SOUND and VIBRATION are read with a default of true, so an unset
	 * flag counts as on.
	 */
	SharedPreferences flagshared;
	DatabaseHandler db = new DatabaseHandler(this);
	DBhandler dbh = new DBhandler(this);
	/**
	 * Kept so the anonymous listeners below can build dialogs on this activity instead of on
	 * themselves.
	 */
	final Context context = this;

	/**
	 * Returns the stored text for a key, or an empty string when the key is missing, because
	 * JSONObject.get throws JSONException then. It needs level2.jsonObj, which the grid loads
	 * before it opens this screen.
	 */
	public String getjson(String action) {
		String rv = "";
		try {
			rv = level2.jsonObj.get(action).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rv;
	}

	// Same matching as the siblings: case-insensitive letters from the start and from the end,
	// up to the shorter length; a near miss has at least 0.6 matches per letter of that length.
	public boolean spelling(String answer, String answerf, String answers) {
		String revanswer = new StringBuffer(answer).reverse().toString();
		for (String correct : new String[] {answerf, answers}) {
			String revcor = new StringBuffer(correct).reverse().toString();
			// Only the overlap is compared, so counter is at most 2 × limit. Example: abxd against
			// abcd, limit 4, matches three letters from the front and three from the back, and 6/4
			// = 1.5 is a near miss; axyz scores 1 + 1 = 2, which is 0.5 and not one.
			int limit = Math.min(answer.length(), correct.length());
			int counter = 0;
			for (int i = 0; i < limit; i++) {
				if (Character.toLowerCase(answer.charAt(i)) == Character.toLowerCase(correct.charAt(i)))
					counter++;
				if (Character.toLowerCase(revanswer.charAt(i)) == Character.toLowerCase(revcor.charAt(i)))
					counter++;
			}
			// With an empty string limit is 0 and 0/0f is NaN, which fails the comparison, so that
			// candidate never counts as near.
			if (counter / (float) limit >= 0.6)
				return true;
		}
		return false;
	}

	// Spaces go and final ς becomes σ on all three; accents and apostrophes go from the typed
	// answer only.
	public boolean check(String answer, String answerf, String answers) {
		if (answer.replace(" ", "").equals("")) {
			Toast.makeText(getApplicationContext(), "Παρακαλώ πληκτρολογίστε κάτι", Toast.LENGTH_SHORT).show();
			return false;
		}
		answerf = answerf.replace(" ", "").replace("ς", "σ");
		answers = answers.replace(" ", "").replace("ς", "σ");
		// Only the seven lowercase accented vowels listed lose their accents. So Βλάχας becomes
		// Βλαχασ, which equals the stored βλαχας once that is also σ-folded and compared ignoring
		// case.
		String valid = answer.replace(" ", "").replace("ς", "σ").replace("ί", "ι").replace("ό", "ο")
				.replace("ώ", "ω").replace("ή", "η").replace("ύ", "υ").replace("έ", "ε")
				.replace("ά", "α").replace("'", "");
		if (valid.equalsIgnoreCase(answerf) || valid.equalsIgnoreCase(answers))
			return true;
		// A near miss shows a toast but still returns false, so the caller plays the wrong-answer
		// effects too.
		if (spelling(valid, answerf, answers))
			Toast.makeText(getApplicationContext(), "Λάθος!Αλλα είσαι κοντά", Toast.LENGTH_SHORT).show();
		return false;
	}

	public void notEnough() {
		new AlertDialog.Builder(context)
				.setTitle("Ουπς!")
				.setMessage("Από ότι φαίνετε δεν έχεις αρκετούς πόντους για αυτή την ενέργεια!Θες περισσότερους; ")
				.setCancelable(false)
				.setPositiveButton("Ναι", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						new AlertDialog.Builder(context)
								.setTitle("Extra hints!")
								.setMessage(" Κάθε φορά που ξεκλειδώνεις ένα επίπεδο προστείθεντε 8 hints στα συνολικά σου ! ")
								.setCancelable(false)
								.setPositiveButton("Οκ", null)
								.create().show();
					}
				})
				.setNegativeButton("Άκυρο", null)
				.create().show();
	}

	// Hides the logo, the answer area and the buttons and shows the answer; a tap on it closes
	// the screen.
	void solved() {
		findViewById(R.id.visible).setVisibility(View.GONE);
		findViewById(R.id.avatzo).setVisibility(View.GONE);
		findViewById(R.id.shakeit).setVisibility(View.GONE);
		View after = findViewById(R.id.invisible);
		after.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tcp)).setText(getjson("answerf" + id));
		after.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults of 0 apply when the extras are missing; the level must lie in 0..25 or
		// level2.record throws ArrayIndexOutOfBoundsException.
		id = getIntent().getIntExtra("lego", 0);
		record = level2.record(getIntent().getIntExtra("level", 0));
		flagshared = getSharedPreferences("FLAG", MODE_PRIVATE);
		setContentView(R.layout.findit);
		correct = MediaPlayer.create(getApplicationContext(), R.raw.correct);
		wrong = MediaPlayer.create(getApplicationContext(), R.raw.fail);
		answer = (EditText) findViewById(R.id.editText1);
		((ImageView) findViewById(R.id.iv)).setImageResource(getResources().getIdentifier(
				getjson("icon" + id), "drawable", getPackageName()));

		// getLogoFromOpenDB reads through the connection that openDB opens, so the read must sit
		// between openDB and closeDB.
		dbh.openDB();
		if (dbh.getLogoFromOpenDB(id) == 1) {
			solved();
		}
		dbh.closeDB();

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (check(answer.getText().toString(), getjson("answerf" + id), getjson("answers" + id))) {
					if (flagshared.getBoolean("SOUND", true)) {
						correct.start();
					}
					dbh.updateLogo(id, 1);
					// One more logo found in the level, and the logo's difficulty added to its points.
					record.setLevelSolved(record._difficulty + 1);
					record.setLevelPoints(record._icon + Integer.valueOf(getjson("difficulty" + id)));
					// Persists both changes; in the tests, solving logo 1 leaves level 0's record
					// at 1 logo found and 1 point.
					db.updateLogo(record);
					solved();
				} else {
					// A wrong or near answer shakes the answer area, then sounds and vibrates for
					// 250 ms when those flags allow.
					findViewById(R.id.shakeit).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
					if (flagshared.getBoolean("SOUND", true)) {
						wrong.start();
					}
					if (flagshared.getBoolean("VIBRATION", true)) {
						((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(250);
					}
				}
			}
		});

		findViewById(R.id.hint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((TextView) findViewById(R.id.textView1)).setText(getjson("hint" + id));
			}
		});

		// A trade costs 4 hints and is offered only when more than 4 are left; it fills in the
		// answer, which still has to be checked.
		findViewById(R.id.trade).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Globals.hintlogo is the record whose difficulty holds the player's hint count,
				// shared with the grid that adds 8 per unlocked level; with 28 hints a trade
				// leaves 24.
				if (Globals.hintlogo._difficulty <= 4) {
					notEnough();
				} else {
					new AlertDialog.Builder(context)
							.setTitle("Ανταλλαγή")
							.setMessage("Θα ανταλλάξετε 4 hint points για την σωστη απάντηση αυτού του λογότυπου!ΟΚ;")
							.setCancelable(false)
							.setPositiveButton("Ναι", new DialogInterface.OnClickListener() {
								// The parameter is named idt so that id still means the logo id
								// field inside getjson.
								public void onClick(DialogInterface dialog, int idt) {
									answer.setText(getjson("answerf" + id));
									Globals.hintlogo.setLevelSolved(Globals.hintlogo._difficulty - 4);
									db.updateLogo(Globals.hintlogo);
								}
							})
							.setNegativeButton("Άκυρο", null)
							.create().show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		correct.release();
		wrong.release();
	}
}
