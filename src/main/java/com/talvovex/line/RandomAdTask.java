/*
 * When run, shows the interstitial with a 41% chance: nextInt(100) gives 0 to 99, and the 41
 * values from 0 to 40 pass.
 */
package com.talvovex.line;

import java.util.Random;

class RandomAdTask implements Runnable {

	final LineGame game;

	RandomAdTask(final LineGame game) {
		this.game = game;
	}

	@Override
	public void run() {
		Random rand = new Random(System.currentTimeMillis());
		int n = rand.nextInt(100);
		if (n <= 40) {
			game.interstitialAd.show();
		}
	}
}
