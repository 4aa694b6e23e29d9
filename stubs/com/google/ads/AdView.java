// Stand-in for the ad SDK: it fetches nothing and only shows a grey band where the ad would be.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain grey band with the word "Publicidad" centred. No ad is ever loaded.
 */
public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		init();
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setBackgroundColor(Color.GRAY);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("Publicidad");
	}

	/**
	 * Fetches nothing; the band stays as it is.
	 */
	public void loadAd(AdRequest request) {
	}
}
