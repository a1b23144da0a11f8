/*
 * Shows the main1_gonju layout with no logic of its own; back only does the default back-press
 * handling.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity1_gonju extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_gonju);
	}
	
	public void back(View view) {
		super.onBackPressed();

	}
	 
}
