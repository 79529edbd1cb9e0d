/*
 * Splash screen that prepares the game's two stores before opening the menu. onCreate picks one of
 * two worker threads by whether the database file logoManager exists. On a fresh install, check
 * fills both stores from scratch. Otherwise, logotimer runs any one-time upgrade that two
 * SharedPreferences flags still ask for, waits briefly and adjusts the score record. Both threads
 * write per-id integers through dbh inside openDB/closeDB pairs and queue level and logo records
 * in the shared logosList for db.addLogos. They then copy the level, hint, extra and score records
 * into Globals and start the NEWMENU activity, with progress sent to the UI through runOnUiThread.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends Activity {
	/**
	 * Both handlers are built when the activity object is constructed, before onCreate runs, with
	 * the activity as their context.
	 */
	DatabaseHandler db=new DatabaseHandler(this);
	DBhandler dbh=new DBhandler(this);
	Logo level1;
	Logo level2;
	Logo level3;
	Logo level4;
	Logo level5;
	Logo level6;
	Logo level7;
	Logo level8;
	Logo level9;
	Logo level10;
	Logo level11;
	Logo level12;
	Logo level13;
	Logo level14;
	/**
	 * Holds record 1000 during the second upgrade, whose _difficulty is raised by 25 and then
	 * counted into the score.
	 */
	Logo hintlogo;
	/**
	 * Holds the old record 550 during the first upgrade; its _difficulty feeds the new record 1000
	 * (plus 8) and the score (times 2) before the record is deleted.
	 */
	Logo lego;
	boolean database;
	boolean newlevels;
	/**
	 * Set to true only when one of the two upgrade blocks ran on this launch; the final loading
	 * step then adds the level difficulty sum to the score instead of applying the 150 floor.
	 */
	boolean update=false;
	private ArrayList<Logo> logosList;
	// Layout Views
	ProgressBar pb;
	TextView tv;
	/**
	 * Written by the worker thread and read by the posted runnables; each runnable reads the field
	 * when it runs, so the bar shows whatever value process has at that moment.
	 */
	int process;
	public static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		logosList=new ArrayList<Logo>();
		pb=(ProgressBar)findViewById(R.id.progressBar1);
		tv=(TextView)findViewById(R.id.textView1);
		
		// Both flags default to true, so an existing database with no flags stored runs the
		// upgrade blocks, while a fresh install sets both to false so later launches skip them.
		SharedPreferences shared=getSharedPreferences("DATABASE",MODE_PRIVATE);
		database=shared.getBoolean("firsttimeupdate",true);
		newlevels=shared.getBoolean("firsttimenewlevels", true);

		
		// Fresh-install path: builds every record with nothing solved, sets the score to 100,
		// clears both flags, then loads Globals and opens the menu at once, with no splash delay.
		Thread check= new Thread(){
			public void run(){
				
					
					// New Game!!!!
					{
						runOnUiThread(new Runnable(){
						@Override
							public void run()
						{
							pb.setVisibility(View.VISIBLE);
							tv.setVisibility(View.VISIBLE);
							tv.setText("Running for the first time...");
						}
						});
						System.out.println("Mphka sto prwto!!!");
						dbh.openDB();
						// g runs 0, 50, …, 1000, giving 21 blocks: g=0 writes ids 1..25 and g=1000
						// writes ids 1001..1025, all with value 0, while the progress value g/10
						// climbs from 0 to 100.
						for(int g=0;g<=1000;g=g+50)
						{
							
							process=g/10;
							runOnUiThread(new Runnable(){
							@Override
								public void run()
							{
								pb.setProgress(process);
							}
							});
							int l=g+1;
							// i runs from l to l+24 inclusive, so each block holds exactly 25 ids.
							for(int i=l;i<=l+24;i++)
							{
								System.out.println(i);
								dbh.addLogoToOpenDB(i, 0);
							}
							
						}
						// extras only writes its per-id values to dbh here; the records it queues
						// in logosList reach db at the later addLogos call.
						extras();
						// Record 9999 holds the score, starting at 100 on a fresh install; it is
						// written while the transaction is still open.
						dbh.addLogoToOpenDB(9999, 100);
						dbh.closeDB();
						// Level records sit at multiples of 50 from 50 to 950 plus 1050; 1000 is
						// skipped here because it is added separately below with its own third
						// argument.
						logosList.add(new Logo(50,"false",0,0));
						logosList.add(new Logo(100,"false",0,0));
						logosList.add(new Logo(150,"false",0,0));
						logosList.add(new Logo(200,"false",0,0));
						logosList.add(new Logo(250,"false",0,0));
						logosList.add(new Logo(300,"false",0,0));
						logosList.add(new Logo(350,"false",0,0));
						logosList.add(new Logo(400,"false",0,0));
						logosList.add(new Logo(450,"false",0,0));
						logosList.add(new Logo(500,"false",0,0));
						logosList.add(new Logo(550,"false",0,0));
						logosList.add(new Logo(600,"false",0,0));
						logosList.add(new Logo(650,"false",0,0));
						logosList.add(new Logo(700,"false",0,0));
						logosList.add(new Logo(750,"false",0,0));
						logosList.add(new Logo(800,"false",0,0));
						logosList.add(new Logo(850,"false",0,0));
											
						logosList.add(new Logo(900,"false",0,0));
						logosList.add(new Logo(950,"false",0,0));
						logosList.add(new Logo(1050,"false",0,0));
						// This list of 25 records (701..725) is repeated in the first upgrade
						// block, so any change to one list must be made to the other as well.
						logosList.add(new Logo(701,"false",R.drawable.e7010,"δελτα","delta",R.drawable.e701));
						logosList.add(new Logo(702,"false",R.drawable.e7020,"lays","lay's",R.drawable.e702));
						logosList.add(new Logo(703,"false",R.drawable.e7030,"xerox","quizmaker",R.drawable.e703));
						logosList.add(new Logo(704,"false",R.drawable.e7040,"starbucks","quizmaker",R.drawable.e704));
						logosList.add(new Logo(705,"false",R.drawable.e7050,"bp","quizmaker",R.drawable.e705));
						logosList.add(new Logo(706,"false",R.drawable.e7060,"βλαχας","γαλαβλαχας",R.drawable.e706));
						logosList.add(new Logo(707,"false",R.drawable.e7070,"7up","quizmaker",R.drawable.e707));
						logosList.add(new Logo(708,"false",R.drawable.e7080,"amita","αμιτα",R.drawable.e708));
						logosList.add(new Logo(709,"false",R.drawable.e7090,"νοκια","nokia",R.drawable.e709));
						logosList.add(new Logo(710,"false",R.drawable.e7100,"metro","mymarket",R.drawable.e710));
						logosList.add(new Logo(711,"false",R.drawable.e7110,"mcdonalds","mcdonald's",R.drawable.e711));
						logosList.add(new Logo(712,"false",R.drawable.e7120,"firefox","mozilla",R.drawable.e712));
						logosList.add(new Logo(713,"false",R.drawable.e7130,"lego","quizmaker",R.drawable.e713));
						logosList.add(new Logo(714,"false",R.drawable.e7140,"telestet","wind",R.drawable.e714));
						logosList.add(new Logo(715,"false",R.drawable.e7150,"κοτσοβολος","kotsovolos",R.drawable.e715));
						logosList.add(new Logo(716,"false",R.drawable.e7160,"shell","quizmaker",R.drawable.e716));
						logosList.add(new Logo(717,"false",R.drawable.e7170,"κατσελης","κατσελη",R.drawable.e717));
						logosList.add(new Logo(718,"false",R.drawable.e7180,"flocafe","quizmaker",R.drawable.e718));
						logosList.add(new Logo(719,"false",R.drawable.e7190,"fix","fixhellas",R.drawable.e719));
						logosList.add(new Logo(720,"false",R.drawable.e7200,"kfc","kentucky fried chicken",R.drawable.e720));
						logosList.add(new Logo(721,"false",R.drawable.e7210,"discovery channel","the discovery channel",R.drawable.e721));
						logosList.add(new Logo(722,"false",R.drawable.e7220,"ραδιο κορασιδης","ραδιο κορασιδη",R.drawable.e722));
						logosList.add(new Logo(723,"false",R.drawable.e7230,"apple","quizmaker",R.drawable.e723));
						logosList.add(new Logo(724,"false",R.drawable.e7240,"cosmote","quizmaker",R.drawable.e724));
						logosList.add(new Logo(725,"false",R.drawable.e7250,"εβγα","ebga",R.drawable.e725));
						logosList.add(new Logo(1000,"false",20,0));
						// Clearing both flags makes logotimer skip both upgrade blocks on every
						// later launch.
						shared.edit().putBoolean("firsttimeupdate",false).commit();
						shared.edit().putBoolean("firsttimenewlevels",false).commit();
						db.addLogos(logosList);
						db.close();
						runOnUiThread(new Runnable(){
							@Override
								public void run()
							{
								pb.setProgress(100);
							}
							});
					}
					// Loads the records the menu reads from Globals; the score comes from dbh, not
					// from db.
					Globals.level1=db.getLogo(50);
					Globals.level2=db.getLogo(100);
					Globals.level3=db.getLogo(150);
					Globals.level4=db.getLogo(200);
					Globals.level5=db.getLogo(250);
					Globals.level6=db.getLogo(300);
					Globals.level7=db.getLogo(350);
					Globals.level8=db.getLogo(400);
					Globals.level9=db.getLogo(450);
					Globals.level10=db.getLogo(500);
					Globals.level11=db.getLogo(550);
					Globals.level12=db.getLogo(600);
					Globals.level13=db.getLogo(650);
					Globals.level14=db.getLogo(700);
					Globals.level15=db.getLogo(750);
					Globals.level16=db.getLogo(800);
					Globals.level17=db.getLogo(850);
					Globals.level18=db.getLogo(900);
					Globals.level19=db.getLogo(950);
					Globals.level20=db.getLogo(1050);
					Globals.hintlogo=db.getLogo(1000);	
					Globals.extra1=db.getLogo(1550);
					Globals.extra2=db.getLogo(1600);
					Globals.extra3=db.getLogo(1650);
					Globals.extra4=db.getLogo(1700);
					Globals.extra5=db.getLogo(1750);
					Globals.extra6=db.getLogo(1800);
					Globals.score = dbh.getLogo(9999);
					Intent intent=new Intent("android.intent.action.NEWMENU");
					// finish() removes the splash from the back stack, so pressing back from the
					// menu does not return here.
					startActivity(intent);
					finish();
				
			}
			};
			
			// Path for an existing database: runs any pending upgrade block, then waits briefly
			// and loads Globals before opening the menu.
			Thread logotimer=new Thread(){
				public void run(){
					int sum=0;
					
					// First upgrade, run once: it rebuilds the records for levels 550 and above,
					// copies solved state into dbh and sets a new score.
					if(database) // Elegxos gia to an exei ginei update gia thn prwth fora. An oxi den mpainoyme...
					{
						runOnUiThread(new Runnable(){
							@Override
								public void run()
							{
								pb.setVisibility(View.VISIBLE);
							}
							});
						update=true;
						System.out.println("Mphka sto DAtabase!!!");
						lego=db.getLogo(550);
						logosList.add(new Logo(1000,"false",lego._difficulty+8,0));
						
						level1=db.getLogo(50);
						level2=db.getLogo(100);
						level3=db.getLogo(150);
						level4=db.getLogo(200);
						level5=db.getLogo(250);
						level6=db.getLogo(300);
						level7=db.getLogo(350);
						level8=db.getLogo(400);
						level9=db.getLogo(450);
						level10=db.getLogo(500);
						// Levels 11 and 12 are created already set to "true" once the _icon sum of
						// levels 1..10 reaches a threshold: for example, a sum of 430 makes 550
						// "true" and 600 "false".
						sum=level1._icon+level2._icon+level3._icon+level4._icon+
								level5._icon+level6._icon+level7._icon+level8._icon+
								level9._icon+level10._icon;
						if(sum>=420)
							{
								logosList.add(new Logo(550,"true",0,0));
							}
						else
							{
								logosList.add(new Logo(550,"false",0,0));
							}
						if(sum>=440)
							{
								logosList.add(new Logo(600,"true",0,0));
							}
						else
							{
							logosList.add(new Logo(600,"false",0,0));
							}
						logosList.add(new Logo(700,"false",0,0));
						logosList.add(new Logo(650,"false",0,0));
						logosList.add(new Logo(750,"false",0,0));
						logosList.add(new Logo(800,"false",0,0));
						logosList.add(new Logo(850,"false",0,0));
						logosList.add(new Logo(900,"false",0,0));
						logosList.add(new Logo(950,"false",0,0));
						logosList.add(new Logo(1050,"false",0,0));
						dbh.openDB();
						// j runs 0..450, giving 10 blocks (ids 1..25 up to 451..475) with progress
						// 0..45. Each solved value of "true" or "false", matched
						// case-insensitively, becomes 1 or 0 in dbh; any other string writes
						// nothing for that id.
						for(int j=0;j<500;j=j+50)
						{
							process=j/10;
							runOnUiThread(new Runnable(){
								@Override
									public void run()
								{
									pb.setProgress(process);
								}
								});
							int l=j+1;
						for(int i=l;i<=l+24;i++)
						{
							// Every id in these blocks must exist in db with a non-null solved
							// string, since the result is dereferenced directly.
							String test = db.getLogo(i).getSolved();
							if(test.equalsIgnoreCase("true"))
								{
								dbh.addLogoToOpenDB(i, 1);
								}
							if(test.equalsIgnoreCase("false"))
								{
								dbh.addLogoToOpenDB(i, 0);
								}
							System.out.println(i);
						}
						
						}
						dbh.closeDB();
						dbh.openDB();
						// p runs 500..1000, giving 11 blocks (ids 501..525 up to 1001..1025), all
						// reset to 0, with progress continuing from 50 to 100.
						for(int p=500;p<=1000;p=p+50)
						{
							process=p/10;
							runOnUiThread(new Runnable(){
								@Override
									public void run()
								{
									pb.setProgress(process);
								}
								});
							for(int i=p+1;i<=p+25;i++)
							{
								System.out.println(i);
								dbh.addLogoToOpenDB(i, 0);
							}
							
						}
						// For example, an _icon sum of 430 and an old record 550 with _difficulty
						// 5 gives a score of 440.
						dbh.addLogoToOpenDB(9999, sum+lego._difficulty*2);
						extras();
						dbh.closeDB();
						// The old record 550 is deleted here so that only the new 550 queued above
						// is present once addLogos writes the list.
						db.deleteLogo(lego);
						logosList.add(new Logo(701,"false",R.drawable.e7010,"δελτα","delta",R.drawable.e701));
						logosList.add(new Logo(702,"false",R.drawable.e7020,"lays","lay's",R.drawable.e702));
						logosList.add(new Logo(703,"false",R.drawable.e7030,"xerox","quizmaker",R.drawable.e703));
						logosList.add(new Logo(704,"false",R.drawable.e7040,"starbucks","quizmaker",R.drawable.e704));
						logosList.add(new Logo(705,"false",R.drawable.e7050,"bp","quizmaker",R.drawable.e705));
						logosList.add(new Logo(706,"false",R.drawable.e7060,"βλαχας","γαλαβλαχας",R.drawable.e706));
						logosList.add(new Logo(707,"false",R.drawable.e7070,"7up","quizmaker",R.drawable.e707));
						logosList.add(new Logo(708,"false",R.drawable.e7080,"amita","αμιτα",R.drawable.e708));
						logosList.add(new Logo(709,"false",R.drawable.e7090,"νοκια","nokia",R.drawable.e709));
						logosList.add(new Logo(710,"false",R.drawable.e7100,"metro","mymarket",R.drawable.e710));
						logosList.add(new Logo(711,"false",R.drawable.e7110,"mcdonalds","mcdonald's",R.drawable.e711));
						logosList.add(new Logo(712,"false",R.drawable.e7120,"firefox","mozilla",R.drawable.e712));
						logosList.add(new Logo(713,"false",R.drawable.e7130,"lego","quizmaker",R.drawable.e713));
						logosList.add(new Logo(714,"false",R.drawable.e7140,"telestet","wind",R.drawable.e714));
						logosList.add(new Logo(715,"false",R.drawable.e7150,"κοτσοβολος","kotsovolos",R.drawable.e715));
						logosList.add(new Logo(716,"false",R.drawable.e7160,"shell","quizmaker",R.drawable.e716));
						logosList.add(new Logo(717,"false",R.drawable.e7170,"κατσελης","κατσελη",R.drawable.e717));
						logosList.add(new Logo(718,"false",R.drawable.e7180,"flocafe","quizmaker",R.drawable.e718));
						logosList.add(new Logo(719,"false",R.drawable.e7190,"fix","fixhellas",R.drawable.e719));
						logosList.add(new Logo(720,"false",R.drawable.e7200,"kfc","kentucky fried chicken",R.drawable.e720));
						logosList.add(new Logo(721,"false",R.drawable.e7210,"discovery channel","the discovery channel",R.drawable.e721));
						logosList.add(new Logo(722,"false",R.drawable.e7220,"ραδιο κορασιδης","ραδιο κορασιδη",R.drawable.e722));
						logosList.add(new Logo(723,"false",R.drawable.e7230,"apple","quizmaker",R.drawable.e723));
						logosList.add(new Logo(724,"false",R.drawable.e7240,"cosmote","quizmaker",R.drawable.e724));
						logosList.add(new Logo(725,"false",R.drawable.e7250,"εβγα","ebga",R.drawable.e725));
						runOnUiThread(new Runnable(){
							@Override
								public void run()
							{
							Toast.makeText(getApplicationContext(),"Προστέθηκαν καινούργια επίπεδα!Καλή διασκέδαση!",Toast.LENGTH_SHORT).show();
							}
							});
						// Both flags are committed false here, so the re-read below returns false
						// and the second upgrade block does not also run on this launch.
						shared.edit().putBoolean("firsttimeupdate",false).commit();
						shared.edit().putBoolean("firsttimenewlevels",false).commit();
						db.addLogos(logosList);
					}
					// Re-read rather than using the value from onCreate, because the first upgrade
					// may have just cleared the flag.
					newlevels=shared.getBoolean("firsttimenewlevels", true);
					// Second upgrade, run once: it adds the later level records, raises the hint
					// record and recomputes the score from the _icon values of levels 1..14.
					if(newlevels)
					{
						runOnUiThread(new Runnable(){
							@Override
								public void run()
							{
								pb.setVisibility(View.VISIBLE);
							}
							});
						update=true;
						System.out.println("Mphka sto new levels!!!");
						sum=0;
						
						level1=db.getLogo(50);
						level2=db.getLogo(100);
						level3=db.getLogo(150);
						level4=db.getLogo(200);
						level5=db.getLogo(250);
						level6=db.getLogo(300);
						level7=db.getLogo(350);
						level8=db.getLogo(400);
						level9=db.getLogo(450);
						level10=db.getLogo(500);
						level11=db.getLogo(550);
						level12=db.getLogo(600);
						level13=db.getLogo(650);
						level14=db.getLogo(700);
						
						hintlogo=db.getLogo(1000);
						// Record 1000 is raised by 25 and saved at once, before the score formula
						// below doubles it: for example, 20 becomes 45 and adds 90.
						hintlogo._difficulty=hintlogo.getDifficulty()+25;
						db.updateLogo(hintlogo);
						
						sum=level1._icon+level2._icon+level3._icon+level4._icon+
								level5._icon+level6._icon+level7._icon+level8._icon+
								level9._icon+level10._icon+level11._icon+level12._icon+
								level13._icon+level14._icon;
						
						
						// Thresholds on the 14-level _icon sum: 600 or more creates level 800 as
						// "true", and 635 or more also creates 850 as "true".
						if(sum>=600)
							{
								logosList.add(new Logo(800,"true",0,0));
							}
						else
							{
								logosList.add(new Logo(800,"false",0,0));
							}
						if(sum>=635)
						{
							logosList.add(new Logo(850,"true",0,0));
						}
						else
						{
							logosList.add(new Logo(850,"false",0,0));
						}
						logosList.add(new Logo(900,"false",0,0));
						logosList.add(new Logo(950,"false",0,0));
						logosList.add(new Logo(1050,"false",0,0));
						dbh.openDB();
						// j runs 0..700, giving 15 blocks (ids 1..25 up to 701..725) with progress
						// 0..70, copying solved state into dbh in the same way as the first
						// upgrade.
						for(int j=0;j<701;j=j+50)
						{
							
							process=j/10;
							runOnUiThread(new Runnable(){
								@Override
									public void run()
								{
									pb.setProgress(process);
								}
								});
							int l=j+1;
						for(int i=l;i<=l+24;i++)
						{
							String test = db.getLogo(i).getSolved();
							if(test.equalsIgnoreCase("true"))
								{
								dbh.addLogoToOpenDB(i, 1);
								}
							if(test.equalsIgnoreCase("false"))
								{
								dbh.addLogoToOpenDB(i, 0);
								}
							System.out.println(i);
						}
						
						}
						dbh.addLogoToOpenDB(9999, sum+hintlogo._difficulty*2);
						dbh.closeDB();
						dbh.openDB();
						// p runs 750..1000, giving 6 blocks (ids 751..775 up to 1001..1025), all
						// reset to 0.
						for(int p=750;p<=1000;p=p+50)
						{
							process=p/10;
							runOnUiThread(new Runnable(){
								@Override
									public void run()
								{
									pb.setProgress(process);
								}
								});
							for(int i=p+1;i<=p+25;i++)
							{
								System.out.println(i);
								dbh.addLogoToOpenDB(i, 0);
							}
							
						}
						extras();
						dbh.closeDB();
						shared.edit().putBoolean("firsttimenewlevels",false).commit();
						db.addLogos(logosList);
					}			
					// timer grows by 100 for each 50 ms sleep, so it reaches 900 after nine
					// sleeps, about 450 ms, before loading starts.
					int timer=0;
					// Short splash delay, then load the levels and open the menu
					try{
						while(true)
						{
							try{
								if(timer>=900)
								{
									Globals.level1=db.getLogo(50);
									Globals.level2=db.getLogo(100);
									Globals.level3=db.getLogo(150);
									Globals.level4=db.getLogo(200);
									Globals.level5=db.getLogo(250);
									Globals.level6=db.getLogo(300);
									Globals.level7=db.getLogo(350);
									Globals.level8=db.getLogo(400);
									Globals.level9=db.getLogo(450);
									Globals.level10=db.getLogo(500);
									Globals.level11=db.getLogo(550);
									Globals.level12=db.getLogo(600);
									Globals.level13=db.getLogo(650);
									Globals.level14=db.getLogo(700);
									Globals.level15=db.getLogo(750);
									Globals.level16=db.getLogo(800);
									Globals.level17=db.getLogo(850);
									Globals.level18=db.getLogo(900);
									Globals.level19=db.getLogo(950);
									Globals.level20=db.getLogo(1050);
									Globals.hintlogo=db.getLogo(1000);
									Globals.extra1=db.getLogo(1550);
									Globals.extra2=db.getLogo(1600);
									Globals.extra3=db.getLogo(1650);
									Globals.extra4=db.getLogo(1700);
									Globals.extra5=db.getLogo(1750);
									Globals.extra6=db.getLogo(1800);
									
									// Sums _difficulty over all 20 level records; the sum is split
									// across two statements.
									sum=Globals.level1._difficulty+Globals.level2._difficulty+Globals.level3._difficulty+Globals.level4._difficulty+
											Globals.level5._difficulty+Globals.level6._difficulty+Globals.level7._difficulty+Globals.level8._difficulty+
											Globals.level9._difficulty+Globals.level10._difficulty+Globals.level11._difficulty;
									
									sum=sum+Globals.level12._difficulty+
											Globals.level13._difficulty+Globals.level14._difficulty+Globals.level15._difficulty+
											Globals.level16._difficulty+Globals.level17._difficulty+Globals.level18._difficulty+
											Globals.level19._difficulty+Globals.level20._difficulty;							
									// After an upgrade this launch, the difficulty sum is added to
									// the stored score. Otherwise a score below 100 is raised to
									// 150: for example, 80 becomes 150, while 120 stays.
									if(update)
									{
										dbh.updateLogo(9999, (dbh.getLogo(9999))+sum);
										Globals.score=dbh.getLogo(9999);
									}
									else
									{
										if(dbh.getLogo(9999)<100)
										{
										dbh.updateLogo(9999, 150);
										}
										Globals.score=dbh.getLogo(9999);
									}
									
									Intent intent=new Intent("android.intent.action.NEWMENU");
									startActivity(intent);
									// Returning leaves the loop, and the finally block then calls
									// finish(); an interrupted sleep also returns through that
									// same finally.
									return;
								}
								sleep(50);
								timer=timer+100;
							}catch(InterruptedException e){
								e.printStackTrace();
								return;
							}
						}
					}
					finally{
						finish();
					}
				}
			};
			// Whether the database file exists decides which thread runs; only one of the two is
			// ever started.
			File dbtest = getDatabasePath("logoManager");
			if(!dbtest.exists())
			{
				check.start();
			}
			else
			{
				logotimer.start();
			}
	
		
		
		
	}

	/**
	 * The six extra levels: records 1550 to 1800 go into logosList, and their logos, ids 1501..1525
	 * up to 1751..1775, start unsolved. Runs while dbh has a transaction open.
	 */
	void extras()
	{
		// g runs 1500..1750 in steps of 50, so six records and six blocks of 25 ids are produced
		// on each call.
		for(int g=1500;g<=1750;g=g+50)
		{
			logosList.add(new Logo(g+50,"false",0,0));
			for(int i=g+1;i<=g+25;i++)
			{
				dbh.addLogoToOpenDB(i, 0);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
