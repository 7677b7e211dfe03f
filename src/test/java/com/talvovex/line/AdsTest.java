/*
 * Checks that the banner has a request once the game starts, counts how often RandomAdTask shows a
 * fresh interstitial over 100 runs, and checks that destroying the activity destroys both ads.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.google.ads.AdView;
import com.talvovex.ads.BannerAd;
import com.talvovex.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J20: the banner is loaded, the interstitial shown on some starts, both destroyed with the activity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void adsAreLoadedShownSometimesAndDestroyedWithTheActivity() {
		ActivityController<LineGame> controller = Driver.start();
		LineGame game = controller.get();
		assertNotNull(((AdView) game.findViewById(R.id.ads)).getRequest());

		int shown = 0;
		for (int start = 0; start < 100; start++) {
			// A fresh interstitial each round means isShown reports only this run of the task.
			game.interstitialAd = new InterstitialAd(game, false, true);
			new RandomAdTask(game).run();
			shown += game.interstitialAd.isShown() ? 1 : 0;
			Driver.idle(0.013);
		}
		// The count must fall between 16 and 69 shows out of 100, a wide band that allows for
		// variation between runs.
		assertTrue("shown " + shown, shown > 15 && shown < 70);

		BannerAd banner = Driver.get(game, "bannerAd");
		InterstitialAd interstitial = game.interstitialAd;
		// Both ads are held before the teardown, because the test checks that the activity's
		// lifecycle, not the test, destroys them.
		controller.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
		assertTrue(interstitial.isDestroyed());
	}
}
