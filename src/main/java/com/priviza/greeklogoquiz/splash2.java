/*
 * Shows the level-select screen for cards 11 to 20 and opens a level when its card is tapped and
 * enough points have been earned. onCreate binds the views, makes a tap on the logo area open an
 * external web page, and rebuilds the shared correct and wrong sound players. onStart loads the
 * per-level records into Globals and fills in totals, hints, the unlocked-level count, progress
 * bars and per-card texts. onClick reads the total that onStart computed, so a tap checks points
 * as of the last start. State is shared with other screens through Globals and this class's static
 * fields.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity with one card per level 11 to 20, each made of a solved-count text (tvNN), a points
 * text (pNN) and a progress bar (pbNN), all indexed by the same card number.
 */
public class splash2 extends Activity {
 
	/**
	 * tp shows the total or the points still needed, lf the logos found, ul the unlocked-level
	 * count, and hint the number of hints.
	 */
	TextView tp,lf,ul,hintview,hint;
	/**
	 * Reused by every launch in onClick, so it always holds the most recently built intent.
	 */
	Intent intent;
	TextView p11,p12,p13,p14,p15,p16,p17,p18,p19,p20;
	TextView tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20;
	ProgressBar pb11,pb12,pb13,pb14,pb15,pb16,pb17,pb18,pb19,pb20;
	
	/**
	 * Public static flags that start true; other classes can read and change them without an
	 * instance of this activity.
	 */
	public static boolean sound = true;
	public static boolean vibrate = true;
	
	/**
	 * Assigned in onCreate, so they are null until the first onCreate has run.
	 */
	public static MediaPlayer correct;
	public static MediaPlayer wrong;
	/**
	 * The application context, stored statically in onCreate so it outlives this activity
	 * instance.
	 */
	public static Context context;
	
	/**
	 * Sum of all level points, computed in onStart and compared against thresholds in onClick; it
	 * is 0 until onStart first runs.
	 */
	int total,levels;
	Logo lego;
	int  resi;
	
	 /**
	  * Both handlers are built during field initialisation, before onCreate, with this activity as
	  * their argument. db supplies the level records by key and dbh supplies the score.
	  */
	 DatabaseHandler db = new DatabaseHandler(this);
	 DBhandler dbh =new DBhandler(this);

	boolean doubleBackToExitPressedOnce;

