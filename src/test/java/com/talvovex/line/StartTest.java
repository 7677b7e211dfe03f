/*
 * Builds the Splash activity, checks that its engine scene begins with a sprite, and times the
 * hand-over. After 1.5 seconds of idle nothing has started; after 2.5 seconds LineGame has started
 * and the splash is finishing. The started intent then builds the game. The game must have set its
 * root scene on its engine, show the menu at x 0 with gameState 0, and hold its loaded tiles,
 * font, background, sounds and music.
 */
package com.talvovex.line;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvovex.splashscreen.Splash;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher shows the splash, starts LineGame about two seconds after its load, and the game shows its menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashStartsTheGameWhichLoadsEverythingAndShowsTheMenu() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Scene splashScene = ((Engine) Driver.get(splash, "mEngine")).getScene();
		assertTrue(splashScene.getChild(0) instanceof Sprite);

		Driver.idle(1.5);
		// Both sides of the delay are checked: still waiting at 1.5 seconds, done by 2.5.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		Driver.idle(1);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LineGame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		LineGame game = Robolectric.buildActivity(LineGame.class, next).setup().get();
		assertSame(Driver.get(game, "rootScene"), ((Engine) Driver.get(game, "mEngine")).getScene());
		assertEquals(0, game.gameState);
		assertSame(game.menuScreen, game.activeScreen);
		assertEquals(0, game.menuScreen.getSceneX(), 0);
		assertEquals(16, game.diamondTiles.getTileCount());
		assertNotNull(game.aboutBackground);
		assertNotNull(game.largeFont);
		assertNotNull(game.moveSound);
		assertNotNull(game.destroySound);
		assertNotNull(game.cantMoveSound);
		assertNotNull(Driver.get(game, "bgMusic"));
	}
}
