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

/**
 * Shows one logo, chosen by the "lego" intent extra. Its texts (answers, hint, icon name, points)
 * come from oldlevel.jsonObj under the key name followed by the id.
 */
public class oldschool extends Activity{



/* SQLite DATABASE */
	DatabaseHandler db = new DatabaseHandler(this);
	DBhandler dbh = new DBhandler(this);
	
	
	/* UI ELEMENTS */
	InputMethodManager imm; //TOGGLES THE KEYBOARD
	ImageView iv; //SHOWS THE IMAGE 
	ImageView success; 
	EditText answer; //USERS ANSWER 
	TextView result;
	TextView hintview; //shows the hint from the json file 
	TextView oncorrect;  //shows the oncorrect message
	//LAYOUTS
	LinearLayout def; //The default layout 
	LinearLayout avatzo;
	LinearLayout after;// The layout that will be showen after the correct answer
	LinearLayout shake; //the area where you can click to toggle the keyboard  
	int id; //the id of current opend screen this is taken by intent when opening the activities
	
	
	//BUTTONS
	Button trade; // the trade button take Extra Hints!
	Button hint; //the hint button for the current problem and loggo
	Button submitButton; // the button for check the answer

	int foundInLevel; 
	
	Logo lego ; //THE CURRENT LOGO
	
	
	Boolean dia;
	
	SharedPreferences flagshared;
	
	final Context context = this;

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("on Resume******************************");
		
