/*
 * Launcher screen. The button handler stores the typed name in shared preferences under "Name" and
 * then starts ViewAttitude. The intent it sends carries no extras, so the name reaches the next
 * screen only through the stored preference.
 */
package com.veldara.attitude;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: the typed name is kept under "Name" and ViewAttitude draws it.
 */
public class MainActivity extends SherlockActivity {
	EditText name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		name = (EditText) findViewById(R.id.name);
	}

	public void Get_Attitude(View v) {
		SessionManager sessionManager = new SessionManager(getApplicationContext());
		sessionManager.SetValue("Name", name.getText().toString());
		Intent i = new Intent(MainActivity.this, ViewAttitude.class);
		startActivity(i);
	}
}