	/**
	 * Only defers to the superclass; the screen is refreshed in onStart, which runs before
	 * onResume each time the activity becomes visible.
	 */
	@Override
	protected void onResume() {
	   super.onResume();
	}
	
	
	 /**
	  * Dispatches a card tap by view id. Cards 11 to 19 open only if total has reached the card's
	  * threshold (410, 430, 460, 500, 570, 600, 650, 710, 770); otherwise a toast shows the
	  * shortfall. For example, total 420 on card 12 (threshold 430) shows 10. The "level" extra is
	  * the card number minus one, so card 11 sends 10.
	  */
	 @SuppressWarnings("deprecation")
	public void onClick(View v) {  
		 switch (v.getId()) {
		 
		 case R.id.relativeLayout11:
			 if(total>=410){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",10); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (410-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout12:
			if(total>=430){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",11); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (430-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout13:
			if(total>=460){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",12); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (460-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout14:
			if(total>=500){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",13); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (500-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout15:
			// Card 15 launches a different action from its neighbours but still passes the level
			// extra, here 14.
			if(total>=570){
				intent=new Intent("android.intent.action.OLDLEVEL");
				intent.putExtra("level",14); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (570-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout16:
			if(total>=600){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",15); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (600-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout17:
			if(total>=650){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",16); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (650-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout18:
			if(total>=710){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",17); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (710-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		case R.id.relativeLayout19:
			if(total>=770){
				intent=new Intent("android.intent.action.LEVEL2");
				intent.putExtra("level",18); 
				startActivity(intent);
			 }else
			 Toast.makeText(getApplicationContext(),"Χρειάζεσαι ακομα "+ (770-total)+" ποντους για να ξεκλειδώσεις το επίπεδο.", Toast.LENGTH_SHORT).show(); 	
			break;
		// Card 20 opens without any point check.
		case R.id.relativeLayout20:
			intent=new Intent("android.intent.action.LEVEL20");
			intent.putExtra("level",19); 
			startActivity(intent);
			break;
                       
		// Any other id shows a fixed message toast and launches nothing.
		default:
			   Toast.makeText(getApplicationContext(),
				         "Λάθος!Αλλα είσαι κοντά",
				         Toast.LENGTH_SHORT).show(); 
		          break;
		}
	}
	
	
  /**
   * The layout must be set before any findViewById call below, or those lookups return null.
   */
  @SuppressWarnings("deprecation")
protected void onCreate(Bundle savedInstanceState) {  
      
      super.onCreate(savedInstanceState);
    
      setContentView(R.layout.splash2);
    	 // Must be set before MediaPlayer.create below, which takes this context.
    	 context=getApplicationContext();

       // NOSENSOR keeps the screen from rotating with the physical sensor.
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

       LinearLayout faceredirect=(LinearLayout) findViewById(R.id.logo);

// ACTION_VIEW hands the page to whichever app handles web links; if no such app exists,
// startActivity throws ActivityNotFoundException.
faceredirect.setOnClickListener(new View.OnClickListener() {

    @Override
    public void onClick(View v) {
        Intent viewIntent = 
        		new Intent(Intent.ACTION_VIEW,Uri.parse("https://social.example/page"));
        startActivity(viewIntent);   
    }
});

 		// The players are static and built from the application context, so other screens can use
 		// them after this activity is gone. Each onCreate releases them and makes new instances.
 		if (correct != null) correct.release();
 		if (wrong != null) wrong.release();
 		// MediaPlayer.create returns null if the resource cannot be prepared, so later users of
 		// correct and wrong can receive null.
 		correct = MediaPlayer.create(context, R.raw.correct);
 		wrong = MediaPlayer.create(context, R.raw.fail);
       
       // All of these fields are dereferenced in onStart, which the activity lifecycle runs only
       // after onCreate has completed.
       tv11=(TextView) findViewById(R.id.maintextView11);
       tv12=(TextView) findViewById(R.id.maintextView12);
       tv13=(TextView) findViewById(R.id.maintextView13);
       tv14 =(TextView) findViewById(R.id.maintextView14);
       tv15 =(TextView) findViewById(R.id.maintextView15);
       tv16 =(TextView) findViewById(R.id.maintextView16);
       tv17 =(TextView) findViewById(R.id.maintextView17);
       tv18 =(TextView) findViewById(R.id.maintextView18);
       tv19 =(TextView) findViewById(R.id.maintextView19);
       tv20=(TextView) findViewById(R.id.maintextView20);
     
       p11=(TextView) findViewById(R.id.points11);
       p12=(TextView) findViewById(R.id.points12);
       p13=(TextView) findViewById(R.id.points13);
       p14=(TextView) findViewById(R.id.points14);
       p15=(TextView) findViewById(R.id.points15);
       p16=(TextView) findViewById(R.id.points16);
       p17=(TextView) findViewById(R.id.points17);
       p18=(TextView) findViewById(R.id.points18);
       p19=(TextView) findViewById(R.id.points19);
       p20=(TextView) findViewById(R.id.points20);
       tp=(TextView) findViewById(R.id.totalpoints);
       lf=(TextView) findViewById(R.id.logosfound);
       ul=(TextView) findViewById(R.id.unlockedlevels);
     
      hint=(TextView) findViewById(R.id.hints);
      hintview=(TextView) findViewById(R.id.textView1);
      
      
      // Bars are bound here; their progress and visibility are set in onStart.
      pb11=(ProgressBar) findViewById(R.id.progressBar11);
      pb12=(ProgressBar) findViewById(R.id.progressBar12);
      pb13=(ProgressBar) findViewById(R.id.progressBar13);
      pb14=(ProgressBar) findViewById(R.id.progressBar14);
      pb15=(ProgressBar) findViewById(R.id.progressBar15);
      pb16=(ProgressBar) findViewById(R.id.progressBar16);
      pb17=(ProgressBar) findViewById(R.id.progressBar17);
      pb18=(ProgressBar) findViewById(R.id.progressBar18);
      pb19=(ProgressBar) findViewById(R.id.progressBar19);
      pb20=(ProgressBar) findViewById(R.id.progressBar20);

  }
  
  String APIKEY = "YOUR_API_KEY";
  
  /**
   * Runs on every start, so scores and solved flags changed in a level screen show when the player
   * returns here.
   */
  @SuppressWarnings("deprecation")
protected void onStart()
	{
	  
		super.onStart();
              
System.out.println("on Resume******************************");
	
            // Load the level records from the database only once per process
            if(Globals.score==0) {

        	System.out.println("on Resume transaction*************");
       		// Records are keyed in steps of 50 per level (level 1 at 50, level 19 at 950), except
       		// level 20, which uses 1050, and the hint record, which uses 1000.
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
           	Globals.hintlogo=db.getLogo(1000);
   		// The score comes from the second handler; as long as it is non-zero, later starts skip
   		// this whole load and reuse the Globals records.
   		Globals.score=dbh.getLogo(9999);
		}
	
  
    
            // Total points are the sum of each level record's _icon, level 15's too, although its
            // card shows solved logos instead of points.
            total=Globals.level1._icon+Globals.level2._icon+Globals.level3._icon+
			Globals.level4._icon+Globals.level5._icon+Globals.level6._icon+
			Globals.level7._icon+Globals.level8._icon+Globals.level9._icon+
			Globals.level10._icon+Globals.level11._icon+Globals.level12._icon+
			Globals.level13._icon+Globals.level14._icon+Globals.level15._icon+Globals.level16._icon+
			Globals.level17._icon+Globals.level18._icon+Globals.level19._icon+
			Globals.level20._icon;
            // Every branch of the unlock chain below replaces this text, so it never stays on
            // screen.
            tp.setText("Total Points: "+ total +"/469");

            // Solved logos summed over all twenty level records, shown against 500.
            int logosfound=Globals.level1._difficulty+Globals.level2._difficulty+
    	           		   Globals.level3._difficulty+Globals.level4._difficulty+
    	           		   Globals.level5._difficulty+Globals.level6._difficulty+
    	           		   Globals.level7._difficulty+Globals.level8._difficulty+
    	           		   Globals.level9._difficulty+Globals.level10._difficulty+
    	           		   Globals.level11._difficulty+Globals.level12._difficulty+
    	           		   Globals.level13._difficulty+Globals.level14._difficulty+
    	           		   Globals.level15._difficulty+Globals.level16._difficulty+
    		           	   Globals.level17._difficulty+Globals.level18._difficulty+
    		           	   Globals.level19._difficulty+Globals.level20._difficulty;
            
    lf.setText("Logos Found: "+ logosfound +"/500");
   
            // The hint count is stored in the hint record's _difficulty field.
            hint.setText("Hints : "+Globals.hintlogo._difficulty);
          

    // Checks levels from 19 downward, and the first record whose flag equals "true" wins. The
    // unlocked count is that level's number plus one. For example, if level 18 is solved and level
    // 19 is not, the text shows 19/20 and 770 minus total; with a total of 700 that displays 70.
    // If no level from 2 up is solved, it shows 2/20 and 15 minus total. The difference goes
    // negative once total passes the threshold.
    if (Globals.level19.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 20 +"/20");
    	   tp.setText("All levels Unlocked");
       }else if (Globals.level18.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 19 +"/20");
    	   tp.setText("Points to next Level: "+ ( 770-total));
       }else if(Globals.level17.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 18 +"/20");
    	   tp.setText("Points to next Level: "+ (710-total));
       }else if(Globals.level16.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 17 +"/20");
    	   tp.setText("Points to next Level: "+ (650-total));
       }else if(Globals.level15.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 16 +"/20");
    	   tp.setText("Points to next Level: "+ (600-total));
       }else if(Globals.level14.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 15 +"/20");
    	   tp.setText("Points to next Level: "+ (570-total));
       }else if(Globals.level13.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 14 +"/20");
    	   tp.setText("Points to next Level: "+ (500-total)); 
       }else if(Globals.level12.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 13 +"/20");
    	   tp.setText("Points to next Level: "+(460-total));
       }else if(Globals.level11.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 12 +"/20");
    	   tp.setText("Points to next Level: "+ (430-total));
       }else if(Globals.level10.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels:  "+ 11+"/20");
    	   tp.setText("Points to next Level: "+ (410-total));  
       }else if(Globals.level9.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 10 +"/20");
    	   tp.setText("Points to next Level: "+ (370-total)); 
       }else if (Globals.level8.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 9 +"/20");
    	   tp.setText("Points to next Level: "+ (280-total));
       }else if(Globals.level7.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 8 +"/20");
    	   tp.setText("Points to next Level: "+ (250-total));
       }else if(Globals.level6.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 7 +"/20");
    	   tp.setText("Points to next Level: "+ (210-total));
       }else if (Globals.level5.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 6 +"/20");
    	   tp.setText("Points to next Level: "+(180-total)); 
       }else if (Globals.level4.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 5 +"/20");
    	   tp.setText("Points to next Level: "+(120-total)); 
       }else if (Globals.level3.getSolved().equals("true")){
    	   ul.setText("Unlocked Levels: "+ 4 +"/20");
    	    tp.setText("Points to next Level: "+(65-total));
       }else if(Globals.level2.getSolved().equals("true")){
		   ul.setText("Unlocked Levels: "+ 3 +"/20");
		   tp.setText("Points to next Level: "+ (35-total));
	   }else {
    	   ul.setText("Unlocked Levels: "+ 2+"/20");
    	   tp.setText("Points to next Level: "+(15-total));
       }

    	   // Progress is the level's solved count; the bar maximum comes from the layout.
    	   pb11.setProgress(Globals.level11._difficulty);
    	   pb12.setProgress(Globals.level12._difficulty);
    	   pb13.setProgress(Globals.level13._difficulty);
    	   pb14.setProgress(Globals.level14._difficulty);
    	   pb15.setProgress(Globals.level15._difficulty);
    	   pb16.setProgress(Globals.level16._difficulty);
    	   pb17.setProgress(Globals.level17._difficulty);
    	   pb18.setProgress(Globals.level18._difficulty);
    	   pb19.setProgress(Globals.level19._difficulty);
    	   pb20.setProgress(Globals.level20._difficulty);
    	   
           // Bars are only ever made visible here and are never hidden again by this method.
           if (Globals.level11.getSolved().equals("true")){	
	   		 pb11.setVisibility(View.VISIBLE);}
           if (Globals.level12.getSolved().equals("true")){	
  	   		 pb12.setVisibility(View.VISIBLE);}
           if (Globals.level13.getSolved().equals("true")){	
  	   		 pb13.setVisibility(View.VISIBLE);}
           if (Globals.level14.getSolved().equals("true")){	
  	   		 pb14.setVisibility(View.VISIBLE);}
           if (Globals.level15.getSolved().equals("true")){	
  	   		 pb15.setVisibility(View.VISIBLE);}
           if (Globals.level16.getSolved().equals("true")){	
  	   		 pb16.setVisibility(View.VISIBLE);}
           if (Globals.level17.getSolved().equals("true")){	
  	   		 pb17.setVisibility(View.VISIBLE);}
           if (Globals.level18.getSolved().equals("true")){	
  	   		 pb18.setVisibility(View.VISIBLE);}
           if (Globals.level19.getSolved().equals("true")){	
  	   		 pb19.setVisibility(View.VISIBLE);}
           if (Globals.level20.getSolved().equals("true")){	
  	   		 pb20.setVisibility(View.VISIBLE);}
           
           // Each card's solved count is shown out of 25.
           tv11.setText(Globals.level11._difficulty+"/25");
           tv12.setText(Globals.level12._difficulty+"/25");
           tv13.setText(Globals.level13._difficulty+"/25");
           tv14.setText(Globals.level14._difficulty+"/25");
           tv15.setText(Globals.level15._difficulty+"/25");
           tv16.setText(Globals.level16._difficulty+"/25");
           tv17.setText(Globals.level17._difficulty+"/25");
           tv18.setText(Globals.level18._difficulty+"/25");
           tv19.setText(Globals.level19._difficulty+"/25");
           tv20.setText(Globals.level20._difficulty+"/25");  
            
           
           // Each card's points are shown out of its own maximum, except cards 15 and 20, which
           // show solved logos out of 25.
           p11.setText("Πόντοι: "+ Globals.level11._icon +"/40");
           p12.setText("Πόντοι: "+ Globals.level12._icon +"/50");
           p13.setText("Πόντοι: "+ Globals.level13._icon +"/53");
           p14.setText("Πόντοι: "+ Globals.level14._icon +"/61");
           p15.setText("Λυμένα λογότυπα: "+ Globals.level15._difficulty +"/25");
           p16.setText("Πόντοι: "+ Globals.level16._icon +"/45");
           p17.setText("Πόντοι: "+ Globals.level17._icon +"/50");
           p18.setText("Πόντοι: "+ Globals.level18._icon +"/63");
           p19.setText("Πόντοι: "+ Globals.level19._icon +"/50");
           p20.setText("Λυμένα λογότυπα: "+ Globals.level20._difficulty +"/25");

	}

 
	

}
