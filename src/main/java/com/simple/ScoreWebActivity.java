/*
 * Full-screen activity that shows the scores server's records page in a WebView and closes when
 * its back button is pressed. It sets the orientation from the DSL and drops the title bar before
 * setContentView, then loads the URL that ScoresOnlineManager gives.
 */
package com.simple;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ScoresOnlineManager;

/**
 * Shows the records page of this game from the scores server.
 */
public class ScoreWebActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.score_view);

		WebView webView = this.findViewById(R.id.webView1);
		// Links open inside this view instead of an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(ScoresOnlineManager.getInstance(this).getRecordsUrl());

		Button buttonBack = this.findViewById(R.id.buttonBack);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish() only closes this screen, so the screen that opened it shows again.
				finish();
			}
		});
	}
}
