/*
 * Drives the About button and the help area of the menu's bottom bar by taps. The tests check
 * which screen or child scene is shown, what gameState holds, and whether the menu has slid back
 * to its origin.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import com.talvovex.line.scene.AboutScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 and J15: the about screen and the help panel of the menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {
	@Test
	public void aboutShowsTheAboutTextAndCloseReturnsToTheMenu() {
		LineGame game = Driver.start().get();
		Driver.tap(game, Driver.ABOUT);
		Driver.idle(1);
		AboutScene about = Driver.get(game, "aboutScreen");
		assertSame(about, game.activeScreen);
		// After a second of animation the about screen sits fully in place at y 0.
		assertEquals(0, about.getSceneY(), 0);
		assertEquals(game.getString(R.string.about), ((Text) Driver.get(about, "aboutText")).getText());

		Driver.tap(game, Driver.CLOSE);
		Driver.idle(1);
		assertEquals(0, game.gameState);
		// The menu slides back to y 0 once the about screen closes.
		assertEquals(0, game.menuScreen.getSceneY(), 0);
	}

	@Test
	public void theRightAreaOfTheBottomBarOpensHelpWhichCloseOrBackHides() {
		LineGame game = Driver.start().get();
		Scene rootScene = Driver.get(game, "rootScene");
		// After a first play (help, then a game) and a quit, help from the menu still leads nowhere.
		Driver.tap(game, Driver.PLAY);
		Driver.idle(2);
		Driver.tap(game, Driver.HELP_CLOSE);
		Driver.idle(1);
		Driver.tap(game, Driver.PAUSE);
		Driver.idle(2);
		Driver.tap(game, Driver.QUIT);
		Driver.idle(1);
		// The autosave left by the quit is recorded here so the help rounds can be checked for
		// leaving it untouched.
		String autosave = new SaveGame(game).getCurrentTable();
		for (int round = 0; round < 2; round++) {
			Driver.tap(game, Driver.HELP);
			// Help opens at once, with no idle, as the root scene's child scene under gameState 7.
			assertEquals(7, game.gameState);
			assertSame(Driver.get(game, "helpScene"), rootScene.getChildScene());
			Driver.idle(2);
			if (round == 0) {
				Driver.tap(game, Driver.HELP_CLOSE);
			} else {
				Driver.back(game);
			}
			// Both the close button and the back key must detach the help scene and return to
			// gameState 0.
			assertFalse(rootScene.hasChildScene());
			assertEquals(0, game.gameState);
		}
		// Opening and closing help from the menu neither starts a game nor rewrites the autosave,
		// and the activity keeps running.
		assertEquals(autosave, new SaveGame(game).getCurrentTable());
		assertFalse(game.isFinishing());
	}
}
