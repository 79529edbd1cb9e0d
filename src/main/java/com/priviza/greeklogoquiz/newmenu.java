/*
 * Shows the main menu and starts one of three screens, splash, splash2 or extra, depending on the
 * pressed button's id; a view with any other id starts nothing.
 */
package com.priviza.greeklogoquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu that MainActivity opens (android.intent.action.NEWMENU): one button per level
 * overview. The buttons call onClick through the layout's android:onClick attribute.
 */
public class newmenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menubutton1:
			startActivity(new Intent(this, splash.class));
			break;
		case R.id.menubutton2:
			startActivity(new Intent(this, splash2.class));
			break;
		case R.id.menubutton3:
			startActivity(new Intent(this, extra.class));
			break;
		}
	}
}