		// The level rows are loaded by fixed ids only while Globals.score is 0. Score is assigned
		// last, so the guard stays 0 until every level row has been stored.
		if(Globals.score ==0 ){
			System.out.println("on Resume transaction*************");
			Globals.level1 = db.getLogo(50);
			Globals.level2 = db.getLogo(100);
			Globals.level3 = db.getLogo(150);
			Globals.level4= db.getLogo(200);
			Globals.level5 = db.getLogo(250);
			Globals.level6 = db.getLogo(300);
			Globals.level7 = db.getLogo(350);
			Globals.level8 = db.getLogo(400);
			Globals.level9 = db.getLogo(450);
			Globals.level10 = db.getLogo(500);
		
			
			//STORE LEVELS 11 TO 20
			Globals.level11 = db.getLogo(550);
			Globals.level12 = db.getLogo(600);
			Globals.level13 = db.getLogo(650);
			Globals.level14= db.getLogo(700);
			Globals.level15 = db.getLogo(750);
			Globals.level16 = db.getLogo(800);
			Globals.level17 = db.getLogo(850);
			Globals.level18 = db.getLogo(900);
			Globals.level19 = db.getLogo(950);
			Globals.level20 = db.getLogo(1050);
		
			
			//STORE THE HINT POINTS AND THE SCORE
			Globals.hintlogo = db.getLogo(1000);        //Store the hint logo points
			Globals.score= dbh.getLogo(9999);          //Store the score
		}
		
		
	}

	
	/////*******************ΤΑ JSON PARSING ΓΙΝΟΝΤΑΙ ΕΔΩ*****************/////						
	public String getjson(String action){
		String rv="";
		try {
			rv=oldlevel.jsonObj.get(action).toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rv;
	}
	
	
	  /**
	   * Picks the smaller of the rounded ratios, so neither side drops much below the request.
	   * Example: 1000x800 with 200x200 requested gives heightRatio 5 and widthRatio 4. It returns
	   * 4, which decodes to about 250x200. An image already within the request returns 1.
	   */
	  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	        final int height = options.outHeight;
	        final int width = options.outWidth;
	        int inSampleSize = 1;

	        if (height > reqHeight || width > reqWidth) {

	            
	            final int heightRatio = Math.round((float) height / (float) reqHeight);
	            final int widthRatio = Math.round((float) width / (float) reqWidth);

	          
	            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
	        }
	        return inSampleSize;
	    }

	 /**
	  * This is a two-pass decode. The first pass reads only the bounds, so no pixel memory is
	  * allocated. The second pass decodes at the computed sample size.
	  */
	 public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
	            int reqWidth, int reqHeight) {
	       
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeResource(res, resId, options);

	   
	        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	      
	        // This must be reset before the second decode, or decodeResource returns only bounds
	        // and no bitmap.
	        options.inJustDecodeBounds = false;
	        return BitmapFactory.decodeResource(res, resId, options);
	    }

	//////////////////TO XRHSIMOPOIOUME APO TO HINT
	public String hinttrade(String action){
		String rv=getjson("hint"+id);
		// A logo with no hint shows the message passed in.
		if(rv.equals("")) rv=action;

		return rv;
	}
	/*********************************			     M E T H O D O I    	   		**********************************/
	
	//Alert dialog that show the problem notEnough 
     public void notEnough(){


             AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 			
 			// set title
 			alertDialogBuilder.setTitle("Ουπς!");
 			
 			// set dialog message
 			alertDialogBuilder
 			  .setMessage("Από ότι φαίνετε δεν έχεις αρκετούς πόντους για αυτή την ενέργεια!Θες περισσότερους; ")				
 				.setCancelable(false)
 				.setPositiveButton("Ναι",new DialogInterface.OnClickListener() 
 					{
 				@Override
 				public void onClick(DialogInterface dialog,int id) {
 					///*******************************ALERT FOR EXTRA HINTS ***********************////
 					          
 					            	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 							
 									   // set title
 									   alertDialogBuilder.setTitle("Extra hints!");
 									
 										 // set dialog message
 										alertDialogBuilder
 											.setMessage(
 													" Κάθε φορά που ξεκλειδώνεις ένα επίπεδο προστείθεντε 8 hints στα συνολικά σου ! ")				
 											.setCancelable(false)
 											.setPositiveButton("Οκ",new DialogInterface.OnClickListener() 
 											   {
                
                 
 												@Override
 												public void onClick(DialogInterface dialog,int id) {

 												}
 											});
 											
 											// create alert dialog
 										AlertDialog alertDialog = alertDialogBuilder.create();
 										
 										alertDialog.show();
 									
 					
 					///*******************************END OF ALERT ********************************////		
 				
 				}
 			  })
 				.setNegativeButton("Άκυρο",new DialogInterface.OnClickListener() 
 				{
 					public void onClick(DialogInterface dialog,int id) 
 					{
 						dialog.cancel();
 					}
 				});
 			
 				// create alert dialog
 				AlertDialog alertDialog = alertDialogBuilder.create();
 				// show it
 				alertDialog.show();
     }



	/////////////////////////////////////METHOD TO CHECKSPELLING///////////////////////////////////////////////////
	public boolean spelling(String answer, String correct1,String correct2){

		// Counts positions where the letters match case-insensitively: once aligned at the start,
		// once aligned at the end, over the shorter length. Example: "kola" against "cola" gives 3
		// matches from the start and 3 from the end. That is (3+3)/4 = 1.5, which passes. The limits
		// are divisors, so an empty string never makes a near miss.
		int x1= 0; //matches from the end with the first correct answer
		int x2=0; //matches from the end with the second correct answer

		int y2=0; //matches from the start with the second correct answer
		int y1=0; //matches from the start with the first correct answer


		// Bounding both loops by the shorter length keeps every charAt inside both strings.
		int limit1; /* the minimum of answer and correct length, since the spelling is also
					   compared reversed they must be compared the safe way*/
		if(answer.length() <=correct1.length()){
			limit1=answer.length();
		}else{
			limit1=correct1.length();
		}
		/*************************************************************************************************************/


		//REVERSE THE STRINGS SO THE ENDINGS ARE COMPARED TOO
		String revanswer = new StringBuffer(answer).reverse().toString();
		/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		String revcor1 = new StringBuffer(correct1).reverse().toString();


		/*************************************************************************************************************/
		int limit2; //minimum of answer length and second correct


		if(answer.length() <=correct2.length()){
			limit2=answer.length();
		}else{
			limit2=correct2.length();
		}
		/*************************************************************************************************************/


		//REVERSE THE STRINGS SO THE ENDINGS ARE COMPARED TOO
		/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		String revcor2 = new StringBuffer(correct2).reverse().toString();



		///////////////////////////////////////////////////////////////////////////////////////////////////////
		///******************************************************************************************///


		for(int i=0;i<limit1;i++){                  
			int l1=Character.toLowerCase(revanswer.charAt(i));
			int c11=Character.toLowerCase(revcor1.charAt(i));
			if(l1 ==c11){
				x1++;
			}

		}

		for(int j=0;j<limit1;j++){
			int l3 =Character.toLowerCase(answer.charAt(j));
			int c3 =Character.toLowerCase(correct1.charAt(j));
			if(l3 ==c3){
				y1++;
			}

		}
		//(x1 + y1)/limit1: matching letters from the end and from the start
		if( (  (x1+y1)/(float)(limit1)  ) >= 0.6  ){

			return true;
		}

			// The second correct answer is only tried when the first one did not pass.
			for(int i=0;i<limit2;i++){                  
				int l1=Character.toLowerCase(revanswer.charAt(i));
				int c11=Character.toLowerCase(revcor2.charAt(i));
				if(l1 ==c11){
					x2++;
				}

			}

			for(int j=0;j<limit2;j++){
				int l3 =Character.toLowerCase(answer.charAt(j));
				int c3 =Character.toLowerCase(correct2.charAt(j));
				if(l3 ==c3){
					y2++;
				}

			}
			//(x2 + y2)/limit2: matching letters from the end and from the start

			if( (  (x2+y2)/(float)(limit2)  ) >= 0.6  ){

				return true;

			}else  {
		
				
				return false;

			}	

	}

	/**
	 * Rules: an answer of nothing or only spaces shows a toast and fails. Spaces are removed from
	 * all three strings, and final ς becomes σ in all three. Only the answer has its lowercase
	 * accented vowels and apostrophes stripped, so stored correct answers must be unaccented to
	 * match. The comparison ignores case. Example: "Ά λ'φ ας" becomes "αλφασ".
	 */
	public boolean check(String answer, String correct1,String correct2){
		
		//first of all check if it's empty
		if (answer.replace(" ", "").equals("")){
			
			Toast.makeText(getApplicationContext(), "Παρακαλώ πληκτρολογίστε κάτι", Toast.LENGTH_SHORT).show();
			return false;
		}else {
		
		
		//first of all remove any space from answer or correct
		answer = answer.replace(" ", "");
		correct1 = correct1.replace(" ", "");
		correct2= correct2.replace(" ", "");
		
		//also replace all 'ς' with 'σ'
		correct1 = correct1.replace("ς", "σ");
		correct2= correct2.replace("ς", "σ");
		
		String valid = answer.replace("ς", "σ")
				//replace all accented vowels with unaccented ones
				.replace("ί", "ι")
				.replace("ό", "ο")
				.replace("ώ","ω")
				.replace("ή", "η")
				.replace("ύ", "υ")
				.replace("έ", "ε")
				.replace("ά", "α")
				.replace("'", "");
        // A near miss from spelling() only shows a toast; the result is still false.
        if (valid.equalsIgnoreCase(correct1) || valid.equalsIgnoreCase(correct2)){
        	
        	return true;
        }else{
        	//a close answer only shows a message, it is still wrong
        	if (spelling(valid, correct1, correct2)) Toast.makeText(getApplicationContext(), "Λάθος!Αλλα είσαι κοντά", Toast.LENGTH_SHORT).show();
        	return false;
        }			
		}
		
	}



	/*********************************			O N C R E A T E    	   		**********************************/
	/********************************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Defaults to 0 when the extra is missing.
		id = this.getIntent().getIntExtra("lego", 0);

		// Rotation from the sensor is ignored, so onCreate is not rerun by turning the device.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);		

/*******************************************************************************************/
		/*******************      SQLite  SUPPLIES ********************/
