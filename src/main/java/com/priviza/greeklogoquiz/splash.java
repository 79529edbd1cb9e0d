/*
 * Shows the level-selection screen of the logo quiz. It loads per-level progress records into the
 * shared Globals fields, sums their points and found-logo counts, and fills the text views and
 * progress bars for each level. onCreate binds the views and must run before onStart, which reads
 * the records and writes to every view. onClick then opens a level tile only if the points total
 * computed in onStart is high enough. The databases are read only while Globals.score is zero, so
 * once a nonzero score is loaded, later starts reuse the cached Globals values.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class splash extends Activity {

	
	
	 /**
	  * These flags are static, so every instance shares them and other classes can read them
	  * without an instance of this activity.
	  */
	 public static boolean sound = true;
	 public static boolean vibrate = true;

	 /**
	  * Supplies the twenty level records and the hint record read in onStart; dbh below supplies
	  * only the stored score.
	  */
	 DatabaseHandler db = new DatabaseHandler(this);

	 TextView hint;
	 TextView hintview;
	 DBhandler dbh = new DBhandler(this);
	 /**
	  * Sum of the points of all twenty level records. onStart writes it and onClick reads it to
	  * decide which tiles open. It stays 0 until onStart has run.
	  */
	 int total;
	 TextView tp;
	 TextView lf;
	 TextView ul;
	 TextView tv1;
	 TextView tv2;
	 TextView tv3;
	 TextView tv4;
	 TextView tv5;
	 TextView tv6;
	 TextView tv7;
	 TextView tv8;
	 TextView tv9;
	 TextView tv10;
	 TextView p1;
	 TextView p2;
	 TextView p3;
	 TextView p4;
	 TextView p5;
	 TextView p6;
	 TextView p7;
	 TextView p8;
	 TextView p9;
	 TextView p10;
	 ProgressBar pb1;
	 ProgressBar pb2;
	 ProgressBar pb3;
	 ProgressBar pb4;
	 ProgressBar pb5;
	 ProgressBar pb6;
	 ProgressBar pb7;
	 ProgressBar pb8;
	 ProgressBar pb9;
	 ProgressBar pb10;

	 Logo lego;
	 String APIKEY="YOUR_API_KEY";

	 /**
	  * Reused for each level launch; a tile that opens builds a new Intent here before starting
	  * the activity.
	  */
	 Intent intent;
	 int levels;
	 boolean doubleBackToExitPressedOnce;
	 int resi;
	 @Override
	 protected void onResume() {
	  super.onResume();
	 }

	 /**
	  * Handles clicks on the level tiles, matched by view id. Tile 1 always opens. Tile n opens
	  * only when total reaches its threshold (15, 35, 65, 120, 180, 210, 250, 280, 370 for tiles 2
	  * to 10) and then launches the LEVEL2 action. Otherwise a toast reports the shortfall: total
	  * 20 on tile 3 gives 35 - 20 = 15 more points.
	  */
	 public void onClick(View v) {
	  switch (v.getId()) {

	  case R.id.relativeLayout1:   // Level 1 matches to the id in the Main XML Layout

		   intent = new Intent("android.intent.action.LEVEL2");    //Calling Level 2 Activity & passing the level number in the Bundle
		   
	    // The "level" extra is zero-based, so tile 1 sends 0 and tile 10 sends 9.
	    intent.putExtra("level", 0);

	    startActivity(intent);
	    break;

	  // These thresholds are the same numbers onStart uses for its "Points to next Level" text, so
	  // changing one without the other makes the two disagree about when a tile opens.
	  case R.id.relativeLayout2:

	   // if user has at least 15 points

	   // he can play the second level

	   if (total >=  15 ) {

	    // Reached only when total is at least the threshold; reaching it exactly, e.g. total 15,
	    // already opens the tile.
	    intent = new Intent("android.intent.action.LEVEL2");

	    intent.putExtra("level", 1);

	    startActivity(intent);

	   }

	   else {

	    //Toast shows if less than 15 Points found
	    Toast.makeText(
	      getApplicationContext(),
	      "Χρειάζεσαι ακομα "+ (15 - total) + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;

	  case R.id.relativeLayout3:
	   if (total >= 35 ) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 2);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 35 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα "
	        + (35 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;

	  case R.id.relativeLayout4:
	   if (total >= 65 ) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 3);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 65 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα "+ (65 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;

	  case R.id.relativeLayout5:
	   if (total >= 120) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 4);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 120 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα "+  (120 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;
	  case R.id.relativeLayout6:
	   if (total >=  180) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 5);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 180 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα " + (180 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;

	  case R.id.relativeLayout7:
	   if (total >=  210) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 6);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 210 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα " + (210 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;
	  case R.id.relativeLayout8:
	   if (total >= 250) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 7);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 250 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα "+ (250 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;
	  case R.id.relativeLayout9:
	   if (total >= 280) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 8);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 280 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα "+  (280 - total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;
	  case R.id.relativeLayout10:
	   // 370 is the highest threshold here and also the last one onStart subtracts from in its
	   // level 9 branch.
	   if (total >=  370) {

	    intent = new Intent("android.intent.action.LEVEL2");
	    intent.putExtra("level", 9);

	    startActivity(intent);
	   }

	   else {
	    //Toast shows if less than 370 Points found
	    Toast.makeText(getApplicationContext(),
	      "Χρειάζεσαι ακομα " + (370- total)
	        + " ποντους για να ξεκλειδώσεις το επίπεδο.",
	      Toast.LENGTH_SHORT).show();
	   }

	   break;



	  // Reached for any other view routed to this handler; it only shows a toast and starts
	  // nothing.
	  default:
	   Toast.makeText(getApplicationContext(),
	     "Λάθος!Αλλα είσαι κοντά",Toast.LENGTH_SHORT).show();
	   break;
	  }
	 }

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_main);

	  
	  // Publishes the application context, not this activity, through a static field of
	  // MainActivity, so the stored reference does not tie up this screen.
	  MainActivity.context = getApplicationContext();
	  // Orientation is fixed without using the sensor, so turning the device does not recreate the
	  // activity and rerun onCreate and onStart.
	  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	  
	  LinearLayout faceredirect = (LinearLayout) findViewById(R.id.logo);
	   
	  faceredirect.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {
		    // Opens the page in whatever app handles an ACTION_VIEW web link; startActivity throws
		    // ActivityNotFoundException if no such app exists.
		    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://page.example/fanpage"));
		    startActivity(viewIntent);
		   }
		  });
	  
	  // Views pair up by number: tvN shows found logos and pN shows points for level N.
	  tv1 = (TextView) findViewById(R.id.maintextView1);
	  p1=(TextView) findViewById(R.id.points1);

	  tv2 = (TextView) findViewById(R.id.maintextView2);
	  p2=(TextView) findViewById(R.id.points2);

	  tv3 = (TextView) findViewById(R.id.maintextView3);
	  p3=(TextView) findViewById(R.id.points3);
	  tv4 = (TextView) findViewById(R.id.maintextView4);
	  p4=(TextView) findViewById(R.id.points4);
	  tv5 = (TextView) findViewById(R.id.maintextView5);
	  p5=(TextView) findViewById(R.id.points5);
	  tv6 = (TextView) findViewById(R.id.maintextView6);
	  p6=(TextView) findViewById(R.id.points6);
	  tv7 = (TextView) findViewById(R.id.maintextView7);
	  p7=(TextView) findViewById(R.id.points7);
	  tv8 = (TextView) findViewById(R.id.maintextView8);
	  p8=(TextView) findViewById(R.id.points8);
	  tv9 = (TextView) findViewById(R.id.maintextView9);
	  p9=(TextView) findViewById(R.id.points9);
	  tv10 = (TextView) findViewById(R.id.maintextView10);
	  p10=(TextView) findViewById(R.id.points10);
	  // tp, lf and ul make up the summary block; hint shows the hint count from the hint record.
	  tp = (TextView) findViewById(R.id.totalpoints);
	  lf = (TextView) findViewById(R.id.logosfound);
	  ul = (TextView) findViewById(R.id.unlockedlevels);
	  hint = (TextView) findViewById(R.id.hints);
	  hintview=(TextView) findViewById(R.id.textView1);

	  // Only ten bars are bound although twenty level records are loaded, so levels 11 to 20 get
	  // no bar or per-level text here.
	  pb1 = (ProgressBar) findViewById(R.id.progressBar1);
	  pb2 = (ProgressBar) findViewById(R.id.progressBar2);
	  pb3 = (ProgressBar) findViewById(R.id.progressBar3);
	  pb4 = (ProgressBar) findViewById(R.id.progressBar4);
	  pb5 = (ProgressBar) findViewById(R.id.progressBar5);
	  pb6 = (ProgressBar) findViewById(R.id.progressBar6);
	  pb7 = (ProgressBar) findViewById(R.id.progressBar7);
	  pb8 = (ProgressBar) findViewById(R.id.progressBar8);
	  pb9 = (ProgressBar) findViewById(R.id.progressBar9);
	  pb10 = (ProgressBar) findViewById(R.id.progressBar10);

	 }
	 @Override
	 protected void onStart() {  //Loads the stored progress and fills in the level overview
	  super.onStart();
	  System.out.println("on Resume******************************");
	  // A stored score of 0 keeps this condition true, so in that case the records are reread on
	  // every start.
	  if  (Globals.score==0){
	   System.out.println("on Resume transaction*************");
	   // Keys go up in steps of 50 from 50 to 950 for levels 1 to 19, then 1050 for level 20,
	   // while 1000 holds the hint record.
	   Globals.level1 = db.getLogo(50); //getting the stored value
	   Globals.level2 = db.getLogo(100);
	   Globals.level3 = db.getLogo(150);
	   Globals.level4 = db.getLogo(200);
	   Globals.level5 = db.getLogo(250);
	   Globals.level6 = db.getLogo(300);
	   Globals.level7 = db.getLogo(350);
	   Globals.level8 = db.getLogo(400);
	   Globals.level9 = db.getLogo(450);
	   Globals.level10 = db.getLogo(500);
	   Globals.level11 = db.getLogo(550); //getting the stored value
	   Globals.level12 = db.getLogo(600);
	   Globals.level13 = db.getLogo(650);
	   Globals.level14 = db.getLogo(700);
	   Globals.level15 = db.getLogo(750);
	   Globals.level16 = db.getLogo(800);
	   Globals.level17 = db.getLogo(850);
	   Globals.level18 = db.getLogo(900);
	   Globals.level19 = db.getLogo(950);
	   Globals.level20 = db.getLogo(1050);
	   Globals.hintlogo = db.getLogo(1000); //getting the stored value

	   // The score comes from the second helper under its own key, 9999.
	   Globals.score = dbh.getLogo(9999);
	  }
	  /***
	   * Assembling the Logos found & points
	   */
	  total = (Globals.level1._icon)
	    + (Globals.level2._icon) + (Globals.level3._icon)
	    + (Globals.level4._icon) + (Globals.level5._icon)
	    + (Globals.level6._icon) + (Globals.level7._icon)
	    + (Globals.level8._icon) + (Globals.level9._icon)
	    + (Globals.level10._icon)+ (Globals.level11._icon)
	    + (Globals.level12._icon) + (Globals.level13._icon)
	    + (Globals.level14._icon) + (Globals.level15._icon) +(Globals.level16._icon)
	    + (Globals.level17._icon) + (Globals.level18._icon)
	    + (Globals.level19._icon) + (Globals.level20._icon)
	  ;

	  // 469 equals the sum of the ten per-level maxima shown below
	  // (33+41+41+46+46+48+46+53+56+59). Each branch of the unlock chain sets tp again, so this
	  // text is always replaced before onStart returns.
	  tp.setText("Total Points: " +total + "/469");
	  // Found logos are counted from each record's _difficulty field, while points come from
	  // _icon. With 25 logos per level, 20 levels give the 500 in the label.
	  int logoss = (Globals.level1._difficulty)
	    + (Globals.level2._difficulty) + (Globals.level3._difficulty)
	    + (Globals.level4._difficulty) + (Globals.level5._difficulty)
	    + (Globals.level6._difficulty) + (Globals.level7._difficulty)
	    + (Globals.level8._difficulty) + (Globals.level9._difficulty)
	    + (Globals.level10._difficulty)+(Globals.level11._difficulty)
	    + (Globals.level12._difficulty) + (Globals.level13._difficulty)
	    + (Globals.level14._difficulty) + (Globals.level15._difficulty)
	    + (Globals.level16._difficulty)+(Globals.level17._difficulty)
	    + (Globals.level18._difficulty) + (Globals.level19._difficulty)
	    + (Globals.level20._difficulty);

	  lf.setText("Logos Found: " +logoss+ "/500");
	  // The hint record uses the same _difficulty field to carry the number of available hints.
	  hint.setText("Hints : " +Globals.hintlogo._difficulty );
	  /***
	   * Assembling the number of unlocked levels
	   */

	  if(Globals.level19.getSolved().equals("true")){
	   // The chain checks from level 19 downward, so the highest level marked solved decides the
	   // text, and solving level N counts N+1 as unlocked. Solved flags are strings compared
	   // case-sensitively with "true". The remainder is threshold minus total and goes negative
	   // once total passes it: with level 4 solved and total 100, the text shows 5/20 and 120 -
	   // 100 = 20. The unlock count follows the flags while onClick follows total, so the two can
	   // differ.
	   ul.setText("Unlocked Levels: 20/20");
	   tp.setText("All levels Unlocked");}

	  else if(Globals.level18.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 19/20");
	   tp.setText("Points to next Level: " + (770 - total));}

	  else if(Globals.level17.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 18/20");
	   tp.setText("Points to next Level: " + (710 - total));}

	  else if(Globals.level16.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 17/20");
	   tp.setText("Points to next Level: " + (650 - total));}

	  else if(Globals.level15.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 16/20");
	   tp.setText("Points to next Level: " + (600 - total));}

	  else if(Globals.level14.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 15/20");
	   tp.setText("Points to next Level: " + (570 - total));}

	  else if(Globals.level13.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 14/20");
	   tp.setText("Points to next Level: " + (500 - total));}

	  else if(Globals.level12.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 13/20");
	   tp.setText("Points to next Level: " + (460 - total));}

	  else if(Globals.level11.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 12/20");
	   tp.setText("Points to next Level: " + (430 - total));}

	  else if(Globals.level10.getSolved().equals("true")){
	   ul.setText("Unlocked Levels:  11/20");
	   tp.setText("Points to next Level: " + (410 - total));}

	  else if(Globals.level9.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 10/20");
	   tp.setText("Points to next Level: " + (370 - total));}

	  else if(Globals.level8.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 9/20");
	   tp.setText("Points to next Level: " + (280 - total));}

	  else if(Globals.level7.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 8/20");
	   tp.setText("Points to next Level: " + (250 - total));}

	  else if(Globals.level6.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 7/20");
	   tp.setText("Points to next Level: " + (210 - total));}

	  else if(Globals.level5.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 6/20");
	   tp.setText("Points to next Level: " + (180 - total));}

	  else if(Globals.level4.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 5/20");
	   tp.setText("Points to next Level: "  + (120 - total));}
	  else if(Globals.level3.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 4/20");
	   tp.setText("Points to next Level: "  + (65 - total));} 
	  else if(Globals.level2.getSolved().equals("true")){
	   ul.setText("Unlocked Levels: 3/20");
	   tp.setText("Points to next Level: "  + (35 - total));}


	  else {
	   // Reached when none of levels 2 to 19 is marked solved; level 1's flag is never consulted,
	   // and two levels always count as unlocked.
	   ul.setText("Unlocked Levels: 2/20");
	   tp.setText("Points to next Level: "  + (15 - total));}

	  // Each bar takes its level's found-logo count as the progress value; the bar's maximum is
	  // not set in this class.
	  pb1.setProgress(Globals.level1._difficulty);
	  pb2.setProgress(Globals.level2._difficulty);
	  pb3.setProgress(Globals.level3._difficulty);
	  pb4.setProgress(Globals.level4._difficulty);
	  pb5.setProgress(Globals.level5._difficulty);
	  pb6.setProgress(Globals.level6._difficulty);
	  pb7.setProgress(Globals.level7._difficulty);
	  pb8.setProgress(Globals.level8._difficulty);
	  pb9.setProgress(Globals.level9._difficulty);
	  pb10.setProgress(Globals.level10._difficulty);

	  // Bars are only ever made visible here, never hidden, so a bar shown once stays shown while
	  // this activity lives. pb1 itself is never toggled in this class.
	  if(Globals.level2.getSolved().equals("true")){
	   pb2.setVisibility(View.VISIBLE); 
	  }


	  if(Globals.level3.getSolved().equals("true")){
	   pb3.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level4.getSolved().equals("true")){
	   pb4.setVisibility(View.VISIBLE);
	  }

	  if(Globals.level5.getSolved().equals("true")){
	   pb5.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level6.getSolved().equals("true")){
	   pb6.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level7.getSolved().equals("true")){
	   pb7.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level8.getSolved().equals("true")){
	   pb8.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level9.getSolved().equals("true")){
	   pb9.setVisibility(View.VISIBLE); 
	  }

	  if(Globals.level10.getSolved().equals("true")){
	   pb10.setVisibility(View.VISIBLE);
	  }


	  // Found counts are shown out of 25 per level, and points out of a per-level maximum that
	  // rises from 33 to 59. Those ten maxima add up to the 469 used in the total label.
	  tv1.setText(new StringBuilder().append((Globals.level1._difficulty))
	    .append("/25").toString());
	  p1.setText("Πόντοι: "+Globals.level1._icon + "/33");

	  tv2.setText(new StringBuilder().append((Globals.level2._difficulty))
	    .append("/25").toString());
	  p2.setText("Πόντοι: "+Globals.level2._icon + "/41");

	  tv3.setText(new StringBuilder().append((Globals.level3._difficulty))
	    .append("/25").toString());
	  p3.setText("Πόντοι: "+Globals.level3._icon + "/41");

	  tv4.setText(new StringBuilder().append((Globals.level4._difficulty))
	    .append("/25").toString());
	  p4.setText("Πόντοι: "+Globals.level4._icon + "/46");

	  tv5.setText(new StringBuilder().append((Globals.level5._difficulty))
	    .append("/25").toString());
	  p5.setText("Πόντοι: "+Globals.level5._icon + "/46");

	  tv6.setText(new StringBuilder().append((Globals.level6._difficulty))
	    .append("/25").toString());
	  p6.setText("Πόντοι: "+Globals.level6._icon + "/48");

	  tv7.setText(new StringBuilder().append((Globals.level7._difficulty))
	    .append("/25").toString());
	  p7.setText("Πόντοι: "+Globals.level7._icon + "/46");

	  tv8.setText(new StringBuilder().append((Globals.level8._difficulty))
	    .append("/25").toString());
	  p8.setText("Πόντοι: "+Globals.level8._icon + "/53");

	  tv9.setText(new StringBuilder().append((Globals.level9._difficulty))
	    .append("/25").toString());
	  p9.setText("Πόντοι: "+Globals.level9._icon + "/56");

	  tv10.setText(new StringBuilder().append((Globals.level10._difficulty))
	    .append("/25").toString());
	  p10.setText("Πόντοι: "+Globals.level10._icon + "/59");


	 }
}
