/*
 * Runs one logo question, picked by the "lego" intent extra, and reads the logo's icon name and
 * its two accepted answers from the JSON object held by level20. If DBhandler holds 1 for that id,
 * the solved panel is shown at once. Otherwise the keyboard is forced open and LongOperation
 * disables the controls, binds the input views and enables the controls again. A right answer from
 * check writes the solved mark, shows the solved panel and adds one to a counter on a shared
 * Globals record. The trade button spends 4 hint points to fill in the answer. Sound and vibration
 * flags live in the "FLAG" preferences, which the options menu also changes.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;

public class inlevel20 extends Activity {
	/**
	 * Logo number from the intent, or 0 when the extra is absent; it builds the JSON keys "icon",
	 * "answerf" and "answers" plus id, and is the DBhandler key for the solved mark.
	 */
	int id;
	ImageView iv;
	EditText answer;
	MediaPlayer correct;
	MediaPlayer wrong;
	TextView hintview;
	/**
	 * db loads and saves the shared Globals records; dbh, below, holds integer values by key: the
	 * solved mark per logo id, and the value under 9999 that is loaded into Globals.score.
	 */
	DatabaseHandler db = new DatabaseHandler(this);
	/**
	 * New count for the level record, set when a correct answer is recorded.
	 */
	int foundInLevel;
	DBhandler dbh = new DBhandler(this);
	Button bt;
	TextView result;
	InputMethodManager imm;
	TextView oncorrect;
	ImageView success;
	SharedPreferences flagshared;
	LinearLayout after;
	LinearLayout def;
	LinearLayout avatzo;
	LinearLayout shake;
	Button trade;
	Button hint;
	Boolean dia;
	final Context context = this;

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("on Resume******************************");
		// A score of 0 is taken to mean the shared records are not loaded, so every record is read
		// again from db; if the stored score is itself 0, this reload runs on every resume.
		if (Globals.score == 0) {
			System.out.println("on Resume transaction*************");
			Globals.level1 = db.getLogo(50);
			Globals.level2 = db.getLogo(100);
			Globals.level3 = db.getLogo(150);
			Globals.level4 = db.getLogo(200);
			Globals.level5 = db.getLogo(250);
			Globals.level6 = db.getLogo(300);
			Globals.level7 = db.getLogo(350);
			Globals.level8 = db.getLogo(400);
			Globals.level9 = db.getLogo(450);
			Globals.level10 = db.getLogo(500);
			Globals.level11 = db.getLogo(550);
			Globals.level12 = db.getLogo(600);
			Globals.level13 = db.getLogo(650);
			Globals.level14 = db.getLogo(700);
			Globals.level15 = db.getLogo(750);
			Globals.level16 = db.getLogo(800);
			Globals.level17 = db.getLogo(850);
			Globals.level18 = db.getLogo(900);
			Globals.level19 = db.getLogo(950);
			Globals.level20 = db.getLogo(1050);
			Globals.hintlogo = db.getLogo(1000);
			Globals.extra1 = db.getLogo(1550);
			Globals.extra2 = db.getLogo(1600);
			Globals.extra3 = db.getLogo(1650);

			Globals.score = dbh.getLogo(9999);
		}

	}

	/**
	 * org.json's get throws JSONException for a missing key, so an absent key prints a stack trace
	 * and yields an empty string, which callers use as an icon name or answer.
	 */
	public String getjson(String action) {

		String jsonres = "";
		try {
			jsonres = level20.jsonObj.get(action).toString();
		}

		catch (JSONException e1) {

			e1.printStackTrace();
		}
		return jsonres;
	}

	/**
	 * Picks the smaller of the two rounded ratios, so neither side falls far below the request;
	 * e.g. an 800-high, 600-wide image at 200x200 gives height ratio 4 and width ratio 3, so 3 is
	 * returned. Images already within the bounds keep 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Two passes over the resource: the first, with inJustDecodeBounds, only fills outWidth and
	 * outHeight without allocating pixels; the second decodes at the sample size computed from
	 * them.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);

	}

	/**
	 * Returns the stored first answer for the current logo through getjson.
	 */
	public String hinttrade(String hints) {
		return getjson("answerf" + id);

	}

	/**
	 * Non-cancelable dialog shown when a trade lacks points; "Yes" opens a second dialog saying
	 * each unlocked level adds 8 hints, and neither button changes any stored value.
	 */
	public void notEnough() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Ουπς!");
		alertDialogBuilder
				.setMessage(
						"Από ότι φαίνετε δεν έχεις αρκετούς πόντους για αυτή την ενέργεια!Θες περισσότερους; ")
				.setCancelable(false)
				.setPositiveButton("Ναι",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										context);
								alertDialogBuilder.setTitle("Extra hints!");
								alertDialogBuilder
										.setMessage(
												" Κάθε φορά που ξεκλειδώνεις ένα επίπεδο προστείθεντε 8 hints στα συνολικά σου ! ")
										.setCancelable(false)
										.setPositiveButton(
												"Οκ",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {

													}
												});
								AlertDialog alertDialog = alertDialogBuilder
										.create();
								alertDialog.show();

							}
						})
				.setNegativeButton("Άκυρο",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Near-miss test: for each accepted answer it compares characters case-insensitively from the
	 * front and from the end over the shorter length, and passes if (front matches + end matches)
	 * / shorter length reaches 0.6 for either. Entry "abd" against "abc": front matches 2, end
	 * ("dba" vs "cba") matches 2, and 4/3 is about 1.33, so it passes; the ratio can go up to 2.
	 */
	public boolean spelling(String answer, String answerf, String answers) {
		int counter1 = 0;
		int counter2 = 0;
		int counter3 = 0;
		int counter4 = 0;
		String revanswer = new StringBuffer(answer).reverse().toString();
		String revcor1 = new StringBuffer(answerf).reverse().toString();
		String revcor2 = new StringBuffer(answers).reverse().toString();
		int clength1 = answer.length() <= answerf.length() ? answer.length()
				: answerf.length();
		int clength2 = answer.length() <= answers.length() ? answer.length()
				: answers.length();
		for (int i = 0; i < clength1; i++) {
			if (Character.toLowerCase(revanswer.charAt(i)) == Character
					.toLowerCase(revcor1.charAt(i)) // check for reverse
			) {
				counter1++;
			}

			if (Character.toLowerCase(answer.charAt(i)) == Character
					.toLowerCase(answerf.charAt(i)) // check for start
			) {
				counter3++;
			}

		}
		for (int i = 0; i < clength2; i++) {
			if (Character.toLowerCase(revanswer.charAt(i)) == Character
					.toLowerCase(revcor2.charAt(i)) // check for reverse
			) {
				counter2++;
			}

			if (Character.toLowerCase(answer.charAt(i)) == Character
					.toLowerCase(answers.charAt(i)) // check for start
			) {
				counter4++;
			}
		}
		// A zero shortest length gives 0/0f, which is NaN, and NaN >= 0.6 is false, so an empty
		// stored answer never counts as close.
		return ((counter1 + counter3) / (float) clength1) >= 0.6 ? true
				: ((counter2 + counter4) / (float) clength2) >= 0.6 ? true
				: false;

	}

	public boolean check(final String answer, String answerf, String answers) {
		boolean ok = false;
		// An entry of nothing or only spaces shows a prompt and returns false without any
		// comparison.
		if (answer.replace(" ", "").equals("")) {
			Toast.makeText(getApplicationContext(),
					"Παρακαλώ πληκτρολογίστε κάτι", Toast.LENGTH_SHORT).show();
		}

		else {
			// Spaces are dropped from the entry and both stored answers, and final sigma is turned
			// into σ on all three, so "Κοκα Κολας" and "κοκακολασ" compare equal.
			String ans = answer.replace(" ", "");

			String answerf1 = answerf.replace(" ", "");
			String answers1 = answers.replace(" ", "");
			String correct1 = answerf1.replace("ς", "σ");
			String correct2 = answers1.replace("ς", "σ");

			// Only the entry also loses the accents on ί ό ώ ή ύ έ ά and apostrophes; the stored
			// answers get just the space and sigma steps before the case-insensitive compare.
			String valid = ans.replace("ς", "σ").replace("ί", "ι")
					.replace("ό", "ο").replace("ώ", "ω").replace("ή", "η")
					.replace("ύ", "υ").replace("έ", "ε").replace("ά", "α")
					.replace("'", "");

			// checking if the string is equivalent to the right answer
			if (valid.equalsIgnoreCase(correct1)
					|| valid.equalsIgnoreCase(correct2)) {
				{
					ok = true;
				}
			}

			else {

				// A near miss only shows a "wrong but close" toast; ok stays false.
				if (spelling(valid, correct1, correct2)) {

					Toast.makeText(getApplicationContext(),
							"Λάθος!Αλλα είσαι κοντά", Toast.LENGTH_SHORT)
							.show();

				}

			}

		}

		return ok;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		id = getIntent().getIntExtra("lego", 0);
		// Locks the orientation so sensor rotation does not restart the activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// The SOUND and VIBRATION flags live here and read as true when absent.
		flagshared = getSharedPreferences("FLAG", MODE_PRIVATE);
		setContentView(R.layout.oldschool);

		// The open connection serves getLogoFromOpenDB below and is closed right after the
		// solved/unsolved branch.
		dbh.openDB();
		// Both players are created once per activity, restarted for each answer and released in
		// onDestroy.
		correct = MediaPlayer.create(getApplicationContext(), R.raw.correct);
		wrong = MediaPlayer.create(getApplicationContext(), R.raw.fail);
		success = (ImageView) findViewById(R.id.success);
		// A value of 1 is the solved mark that the answer handler writes with updateLogo(id, 1).
		if (dbh.getLogoFromOpenDB(id) == 1) {

			// LongOperation is not run on this path, so the panels are looked up here; input
			// panels are hidden, and the answer text and icon are shown on the solved panel, which
			// closes the activity on tap.
			def = (LinearLayout) findViewById(R.id.visible);
			after = (LinearLayout) findViewById(R.id.invisible);
			avatzo = (LinearLayout) findViewById(R.id.avatzo);
			shake = (LinearLayout) findViewById(R.id.shakeit);
			def.setVisibility(View.GONE);
			avatzo.setVisibility(View.GONE);
			shake.setVisibility(View.GONE);
			after.setVisibility(View.VISIBLE);
			hintview = (TextView) findViewById(R.id.secrettext);
			hintview.setVisibility(View.VISIBLE);
			hintview.setText(getjson("answerf" + id));
			int iconres = getResources().getIdentifier(
					getjson("icon" + id), "drawable", getPackageName());
			success.setImageBitmap(decodeSampledBitmapFromResource(
					getResources(), iconres, 200, 200));

			after.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					finish();

				}
			});

		}
		else {

			// On this path answer, def, after and avatzo stay null until LongOperation's
			// background step assigns them, and the controls stay unclickable until its
			// onPostExecute.
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); // this
																	// forces
																	// the
																	// softkey to
																	// appear,
																	// so the
																	// user
																	// knows
																	// to input
																	// the code.

			new LongOperation().execute();
		}
		
		dbh.closeDB();
		// The logo icon is loaded into iv on both paths, decoded down to roughly 200x200.
		iv = (ImageView) findViewById(R.id.iv);

		System.out.println("icon" + id);

		int iconres = getResources().getIdentifier(
				getjson("icon" + id), "drawable", getPackageName());

		bt = (Button) findViewById(R.id.button1);// checking button

		iv.setImageBitmap(decodeSampledBitmapFromResource(getResources(),
				iconres, 200, 200));

		bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both accepted answers come from the JSON under "answerf" and "answers" plus id.
				String answr = answer.getText().toString();
				boolean true4sure = check(answr,
						getjson("answerf" + id),
						getjson("answers" + id));
				// check code
				if (true4sure) {

					// toggleSoftInput flips the keyboard state, so after the forced show in
					// onCreate this call closes it.
					imm.toggleSoftInput(
							InputMethodManager.SHOW_FORCED, 0); // this
																// hides
																// the
																// softkey
																// after
																// correct
																// answer of
																// code
					if ((flagshared.getBoolean("SOUND", true))) {

						correct.start();
					}
					// Persists the solved mark, so reopening this logo takes the solved path in
					// onCreate.
					dbh.updateLogo(id, 1); // this marks this logo as complete

					int iconres = getResources().getIdentifier(
							getjson("icon" + id), "drawable",
							getPackageName());

					success.setImageBitmap(decodeSampledBitmapFromResource(
							getResources(), iconres, 200, 200));

					hintview = (TextView) findViewById(R.id.secrettext);
					hintview.setVisibility(View.VISIBLE);
					hintview.setText(getjson("answerf" + id));
					def.setVisibility(View.GONE);
					avatzo.setVisibility(View.GONE);
					shake.setVisibility(View.GONE);
					after.setVisibility(View.VISIBLE);
					after.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finish();

						}
					});
					// the logic for the global points accumulations about levels left.
					if (id > 1600) {
						foundInLevel = Globals.extra3._difficulty + 1;
						Globals.extra3.setLevelSolved(foundInLevel);
						if (Globals.extra3._difficulty == 23
								&& Globals.extra4.getSolved().equals("false")) {

							Globals.extra4.setSolved("true");
							Globals.hintlogo
									.setLevelSolved(Globals.hintlogo._difficulty + 8);
							db.updateLogo(Globals.hintlogo);
							db.updateLogo(Globals.extra4);
						}
						db.updateLogo(Globals.extra3);

					} else {
						foundInLevel = Globals.level20._difficulty + 1;
						Globals.level20.setLevelSolved(foundInLevel);

						db.updateLogo(Globals.level20);
					}
				}
				else {
					// A wrong or empty answer shakes the input panel and, when the flags allow
					// (both default to true), plays the fail sound and vibrates for 250 ms.
					Animation shake = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.shake);
					findViewById(R.id.shakeit).startAnimation(shake);// shake animation for an invalid answer
					if ((flagshared.getBoolean("SOUND", true))) {
						wrong.start();
					}

					if ((flagshared.getBoolean("VIBRATION", true))) {
						Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

						vibrator.vibrate(250);
					}
				}
			}
		});
		// Hint Function
		hint = (Button) findViewById(R.id.hint);
		// No hints exist here; the button only shows a toast saying so.
		hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Toast.makeText(getApplicationContext(),
						"Δεν υπάρχουν Hints για αυτο το επίπεδο!",
						Toast.LENGTH_SHORT).show();
			}
		}); // hint button ends

		// Hint Trade
		trade = (Button) findViewById(R.id.trade);
		trade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// A trade needs more than 4 points, so a balance of exactly 4 still gets the
				// not-enough dialog; with 5, a trade leaves 1.
				if (Globals.hintlogo._difficulty <= 4)
				{
					notEnough();
				}
				else 
				{
					
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setTitle("Ανταλλαγή");
					alertDialogBuilder.setMessage("Θα ανταλλάξετε 4 hint points για την σωστη απάντηση αυτού του λογότυπου!ΟΚ;")
							 .setCancelable(false)
								.setPositiveButton("Ναι",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int idt) {


													// The trade only types the first answer into the
													// entry field; the player still presses the check
													// button to score it, while the 4 points are taken
													// and saved at once.
													answer.setText(getjson("answerf"
															+ id));
													Globals.hintlogo.setLevelSolved(Globals.hintlogo._difficulty - 4);
													db.updateLogo(Globals.hintlogo);

											}
										})
								.setNegativeButton("Άκυρο",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												dialog.cancel();
											}
										});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();

					}

			}

		});

		shake = (LinearLayout) findViewById(R.id.shakeit);
		// Tapping the answer panel toggles the keyboard again, using the InputMethodManager
		// obtained on the unsolved path.
		shake.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The fourth argument sets the display order, so Credits is listed first, then Vibration,
		// Sound and Extra Hints. The toggles start from the stored flags.
		boolean sound = flagshared.getBoolean("SOUND", true);
		// Item ids 1 to 4 are the cases handled in onOptionsItemSelected.
		menu.add(1, 1, 2, sound ? "Sound On" : "Sound Off")
				.setIcon(sound ? R.drawable.soundon : R.drawable.soundoff);
		menu.add(1, 2, 0, "Credits").setIcon(R.drawable.credits);
		menu.add(1, 3, 1, flagshared.getBoolean("VIBRATION", true) ? "Vibration On" : "Vibration Off")
				.setIcon(R.drawable.vibration);
		menu.add(1, 4, 3, "Extra Hints").setIcon(R.drawable.tick);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean res = false;

		// The sound and vibration toggles decide from the item's current title, not the stored
		// flag, so both are updated together each time; commit writes the flag before the toast.
		switch (item.getItemId()) {
		case 1:

			if ((item.getTitle()).equals("Sound On")) {

				flagshared.edit().putBoolean("SOUND", false).commit();

				Toast.makeText(getApplicationContext(), "Sound is Off",
						Toast.LENGTH_SHORT).show();
				item.setTitle("Sound Off");

				item.setIcon(R.drawable.soundoff);

			} else {

				flagshared.edit().putBoolean("SOUND", true).commit();

				Toast.makeText(getApplicationContext(), "Sound is On",
						Toast.LENGTH_SHORT).show();

				item.setTitle("Sound On");// sameTitle
				item.setIcon(R.drawable.soundon);
			}

			res = true;

			break;
			// Credits dialog whose message is parsed with Html.fromHtml so its anchor tag becomes
			// a link.
			case 2:
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle("Greek Logo Quiz");
			alertDialogBuilder
					.setMessage(
							Html.fromHtml("To Greek Logo Quiz είναι ένα παιχνίδι γνώσης λογοτύπων με Ελληνικά αλλά και ξένα λογότυπα εταιριών,υπηρεσιών,προϊόντων κ.α. Έχετε στην διάθεσή σας βοήθειες (Hints) και την 'Ανταλλαγή (Trade) σε περίπτωση που δυσκολεύεστε"
									+ "Για οποιαδήποτε παρατήρηση,παράπονο,πρόταση μπορείτε να επικοινωνήσετε μαζί μου στο email developer@mail.example . \n\n Θα ήθελα να ευχαριστήσω ιδιαίτερα τους συμφοιτητές μου <a href=\"https://play.google.com/store/apps/developer?id=Example+Developer\"> Νίκο Παπαδόπουλο </a> και Γιάννη Δημητρίου για την πολύτιμη βοήθεια τους στην δημιουργία της εφαρμογής!\n\n"
									+ "O προγραμματιστής,Αντώνης Σταυρίδης"))
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});
			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

			((TextView) alertDialog.findViewById(android.R.id.message))
					.setMovementMethod(LinkMovementMethod.getInstance());

			res = true;

			break;
		case 3:
			// Only the title changes here; the vibration icon stays the same in both states.
			if ((item.getTitle()).equals("Vibration On")) {

				flagshared.edit().putBoolean("VIBRATION", false).commit();

				Toast.makeText(getApplicationContext(), "Vibration is Off",
						Toast.LENGTH_SHORT).show();
				item.setTitle("Vibration Off");
			} else {

				flagshared.edit().putBoolean("VIBRATION", true).commit();

				Toast.makeText(getApplicationContext(), "Vibration is On",
						Toast.LENGTH_SHORT).show();
				item.setTitle("Vibration On");
			}

			res = true;

			break;

		case 4:

			// Shows the same "8 hints per unlocked level" text as notEnough; res is left false for
			// this item.
			AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
					this);
			alertDialogBuilder2.setTitle("Extra πόντοι!");
			alertDialogBuilder2
					.setMessage(
							" Κάθε φορά που ξεκλειδώνεις ένα επίπεδο προστείθεντε 8 hints στα συνολικά σου ! ")
					.setCancelable(false)
					.setPositiveButton("Οκ", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

						}
					});
			AlertDialog alertDialog2 = alertDialogBuilder2.create();
			alertDialog2.show();

		}

		return res;

	}
	
	// Looks up the views while the buttons are disabled
	private class LongOperation extends AsyncTask<Void, Void, Void> {

		DatabaseHandler db = new DatabaseHandler(getApplicationContext());

		/**
		 * Assigns the input views to the activity's fields, which the check and trade handlers
		 * read.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			def = (LinearLayout) findViewById(R.id.visible);
			after = (LinearLayout) findViewById(R.id.invisible);
			avatzo = (LinearLayout) findViewById(R.id.avatzo);
			shake = (LinearLayout) findViewById(R.id.shakeit);
			answer = (EditText) findViewById(R.id.editText1);
			result = (TextView) findViewById(R.id.textView1);
			oncorrect = (TextView) findViewById(R.id.tcp);

			return null;
		}

		/**
		 * Runs on the main thread after onCreate has finished, making the four controls clickable
		 * again.
		 */
		@Override
		protected void onPostExecute(Void result) {

			shake.setClickable(true);
			bt.setClickable(true);
			trade.setClickable(true);
			hint.setClickable(true);

		}

		@Override
		protected void onPreExecute() {

			shake = (LinearLayout) findViewById(R.id.shakeit);
			trade = (Button) findViewById(R.id.trade);
			hint = (Button) findViewById(R.id.hint);
			bt = (Button) findViewById(R.id.button1);

			shake.setClickable(false);
			bt.setClickable(false);
			trade.setClickable(false);
			hint.setClickable(false);

		}

		@Override
		protected void onProgressUpdate(Void... values) {

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Frees both media players created in onCreate; they are not used after this point.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		correct.release();
		wrong.release();
	}

}