/*******************************************************************************************/
		flagshared= this.getSharedPreferences("FLAG", MODE_PRIVATE);
		lego = db.getLogo(id);  //GET THE LOGO THAT IS ACTIVE


		setContentView(R.layout.oldschool);  //THE ACTIVITY's VIEW

		System.out.println(lego._answer);
		System.out.println(lego._difficulty);
		System.out.println(lego._id);
		System.out.println(id);

		/*******************************************************************************************/

		///////////////////////////////CHECK FOR THE SOLVED LOGO/////////////////////////////////////
		/*******************************************************************************************/
		System.out.println(id);

		success = (ImageView) findViewById(R.id.success);
		// _solved is stored as the string "true" or "false", not as a boolean.
		if (lego._solved.equals("true")){
			
			//SHOW THE SOLVED VIEW
			def =(LinearLayout)findViewById(R.id.visible);
			after=(LinearLayout)findViewById(R.id.invisible);
			avatzo=(LinearLayout)findViewById(R.id.avatzo);
			shake = (LinearLayout) findViewById(R.id.shakeit);
			
			def.setVisibility(View.GONE);
			avatzo.setVisibility(View.GONE); //hide the avatzo
			shake.setVisibility(View.GONE);
			after.setVisibility(View.VISIBLE);
			 
			// The success image name is "e", then the id, then "0". For example, id 12 gives
			// "e120". getIdentifier returns 0 when no such drawable exists.
			int iconres = getResources().getIdentifier("e"+String.valueOf(id)+"0","drawable",
		             getPackageName());
			 
			success.setImageBitmap(decodeSampledBitmapFromResource(getResources(),iconres, 250,250));  //Set the success image
			
			after.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();//That will return you to the previous activity!
					
				}
			});
			
			
		} else {
		// The task disables the buttons in onPreExecute and re-enables them in onPostExecute. It
		// also binds imm, answer and the layouts that the click handlers below use.
		new LongOperation().execute();   //THIS IS THE ASYNC TASK THAT BINDS THE VIEWS

		}
		//SET THE IMAGE


		iv = (ImageView) findViewById(R.id.iv);

		//STORE THE LOGO TO BE DIPLAYED
		int iconres = getResources().getIdentifier( getjson("icon"+id) , "drawable",
				getPackageName());   			//GET THE IMAGE	
		/*******************************************************************************************/


		//ASSIGN THE UI SUPPLIES TO THEIR XML COUPLES
		
		submitButton =(Button)findViewById(R.id.button1);


		//SET THE IMAGE TO BE VIEWED

		iv.setImageBitmap(decodeSampledBitmapFromResource(getResources(),iconres, 200,200));
		
				
		///*******************************CHECK BUTTON*******************************************///
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // SAVE THE ANSWER
				String u = answer.getText().toString();	

				//COMPARE THAT METHOD
				boolean right = check(u,getjson("answerf"+id),getjson("answers"+id));	

				//RIGHT ANSWER
				if (right) {	

					// This is a toggle, not a hide. It closes the keyboard that the task forced
					// open for an unsolved logo.
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0); //TOGGLE KEYBOARD
					//SET LOGO DONE! IN DATABASE
					lego.setSolved("true");  
					
					//SET VISUAL DONE!	

					def.setVisibility(View.GONE);
					avatzo.setVisibility(View.GONE);
					shake.setVisibility(View.GONE);
					after.setVisibility(View.VISIBLE);
					
                   int iconres2 = getResources().getIdentifier( "e"+String.valueOf(id)+"0" , "drawable",
                   getPackageName());   //The result image
			       success.setImageBitmap(decodeSampledBitmapFromResource(getResources(),iconres2, 250,250));
			     
			       // Persists the solved flag before the level totals are updated below.
			       db.updateLogo(lego);
			       
			       after.setOnClickListener(new View.OnClickListener() {
					
					
					@Override
					public void onClick(View v) {
						finish();//That will return you to the previous activity!

						
					}
				    });
			        
     				/*******************************FROM NOW ON TRANSACTIONS*************************************/
     				
 					foundInLevel=Globals.level15._difficulty +1;
     					// The level row keeps its solved count in _difficulty and its points in
     					// _icon. Each correct answer adds one to the count, plus the logo's
     					// "difficulty" JSON value to the points. Integer.valueOf throws if that
     					// value is "" or not a number.
     					Globals.level15.setLevelSolved(foundInLevel); 
							Globals.level15.setLevelPoints(Globals.level15._icon + Integer.valueOf(getjson("difficulty"+id)));
							db.updateLogo(Globals.level15);
			        
			
				}else{

					//SHAKE AND VIBRATION EFFECT WHEN YOU GOT A WRONG ANSWER
					Animation shake = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake);
					// Only the answer area shakes; the rest of the layout stays still.
					findViewById(R.id.shakeit).startAnimation(shake);
					if (flagshared.getBoolean("VIBRATION", true))
						((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(250);
								
				}
			}

		});
				
		/*****************************END OF CLICK COMMANDS FOR CHECK ANSWER BUTTON***************////////
		

		///******************************ON CLICK LISTENER FOR HINT BUTON*****************************/////
		hint = (Button)findViewById(R.id.hint);
		hint.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				hintview= (TextView) findViewById(R.id.textView1);
				hintview.setText(hinttrade("Δεν υπάρρχουν Hints για αυτό το επίπεδο"));
			}
		});


		///******************************ON CLICK LISTENER FOR TRADE BUTON*****************************/////
		trade = (Button)findViewById(R.id.trade);
		// A trade costs 4 hint points and is offered only when more than 4 are held. Otherwise
		// notEnough() is shown.
		trade.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				/*****************    NOT ENOUGH HINT POINTS  *****************/
				if(Globals.hintlogo._difficulty <=4){

					notEnough();


				}

				else {
					//ALERT DIALOG FOR REQ
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					// set title
					alertDialogBuilder.setTitle("Ανταλλαγή");
					// set dialog message
					alertDialogBuilder
					.setMessage("Θα ανταλλάξετε 4 hint points για την σωστη απάντηση αυτού του λογότυπου!ΟΚ;")				
					
					.setCancelable(false)
					.setPositiveButton("Ναι",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int id) 
						{
							// oldschool.this.id is needed because the onClick parameter id hides
							// the field.
							answer.setText(getjson("answerf"+oldschool.this.id));
							// Deducts 4 points and stores them right away. The answer is only
							// filled in; the user still has to press the check button.
							Globals.hintlogo.setLevelSolved(Globals.hintlogo._difficulty -4  ); 
							///*************TOTAL POINTS FOR HINT*****************/////
							db.updateLogo(Globals.hintlogo);	
						}
					})
					.setNegativeButton("Άκυρο",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog,int id) 
						{
							dialog.cancel();
						}
					});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show it
					alertDialog.show();
				}
				///*******************************END OF TRADE BUTTON SEQUENCE*****************************//////	

			}
		});	
		
		// toggles the keyboard when the user touches this area
		shake=	(LinearLayout)findViewById(R.id.shakeit);
		shake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//TOGGLE KEYBOARD

			}
		});
	}


	
	
	//MENU OPTIONS



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 1 to 4 match the cases in onOptionsItemSelected. The third argument sets the
		// display order: Credits, Vibration, Sound, Extra Hints. The toggles start from the stored
		// flags.
		boolean sound = flagshared.getBoolean("SOUND", true);
		menu.add(1, 1, 2, sound ? "Sound On" : "Sound Off")
		.setIcon(sound ? R.drawable.soundon : R.drawable.soundoff);
		menu.add(1, 2, 0, "Credits")	
		.setIcon(R.drawable.credits);
		menu.add(1, 3, 1, flagshared.getBoolean("VIBRATION", true) ? "Vibration On" : "Vibration Off")
		.setIcon(R.drawable.vibration);
		menu.add(1,4,3,"Extra Hints")
		.setIcon(R.drawable.tick);

		return true;
	}

	


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {



		switch (item.getItemId()) {
		case 1:  // Sound/////////////////////////////////////////////

			// The item's current title, not the stored flag, decides which way the toggle goes.
			// The title is then flipped to match the new state.
			if(item.getTitle().equals("Sound On")){

				//PUT FLAG FOR SHARED CALLED SOUND ON FALSE
				flagshared.edit().putBoolean("SOUND", false).commit();
				Toast.makeText(getApplicationContext(), "Sound is Off", Toast.LENGTH_SHORT).show();
				item.setTitle("Sound Off")
				.setIcon(R.drawable.soundoff);


			}else{
				//PUT FLAG FOR SHARED CALLED SOUND ON TRUE
				flagshared.edit().putBoolean("SOUND", true).commit();
				Toast.makeText(getApplicationContext(), "Sound is On", Toast.LENGTH_SHORT).show();
				item.setTitle("Sound On")
				.setIcon(R.drawable.soundon);

			}


			return true;






		case 2:  //show about developer//////////////////////////
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			// set title
			alertDialogBuilder.setTitle("Greek Logo Quiz");
			// set dialog message
			alertDialogBuilder
			.setMessage(Html.fromHtml("To" +" "+ "Greek" +" "+ "Logo" +" "+ "Quiz" + " " + "είναι"+ " "+"ένα"+ " "+"παιχνίδι"+" "+ "γνώσης"+
					" "+ "λογοτύπων"+" " +  "με" +" "+ "Ελληνικά"+" "+ "αλλά"+" "+ "και"+ " "+"ξένα"+ " "+ "λογότυπα"+" "+ "εταιριών" + "," +
					"υπηρεσιών" + "," + "προϊόντων κ.α." + " " + "Έχετε στην διάθεσή σας βοήθειες (Hints) και την 'Ανταλλαγή (Trade) σε περίπτωση που δυσκολεύεστε" + "" + "Για οποιαδήποτε παρατήρηση,παράπονο,πρόταση μπορείτε να " +
			"επικοινωνήσετε μαζί μου στο email contact@mail.example . " +

			"\n"+"\n" +" " + "Θα ήθελα να ευχαριστήσω ιδιαίτερα τους συμφοιτητές μου"+" "+"<a href=\"https://play.google.com/store/apps/developer?id=Example+Developer\"> Νίκο Αλεξίου </a>"+" "+"και Γιάννη Μαρκάκη για την πολύτιμη βοήθεια τους στην δημιουργία της εφαρμογής!"+
			"\n"+"\n"+"O προγραμματιστής,"+ "Δημήτρης Οικονόμου"

			))
			.setCancelable(false)
			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {


				}
			});

			// create alert dialog

			alertDialogBuilder.setIcon(R.drawable.ic_launcher);
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
			//Make the link clickable. Needs to be called after show(), in order to get the TextView
			((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());





			return true;



		case 3:   // Vibration on////////////////////////////////
			// Works like the sound toggle: the title decides the direction, and the flag is saved
			// with commit().
			if(item.getTitle().equals("Vibration On")){
				flagshared.edit().putBoolean("VIBRATION", false).commit();
				Toast.makeText(getApplicationContext(), "Vibration is Off", Toast.LENGTH_SHORT).show();
				item.setTitle("Vibration Off");
				

			}else{
				flagshared.edit().putBoolean("VIBRATION", true).commit();
				Toast.makeText(getApplicationContext(), "Vibration is On", Toast.LENGTH_SHORT).show();
				item.setTitle("Vibration On");
				

			}

			return true;


		case 4:	 //ALERT DIALOG FOR DISOLAY MESSAGE ON WHY YOU HAVE THIS AMONT OF HINTS
			AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder2.setTitle("Extra πόντοι!");
			// set dialog message
			alertDialogBuilder2
					.setMessage(
							" Κάθε φορά που ξεκλειδώνεις ένα επίπεδο προστείθεντε 8 hints στα συνολικά σου ! ")				
					.setCancelable(false)
					.setPositiveButton("Οκ",new DialogInterface.OnClickListener() 
					   {
  
   
						@Override
						public void onClick(DialogInterface dialog,int id) {

						}
					});
					
					// create alert dialog
				   AlertDialog alertDialog2 = alertDialogBuilder2.create();
					
					alertDialog2.show();
			
			

			// Unlike the other cases, this falls through to return false after showing its dialog.
			break;

		default:
			break;
		}

		return false;
	}



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		this.finish();

	}

	// ASYNC TASK THAT BINDS THE VIEWS AND DISABLES THE BUTTONS WHILE LOADING

	private class LongOperation extends AsyncTask<Void, Void, Void> {

		DatabaseHandler db = new DatabaseHandler(getApplicationContext());


		@Override
		protected Void doInBackground(Void... params) {

			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			//LAYOUTS
			def =(LinearLayout)findViewById(R.id.visible);
			after=(LinearLayout)findViewById(R.id.invisible);
			avatzo=(LinearLayout)findViewById(R.id.avatzo);
			shake = (LinearLayout) findViewById(R.id.shakeit);

           
			// The keyboard is forced open only for an unsolved logo. A solved one shows the result
			// view with no input.
			if(lego._solved.equals("false")){
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			}
			
			
			answer = (EditText) findViewById(R.id.editText1);
			result = (TextView) findViewById(R.id.textView1);
			oncorrect=(TextView) findViewById(R.id.tcp);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Runs after doInBackground has bound the views, so taps cannot reach handlers before
			// answer and imm are set.
			shake.setClickable(true);
			submitButton.setClickable(true);
			trade.setClickable(true);
			hint.setClickable(true);

		}

		@Override
		protected void onPreExecute() {

			shake = (LinearLayout) findViewById(R.id.shakeit);
			trade = (Button)findViewById(R.id.trade);
			hint = (Button)findViewById(R.id.hint);
			submitButton =(Button)findViewById(R.id.button1);


			shake.setClickable(false);
			submitButton.setClickable(false);
			trade.setClickable(false);
			hint.setClickable(false);
			
		}

		@Override
		protected void onProgressUpdate(Void... values) {}
	}

}
