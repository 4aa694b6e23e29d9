// Stand-in for the ad SDK: it fetches nothing; a request only carries what callers set on it.
package com.google.ads;

/**
 * An ad request that is never sent anywhere.
 */
public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest() {
	}

	/**
	 * Accepted and ignored, as nothing is fetched.
	 */
	public void addTestDevice(String device) {
	}
}
