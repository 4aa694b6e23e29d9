/*
 * Shows the register_user form. The left button checks and saves the typed name; the right button
 * closes the screen without saving. A valid name goes under "username" in the "Game" preferences,
 * where ScoresOnlineManager reads it. The score ScoresOnlineManager already holds is then sent on
 * its own thread.
 */
package com.simple;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ScoresOnlineManager;

/**
 * Asks for the player name once. Accepting stores it in the "Game" preferences and uploads the
 * current score; cancelling just closes the screen.
 */
public class RegisterUserActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.register_user);

		Button buttonLeft = this.findViewById(R.id.buttonLeft);
		buttonLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				registerUser();
			}
		});
		Button buttonRight = this.findViewById(R.id.buttonRight);
		buttonRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void registerUser(){
		EditText editText = this.findViewById(R.id.editTextUserName);
		// Trimming makes a name of only spaces count as empty, and keeps leading and trailing
		// spaces out of what is stored.
		String name = editText.getText().toString().trim();
		if(name.length() == 0)
		{
			Toast.makeText(this, "Escribe un nombre de jugador", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences settings = this.getSharedPreferences("Game", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("username", name);
		// commit writes the preferences before it returns; the upload below reads the name back
		// from these same preferences.
		editor.commit();
		// Only the name is read on this thread; the network post runs on a new thread. A failed
		// post is only logged, and the screen closes either way.
		ScoresOnlineManager.getInstance(this).uploadScore();
		this.finish();
	}
}
