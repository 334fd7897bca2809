/*
 * Pairs an app object with an ad platform; start only tells the app that its configuration is
 * ready.
 */
package app.ad.core;

import com.dalbera.ad.base.AdBaseApp;

import ad.base.AdPlatform;

public class AdHolder {

	public AdBaseApp app;
	public AdPlatform loader;

	public AdHolder(AdBaseApp app, AdPlatform channel) {
		this.app = app;
		this.loader = channel;
	}

	public void start() {
		app.onConfigReady();
	}

}
