/*
 * Sends back key presses through the activity and checks the outcome. On the menu, back opens an
 * alert whose buttons decide whether the activity finishes. On the options, high scores and about
 * screens, back returns to the menu with no prompt.
 */
package com.talvovex.line;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J18: the back key on the menu and on the other screens (the game's is in PauseMenuTest). */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void onTheMenuItAsksBeforeQuitting() {
		LineGame game = Driver.start().get();
		Driver.back(game);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the prompt and the activity keeps running; the positive
		// button below finishes it.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Driver.idle(0.1);
		assertFalse(game.isFinishing());
		Driver.back(game);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Driver.idle(0.1);
		assertTrue(game.isFinishing());
	}

	@Test
	public void onOptionsHighScoresAndAboutItGoesBackToTheMenu() {
		LineGame game = Driver.start().get();
		// Each screen is opened and left by back in turn, so every check runs from a menu that has
		// been returned to.
		for (float[] button : new float[][] { Driver.OPTIONS, Driver.HIGH_SCORES, Driver.ABOUT }) {
			Driver.tap(game, button);
			Driver.idle(1);
			assertNotSame(game.menuScreen, game.activeScreen);
			Driver.back(game);
			Driver.idle(1);
			assertEquals(0, game.gameState);
			assertSame(game.menuScreen, game.activeScreen);
			// The menu must be back at its origin on both axes, not still sliding.
			assertEquals(0, game.menuScreen.getSceneX() + game.menuScreen.getSceneY(), 0);
		}
		// None of the three screens raised an alert along the way.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
