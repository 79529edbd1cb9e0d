/*
 * Shows the extra-levels screen: per-level progress comes from the shared Globals logo records,
 * and each level opens only when enough logos of the previous one are solved. onCreate inflates
 * the layout, runs a one-time recount of two levels' solved logos, and shows a one-time intro
 * dialog. It also recreates the shared sound players and binds the views. onStart loads the
 * Globals records when they look unloaded and fills in the counters and progress bars. onClick
 * starts a level activity by action string, passing the level number as the "level" extra.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class extra extends Activity {

	boolean doubleBackToExitPressedOnce;
	/**
	 * Built at field initialisation with this activity; reads and writes the per-level progress
	 * records (getLogo/updateLogo).
	 */
	final DatabaseHandler db = new DatabaseHandler(this);
	/**
	 * True until the intro dialog has been shown once; read from the "firsttimeextradialog" key of
	 * the "DIALOG" preferences.
	 */
	boolean dia;
	TextView tve1, tve2, tve3, tve4, tve5, tve6, tve7, hint, hintview, tp, lf, ul;
	TextView pe1, pe2, pe3, pe4, pe5, pe6, pe7;
	ProgressBar pbe1, pbe2, pbe3, pbe4, pbe5, pbe6, pbe7, pbe8;
	Intent intent;
	/**
	 * Static, so the players outlive this activity instance; onCreate releases and replaces them
	 * each time it runs.
	 */
	public static MediaPlayer correct, wrong;
	int total, resi, levels;
	Logo lego;
	boolean update, repair, repair2;
	/**
	 * Second store: answers per-logo lookups between openDB and closeDB, and supplies the score
	 * record in onStart.
	 */
	DBhandler dbh = new DBhandler(this);
	public static boolean sound = true, vibrate = true;
	/**
	 * Holds the application context, not the activity, so the static players created from it do
	 * not keep this activity alive.
	 */
	public static Context context;

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Chooses a level by the id of the tapped row and passes levels 20 to 25 as the "level" extra.
	 * Row 1 needs regular level 19 solved. Each later row needs at least 23 solved logos in the
	 * previous extra level, otherwise a toast says how many are missing.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.relativeLayoute1:

			if (Globals.level19.getSolved().equals("true")) {
				intent = new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level", 20);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Πρέπει να έχεις ξεκλειδώσει όλα τα επίπεδα για να μπεις στα extra level!",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.relativeLayoute2:
			// Example: with 20 logos solved in extra level 1, 20 < 23 fails and the toast reports
			// 23 - 20 = 3 more needed.
			if (Globals.extra1._difficulty >= 23) {
				intent = new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level", 21);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Χρειάζεσαι ακομα "
										+ (23 - Globals.extra1._difficulty)
										+ " λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.relativeLayoute3:
			// Debug output of the previous level's count to standard output only.
			System.out.println("yyyyyyyyyyyyyyyyy" + Globals.extra2._difficulty);
			if (Globals.extra2._difficulty >= 23) {
				// This row starts the "LEVEL20" action, while the other rows start "LEVEL2".
				intent = new Intent("android.intent.action.LEVEL20");
				intent.putExtra("level", 22);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Χρειάζεσαι ακομα "
										+ (23 - Globals.extra2._difficulty)
										+ " λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.relativeLayoute4:
			System.out.println("yyyyyyyyyyyyyyyyy" + Globals.extra3._difficulty);
			if (Globals.extra3._difficulty >= 23) {
				intent = new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level", 23);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Χρειάζεσαι ακομα "
										+ (23 - Globals.extra3._difficulty)
										+ " λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.relativeLayoute5:

			System.out.println("yyyyyyyyyyyyyyyyy" + Globals.extra4._difficulty);
			if (Globals.extra4._difficulty >= 23) {
				intent = new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level", 24);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Χρειάζεσαι ακομα "
										+ (23 - Globals.extra4._difficulty)
										+ " λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		case R.id.relativeLayoute6:
			System.out.println("yyyyyyyyyyyyyyyyy" + Globals.extra5._difficulty);
			if (Globals.extra5._difficulty >= 23) {
				intent = new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level", 25);

				startActivity(intent);
			} else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Χρειάζεσαι ακομα "
										+ (23 - Globals.extra5._difficulty)
										+ " λογότυπα από το προηγούμενο επίπεδο για να ξεκλειδώσεις το επίπεδο.",
								Toast.LENGTH_SHORT);
				toast.show();
			}
			break;

		// Any other view id routed here just shows a generic toast and starts nothing.
		default: {
			Toast toast = Toast.makeText(getApplicationContext(),
					"Λάθος!Αλλα είσαι κοντά", Toast.LENGTH_SHORT);
			toast.show();
			break;
		}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extralayout);
		context = getApplicationContext();
		// NOSENSOR keeps the screen from rotating with the device, so the activity is not rebuilt
		// by turning it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		SharedPreferences shared = getSharedPreferences("DIALOG", MODE_PRIVATE);
		SharedPreferences shared_update = getSharedPreferences(
				"firsttimeupdate", MODE_PRIVATE);
		getSharedPreferences("repair", MODE_PRIVATE);
		SharedPreferences shared_repair2 = getSharedPreferences("repair2", MODE_PRIVATE);
		update = shared_update.getBoolean("firsttimeupdate", true);
		// Defaults to true, so the recount below runs on the first launch and then once the flag
		// is written false.
		repair2 = shared_repair2.getBoolean("repair2", true);
		dia = shared.getBoolean("firsttimeextradialog", true);

		// Relies on Globals.extra4 to extra6 already holding records, because this activity loads
		// them only later, in onStart.
		if (repair2) {
			// recount the solved logos of the extra levels and restore progress
			dbh.openDB();

			int counter = 0;
			// Checks ids 1651 to 1675, 25 in all, and counts those where the lookup returns 1.
			for (int i = 1651; i < 1676; i++) {

				int d = dbh.getLogoFromOpenDB(i);

				if (d == 1) {
					counter++;
					System.out.println(counter);
				}

			}

			// The recount overwrites the stored count instead of adding to it, so running it again
			// gives the same value.
			Globals.extra4._difficulty = counter;

			System.out.println("on variable " + counter);

			db.updateLogo(Globals.extra4);
			// Reaching 23 here unlocks the next record by setting its solved text to "true" and
			// saving it. Example: 23 of the 25 ids returning 1 unlocks extra5.
			if (Globals.extra4._difficulty >= 23) {
				Globals.extra5.setSolved("true");
				db.updateLogo(Globals.extra5);
			}

			counter = 0;
			// Same recount for ids 1701 to 1725; the result goes into extra5 and can unlock
			// extra6.
			for (int i = 1701; i < 1726; i++) {

				int d = dbh.getLogoFromOpenDB(i);

				if (d == 1) {
					counter++;
					System.out.println(counter);
				}

			}
			Globals.extra5._difficulty = counter;
			db.updateLogo(Globals.extra5);

			if (Globals.extra5._difficulty >= 23) {
				Globals.extra6.setSolved("true");
				db.updateLogo(Globals.extra6);
			}

			// Closed only after both loops, because getLogoFromOpenDB works on the database opened
			// above.
			dbh.closeDB();

			// commit writes synchronously, so the flag is stored before the toast appears.
			shared_repair2.edit().putBoolean("repair2", false).commit();

			Toast toast = Toast.makeText(getApplicationContext(),
					"Errors checked and restored!", Toast.LENGTH_SHORT);
			toast.show();

		}

		if (dia) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			alertDialogBuilder.setTitle("Extra Level");

			alertDialogBuilder
					.setMessage(
							"Σε αυτήν την επιλογή θα μπαίνουν όλα τα επίπεδα από εδώ και στο εξής.Αρχικά η εφαρμογή προέβλεπε 20 επίπεδα αλλά λόγο της μεγάλης ζήτησης προσθέσαμε και άλλα και συνεχίζουμε να συλλέγουμε λογότυπα για περαιτέρω επίπεδα. \n\n Τα επίπεδα εδώ δεν θα είναι όλα όπως τα συνηθισμένα .Θα υπάρχουν  Moto levels που θα δίνονται τα Moto ή διαφημιστικά slogan εταιριών,επεξεργασμένα λογότυπα και άλλα πολλά... \n\nΚαλή διασκέδαση σε όλους και ευχαριστούμε για την μέχρι τώρα στήριξη ! ")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								// Left empty: the button only has to dismiss the dialog, and
								// because it is not cancelable, this button is the only way to
								// close it.
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});
			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();

			// show the dialog only once
			shared.edit().putBoolean("firsttimeextradialog", false).commit();
		}

		// Tapping the logo area opens an external web page through ACTION_VIEW, handled by
		// whatever app takes the link.
		final LinearLayout faceredirect = (LinearLayout) findViewById(R.id.logo);

		faceredirect.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent viewIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://social.example/page"));
				startActivity(viewIntent);

			}
		});

		// New players are created on every onCreate and replace whatever the static fields held
		// before, which is released first.
		if (correct != null)
			correct.release();
		if (wrong != null)
			wrong.release();
		// MediaPlayer.create returns null when it cannot create a player, so these fields may be
		// null.
		correct = MediaPlayer.create(context, R.raw.correct);
		wrong = MediaPlayer.create(context, R.raw.fail);
		// Only six rows are bound here; onStart writes to these six labels and bars.
		tve1 = (TextView) findViewById(R.id.maintextViewe1);
		tve2 = (TextView) findViewById(R.id.maintextViewe2);
		tve3 = (TextView) findViewById(R.id.maintextViewe3);
		tve4 = (TextView) findViewById(R.id.maintextViewe4);
		tve5 = (TextView) findViewById(R.id.maintextViewe5);
		tve6 = (TextView) findViewById(R.id.maintextViewe6);
		tp = (TextView) findViewById(R.id.totalpoints);
		lf = (TextView) findViewById(R.id.logosfound);
		ul = (TextView) findViewById(R.id.unlockedlevels);
		hint = (TextView) findViewById(R.id.hints);
		hintview = (TextView) findViewById(R.id.textView1);
		pbe1 = (ProgressBar) findViewById(R.id.progressBare1);
		pbe2 = (ProgressBar) findViewById(R.id.progressBare2);
		pbe3 = (ProgressBar) findViewById(R.id.progressBare3);
		pbe4 = (ProgressBar) findViewById(R.id.progressBare4);
		pbe5 = (ProgressBar) findViewById(R.id.progressBare5);
		pbe6 = (ProgressBar) findViewById(R.id.progressBare6);

	}

	/**
	 * Runs after onCreate and again each time the screen returns to the foreground, so the counts
	 * refresh after playing a level.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		System.out.println("on Resume******************************");
		// A score of 0 is taken to mean the Globals records are not loaded yet. The extra levels
		// are stored at ids 1550 to 1800 in steps of 50, and the hint count at id 1000.
		if (Globals.score == 0) {
			System.out.println("on Resume transaction*************");
			Globals.hintlogo = db.getLogo(1000);
			Globals.score = dbh.getLogo(9999);
			Globals.extra1 = db.getLogo(1550);
			Globals.extra2 = db.getLogo(1600);
			Globals.extra3 = db.getLogo(1650);
			Globals.extra4 = db.getLogo(1700);
			Globals.extra5 = db.getLogo(1750);
			Globals.extra6 = db.getLogo(1800);

		}

		// Sums the _icon values of the twenty regular level records.
		total = Globals.level1._icon + Globals.level2._icon
				+ Globals.level3._icon + Globals.level4._icon
				+ Globals.level5._icon + Globals.level6._icon
				+ Globals.level7._icon + Globals.level8._icon
				+ Globals.level9._icon + Globals.level10._icon
				+ Globals.level11._icon + Globals.level12._icon
				+ Globals.level13._icon + Globals.level14._icon
				+ Globals.level15._icon + Globals.level16._icon + Globals.level17._icon
				+ Globals.level18._icon + Globals.level19._icon
				+ Globals.level20._icon;

		// Six levels of 25 logos give 150. Example: counts 25, 25, 10, 0, 0, 0 show "Logos Found:
		// 60/150".
		lf.setText("Logos Found: "
				+ (Globals.extra1._difficulty + Globals.extra2._difficulty
						+ Globals.extra3._difficulty
						+ Globals.extra4._difficulty
						+ Globals.extra5._difficulty + Globals.extra6._difficulty)
				+ "/150");
		hint.setText("Hints : " + Globals.hintlogo._difficulty);
		// Tests from the highest level down, so the first solved record found decides both labels.
		// Example: extra3 solved and extra4 not, with 18 logos in extra3, shows "Unlocked Levels:
		// 3/6" and "Logos to next Level: 5". If none is solved, both labels keep their layout
		// text.
		if (Globals.extra6.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 6/6");
			tp.setText("All Levels unlocked");
		} else if (Globals.extra5.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 5/6");
			tp.setText("Logos to next Level: "
					+ (23 - Globals.extra5._difficulty));
		} else if (Globals.extra4.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 4/6");
			tp.setText("Logos to next Level: "
					+ (23 - Globals.extra4._difficulty));
		} else if (Globals.extra3.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 3/6");
			tp.setText("Logos to next Level: "
					+ (23 - Globals.extra3._difficulty));
		} else if (Globals.extra2.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 2/6");
			tp.setText("Logos to next Level: "
					+ (23 - Globals.extra2._difficulty));
		} else if (Globals.extra1.getSolved().equals("true")) {
			ul.setText("Unlocked Levels: 1/6");
			tp.setText("Logos to next Level: "
					+ (23 - Globals.extra1._difficulty));
		}

		// Every bar gets its count, but the lines below make visible only the bars of unlocked
		// levels.
		pbe1.setProgress(Globals.extra1._difficulty);
		pbe2.setProgress(Globals.extra2._difficulty);
		pbe3.setProgress(Globals.extra3._difficulty);
		pbe4.setProgress(Globals.extra4._difficulty);
		pbe5.setProgress(Globals.extra5._difficulty);
		pbe6.setProgress(Globals.extra6._difficulty);

		// Bars are only ever made visible here and never hidden again, so an unlocked level's bar
		// stays shown for the activity's life.
		if (Globals.extra1.getSolved().equals("true"))
			pbe1.setVisibility(View.VISIBLE);
		if (Globals.extra2.getSolved().equals("true"))
			pbe2.setVisibility(View.VISIBLE);
		if (Globals.extra3.getSolved().equals("true"))
			pbe3.setVisibility(View.VISIBLE);
		if (Globals.extra4.getSolved().equals("true"))
			pbe4.setVisibility(View.VISIBLE);
		if (Globals.extra5.getSolved().equals("true"))
			pbe5.setVisibility(View.VISIBLE);
		if (Globals.extra6.getSolved().equals("true"))
			pbe6.setVisibility(View.VISIBLE);

		// Each extra level holds 25 logos, matching the 25 ids in each recount range in onCreate.
		tve1.setText(Globals.extra1._difficulty + "/25");
		tve2.setText(Globals.extra2._difficulty + "/25");
		tve3.setText(Globals.extra3._difficulty + "/25");
		tve4.setText(Globals.extra4._difficulty + "/25");
		tve5.setText(Globals.extra5._difficulty + "/25");
		tve6.setText(Globals.extra6._difficulty + "/25");

	}
}
