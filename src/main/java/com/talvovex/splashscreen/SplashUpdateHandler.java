package com.talvovex.splashscreen;

import android.content.Intent;

import com.talvovex.line.LineGame;

import org.anddev.andengine.engine.handler.IUpdateHandler;

class SplashUpdateHandler implements IUpdateHandler {
	final Splash splash;
	
	SplashUpdateHandler(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Once progress reaches 100 or more, updates do nothing.
		if (splash.progress < 100) {
			if (splash.progress < 20) {
				// Keep restarting the timer while progress is below 20
				splash.startTime = System.currentTimeMillis();
			} else {
				// Launch the game two seconds after progress reached 20
				if (System.currentTimeMillis() - splash.startTime > 2000) {
					// 1000 fails the check above, so later updates never start the activity again.
					splash.progress = 1000;
					splash.startActivity(new Intent(splash, LineGame.class));
					splash.finish();	
				}
			}
		}
	}

	@Override
	public void reset() {
	}

}
